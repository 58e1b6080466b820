/*
 * Defines a small protocol-buffer message holding an optional string at tag 1 and an optional
 * unsigned 32-bit number at tag 2, together with its adapter. Tags it does not recognize are kept
 * in unknownFields and written back after the known fields. The cached hash in the base class uses
 * 0 to mean not yet computed.
 */
package org.cyrovio.vending.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * unknown is a signed Int carrying an unsigned 32-bit value, so numbers of 2^31 and above read
 * back as negative.
 */
class Uuid(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val uuid: String?,

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    val unknown: Int?,

    unknownFields: ByteString
) : Message<Uuid, Nothing>(ADAPTER, unknownFields) {
    // Builders are not generated for this message.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for Uuid")

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (uuid != null) result += """uuid=$uuid"""
        if (unknown != null) result += """unknown=$unknown"""
        return result.joinToString(prefix = "Uuid{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Uuid) return false
        if (unknownFields != other.unknownFields) return false
        if (uuid != other.uuid) return false
        if (unknown != other.unknown) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (uuid?.hashCode() ?: 0)
        // If unknownFields hashes to u, uuid hashes to h and unknown = 5, the result is (u * 37 +
        // h) * 37 + 5, wrapping on Int overflow.
        result = result * 37 + (unknown?.hashCode() ?: 0)
        super.hashCode = result
        return result
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Uuid> = object : ProtoAdapter<Uuid>(
            FieldEncoding.LENGTH_DELIMITED, 
            Uuid::class, 
            null, 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: Uuid): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
                // UINT32 treats the Int as unsigned: unknown = 5 adds 1 key byte and 1 value byte,
                // and a negative Int encodes as 5 value bytes.
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.unknown)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Uuid) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.unknown)
                writer.writeBytes(value.unknownFields)
            }

            // The order is reversed against the forward encode because this writer prepends. The
            // finished bytes still read tag 1, tag 2, then the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: Uuid) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.unknown)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
            }

            override fun decode(reader: ProtoReader): Uuid {
                var uuid: String? = null
                var unknown: Int? = null
                // Repeated tags keep their last value and absent tags leave null. Any tag other
                // than 1 or 2 is copied into the returned unknown-field bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uuid = ProtoAdapter.STRING.decode(reader)
                        2 -> unknown = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Uuid(
                    uuid = uuid,
                    unknown = unknown,
                    unknownFields = unknownFields
                )
            }

            // Keeps both values and drops only unknownFields.
            override fun redact(value: Uuid): Uuid = Uuid(
                uuid = value.uuid,
                unknown = value.unknown,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
