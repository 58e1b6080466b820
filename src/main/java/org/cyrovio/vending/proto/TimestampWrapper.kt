/*
 * Wraps an optional nested Timestamp as field 1 of a proto2 message and keeps every other field as
 * raw bytes, so they survive a decode and re-encode. The companion ADAPTER is handed to the
 * Message base and does all serialization. decode builds instances by scanning tags, while both
 * encoders and encodedSize must agree on the layout: field 1 first, then the kept unknown bytes.
 * Equality and hashing cover both the timestamp and those unknown bytes.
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

class TimestampWrapper(
    val timestamp: Timestamp?,
    unknownFields: ByteString
) : Message<TimestampWrapper, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TimestampWrapper) return false
        if (unknownFields != other.unknownFields) return false
        if (timestamp != other.timestamp) return false
        return true
    }

    override fun hashCode(): Int {
        // The Message base caches the hash in this field, with 0 meaning not yet computed, so a
        // hash that itself works out to 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (timestamp != null) result += """timestamp=$timestamp"""
        return result.joinToString(prefix = "TimestampWrapper{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TimestampWrapper> = object : ProtoAdapter<TimestampWrapper>(
            FieldEncoding.LENGTH_DELIMITED,
            TimestampWrapper::class,
            null,
            Syntax.PROTO_2
        ) {
            override fun decode(reader: ProtoReader): TimestampWrapper {
                var timestamp: Timestamp? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the later decoded Timestamp replaces
                        // the earlier one instead of being merged with it.
                        1 -> timestamp = Timestamp.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TimestampWrapper(timestamp, unknownFields)
            }

            override fun encode(writer: ProtoWriter, value: TimestampWrapper) {
                // A null timestamp writes nothing, so an absent field stays absent when
                // re-encoded.
                Timestamp.ADAPTER.encodeWithTag(writer, 1, value.timestamp)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TimestampWrapper) {
                // The reverse writer fills its buffer from the end, so writing the unknown bytes
                // first puts them after field 1 in the output, the same order the forward encoder
                // gives.
                writer.writeBytes(value.unknownFields)
                Timestamp.ADAPTER.encodeWithTag(writer, 1, value.timestamp)
            }

            override fun encodedSize(value: TimestampWrapper): Int =
                Timestamp.ADAPTER.encodedSizeWithTag(1, value.timestamp) + value.unknownFields.size

            override fun redact(value: TimestampWrapper): TimestampWrapper = value
        }
    }
}
