/*
 * Models a proto2 message with an optional string in field 1, an optional nested Timestamp in
 * field 2, and the raw bytes of any fields it does not recognize. The companion ADAPTER is the
 * only codec: it is passed to the Message base class, and sizing, encoding, decoding and redaction
 * all run through it. Each of these steps hands field 2 to Timestamp.ADAPTER.
 */
package org.cyrovio.vending.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

class TimestampContainer1(
    val timestamp: String?,
    val wrapper: Timestamp?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TimestampContainer1, Nothing>(ADAPTER, unknownFields) {
    // Builders are not generated for this message
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available")

    /**
     * Equality needs both fields and the kept unknown bytes to match, so a decoded copy that
     * carried extra fields differs from one built directly.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TimestampContainer1) return false
        if (unknownFields != other.unknownFields) return false
        if (timestamp != other.timestamp) return false
        if (wrapper != other.wrapper) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash
        // that really is 0 is worked out again on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            result = result * 37 + (wrapper?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so an empty message prints as TimestampContainer1{}.
        if (timestamp != null) result += """timestamp=${sanitize(timestamp)}"""
        if (wrapper != null) result += """wrapper=$wrapper"""
        return result.joinToString(prefix = "TimestampContainer1{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TimestampContainer1> = object : ProtoAdapter<TimestampContainer1>(
            FieldEncoding.LENGTH_DELIMITED, 
            TimestampContainer1::class, 
            null,
            Syntax.PROTO_2,
            null
        ) {
            // A null field adds 0; for example, a timestamp of "abc" with no wrapper and no
            // unknown fields costs 1 key byte, 1 length byte and 3 bytes, giving 5.
            override fun encodedSize(value: TimestampContainer1): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.timestamp)
                size += Timestamp.ADAPTER.encodedSizeWithTag(2, value.wrapper)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TimestampContainer1) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.timestamp)
                Timestamp.ADAPTER.encodeWithTag(writer, 2, value.wrapper)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TimestampContainer1) {
                // The reverse writer fills its buffer from the end, so unknown fields, then field
                // 2, then field 1 are written to give the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                Timestamp.ADAPTER.encodeWithTag(writer, 2, value.wrapper)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.timestamp)
            }

            override fun decode(reader: ProtoReader): TimestampContainer1 {
                var timestamp: String? = null
                var wrapper: Timestamp? = null
                // forEachTag reads until the message ends and returns the bytes gathered by
                // readUnknownField; a repeated tag's later value replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> timestamp = ProtoAdapter.STRING.decode(reader)
                        2 -> wrapper = Timestamp.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TimestampContainer1(
                    timestamp = timestamp,
                    wrapper = wrapper,
                    unknownFields = unknownFields
                )
            }

            // The string is kept as it is, the nested timestamp is redacted by its own adapter,
            // and unknown fields are dropped.
            override fun redact(value: TimestampContainer1): TimestampContainer1 = TimestampContainer1(
                timestamp = value.timestamp,
                wrapper = value.wrapper?.let(Timestamp.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
