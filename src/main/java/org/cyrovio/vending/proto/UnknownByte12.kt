/*
 * Holds one optional byte string at field 12 of a proto2 message and keeps all other fields as raw
 * unknown bytes. ADAPTER decodes by scanning tags, and re-encodes field 12 ahead of the kept
 * unknown bytes. encodedSize has to match what both encoders emit, because enclosing messages use
 * it to write their length prefixes. Equality and the cached hash compare the bytes by content.
 */
package org.cyrovio.vending.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class UnknownByte12(
    val bytes: ByteString?,
    unknownFields: ByteString
) : Message<UnknownByte12, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UnknownByte12) return false
        if (unknownFields != other.unknownFields) return false
        if (bytes != other.bytes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The hash is the unknownFields hash times 37, plus the bytes hash, or plus 0 when
            // bytes is null.
            result = result * 37 + (bytes?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (bytes != null) result += """bytes=$bytes"""
        return result.joinToString(prefix = "UnknownByte12{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UnknownByte12> = object : ProtoAdapter<UnknownByte12>(
            FieldEncoding.LENGTH_DELIMITED,
            UnknownByte12::class,
            null,
            Syntax.PROTO_2
        ) {
            override fun decode(reader: ProtoReader): UnknownByte12 {
                var bytes: ByteString? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Only tag 12 is recognized, so tags 1 to 11 and any others go through
                        // readUnknownField and are re-emitted unchanged on encode.
                        12 -> bytes = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UnknownByte12(bytes, unknownFields)
            }

            override fun encode(writer: ProtoWriter, value: UnknownByte12) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 12, value.bytes)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: UnknownByte12) {
                writer.writeBytes(value.unknownFields)
                // This is written after the unknown bytes because the reverse writer prepends,
                // which gives the same byte order as the forward encode.
                ProtoAdapter.BYTES.encodeWithTag(writer, 12, value.bytes)
            }

            // For 3 bytes at tag 12 the size is 5, plus the unknown bytes: one key byte (12
            // shifted left 3, ORed with wire type 2, gives 98), one length byte and three data
            // bytes. A null value contributes 0.
            override fun encodedSize(value: UnknownByte12): Int =
                ProtoAdapter.BYTES.encodedSizeWithTag(12, value.bytes) + value.unknownFields.size

            override fun redact(value: UnknownByte12): UnknownByte12 = value
        }
    }
}
