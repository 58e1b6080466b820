/*
 * Holds two optional nested messages, a TimestampWrapper in field 1 and a Timestamp in field 2,
 * plus the bytes of unrecognized fields. Neither field is a plain value, so the companion ADAPTER
 * hands each field's sizing, writing, reading and redaction to TimestampWrapper.ADAPTER or
 * Timestamp.ADAPTER. It adds only tag keys, length prefixes and the unknown bytes.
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

class TimestampContainer2(
    val wrapper: TimestampWrapper?,
    val timestamp: Timestamp?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TimestampContainer2, Nothing>(ADAPTER, unknownFields) {
    // Builders are not generated for this message
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available")

    /**
     * The nested messages are compared with their own equals, after the unknown bytes at this
     * level.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TimestampContainer2) return false
        if (unknownFields != other.unknownFields) return false
        if (wrapper != other.wrapper) return false
        if (timestamp != other.timestamp) return false
        return true
    }

    /**
     * The field order in the hash matches the constructor order, so swapping the two values
     * changes the result even when both are present.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (wrapper?.hashCode() ?: 0)
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (wrapper != null) result += """wrapper=$wrapper"""
        // Neither field needs sanitize here, because both are messages that print themselves.
        if (timestamp != null) result += """timestamp=$timestamp"""
        return result.joinToString(prefix = "TimestampContainer2{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TimestampContainer2> = object : ProtoAdapter<TimestampContainer2>(
            FieldEncoding.LENGTH_DELIMITED, 
            TimestampContainer2::class, 
            null,
            Syntax.PROTO_2,
            null
        ) {
            // With only a timestamp whose own size is 4, the result is 1 key byte plus 1 length
            // byte plus 4, giving 6; a null wrapper contributes 0.
            override fun encodedSize(value: TimestampContainer2): Int {
                var size = value.unknownFields.size
                size += TimestampWrapper.ADAPTER.encodedSizeWithTag(1, value.wrapper)
                size += Timestamp.ADAPTER.encodedSizeWithTag(2, value.timestamp)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TimestampContainer2) {
                TimestampWrapper.ADAPTER.encodeWithTag(writer, 1, value.wrapper)
                Timestamp.ADAPTER.encodeWithTag(writer, 2, value.timestamp)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TimestampContainer2) {
                writer.writeBytes(value.unknownFields)
                // Field 2 is written before field 1 because the reverse writer prepends, so the
                // final bytes still start with field 1.
                Timestamp.ADAPTER.encodeWithTag(writer, 2, value.timestamp)
                TimestampWrapper.ADAPTER.encodeWithTag(writer, 1, value.wrapper)
            }

            override fun decode(reader: ProtoReader): TimestampContainer2 {
                var wrapper: TimestampWrapper? = null
                var timestamp: Timestamp? = null
                // Fields may arrive in any order; each case assigns its variable, and unmatched
                // tags are kept through readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> wrapper = TimestampWrapper.ADAPTER.decode(reader)
                        2 -> timestamp = Timestamp.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TimestampContainer2(
                    wrapper = wrapper,
                    timestamp = timestamp,
                    unknownFields = unknownFields
                )
            }

            // Both nested messages go through their own adapters' redact, so anything those
            // adapters remove is removed here too; unknown fields are dropped.
            override fun redact(value: TimestampContainer2): TimestampContainer2 = TimestampContainer2(
                wrapper = value.wrapper?.let(TimestampWrapper.ADAPTER::redact),
                timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
