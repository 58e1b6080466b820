/*
 * Models a time value as a protobuf message with optional seconds (field 1, unsigned 64-bit
 * varint) and nanos (field 2, unsigned 32-bit varint). The companion ADAPTER computes the size,
 * encodes in forward or reverse order and decodes, carrying unrecognised tags along as
 * unknownFields. A null field is neither sized nor written, so an absent value and a zero value
 * stay distinct on the wire.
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

class Timestamp(
    val seconds: Long? = null,
    val nanos: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Timestamp, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Timestamp) return false
        if (unknownFields != other.unknownFields) return false
        if (seconds != other.seconds) return false
        if (nanos != other.nanos) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Seconds and then nanos are folded in with a factor of 37, with null counting as 0. The
        // result is stored in the inherited hashCode field and reused while it is non-zero.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (seconds?.hashCode() ?: 0)
            result = result * 37 + (nanos?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (seconds != null) result += """seconds=$seconds"""
        if (nanos != null) result += """nanos=$nanos"""
        return result.joinToString(prefix = "Timestamp{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Timestamp> = object : ProtoAdapter<Timestamp>(
            FieldEncoding.LENGTH_DELIMITED,
            Timestamp::class,
            null,
            Syntax.PROTO_2
        ) {
            override fun encodedSize(value: Timestamp): Int {
                var size = value.unknownFields.size
                // For example, seconds = 1 and nanos = 5 each take one tag byte and one value
                // byte, so the total is 4 bytes plus any unknown fields.
                size += UINT64.encodedSizeWithTag(1, value.seconds)
                size += UINT32.encodedSizeWithTag(2, value.nanos)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Timestamp) {
                UINT64.encodeWithTag(writer, 1, value.seconds)
                UINT32.encodeWithTag(writer, 2, value.nanos)
                writer.writeBytes(value.unknownFields)
            }

            // This runs in the reverse order of the forward encode: unknown fields, then nanos,
            // then seconds. The finished buffer therefore reads seconds, nanos, then unknown
            // fields.
            override fun encode(writer: ReverseProtoWriter, value: Timestamp) {
                writer.writeBytes(value.unknownFields)
                UINT32.encodeWithTag(writer, 2, value.nanos)
                UINT64.encodeWithTag(writer, 1, value.seconds)
            }

            override fun decode(reader: ProtoReader): Timestamp {
                var seconds: Long? = null
                var nanos: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag overwrites the earlier value, so the last one read wins.
                        1 -> seconds = UINT64.decode(reader)
                        2 -> nanos = UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Timestamp(
                    seconds = seconds,
                    nanos = nanos,
                    unknownFields = unknownFields
                )
            }

            // Both values are kept; only the raw unknown bytes are cleared.
            override fun redact(value: Timestamp): Timestamp {
                return Timestamp(value.seconds, value.nanos, ByteString.EMPTY)
            }
        }
    }
}
