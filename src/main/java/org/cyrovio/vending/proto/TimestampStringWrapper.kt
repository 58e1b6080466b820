/*
 * Combines an optional string in field 1 with an optional Timestamp in field 2 and any
 * unrecognized field bytes. Its wire layout matches TimestampContainer1 field for field, so the
 * same bytes decode into either class. The two types never compare equal, though, because equals
 * checks the exact class. All serialization goes through the companion ADAPTER, which hands field
 * 2 to Timestamp.ADAPTER.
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

class TimestampStringWrapper(
    val string: String?,
    val timestamp: Timestamp?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TimestampStringWrapper, Nothing>(ADAPTER, unknownFields) {
    // Builders are not generated for this message
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available")

    /**
     * A TimestampContainer1 with identical fields still returns false here, because of the class
     * check.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TimestampStringWrapper) return false
        if (unknownFields != other.unknownFields) return false
        if (string != other.string) return false
        if (timestamp != other.timestamp) return false
        return true
    }

    /**
     * Null fields add 0 after the multiply, so a message with only string set still depends on its
     * position in the sequence.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (string?.hashCode() ?: 0)
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The string goes through sanitize before it is joined, while timestamp uses its own
        // toString.
        if (string != null) result += """string=${sanitize(string)}"""
        if (timestamp != null) result += """timestamp=$timestamp"""
        return result.joinToString(prefix = "TimestampStringWrapper{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TimestampStringWrapper> = object : ProtoAdapter<TimestampStringWrapper>(
            FieldEncoding.LENGTH_DELIMITED, 
            TimestampStringWrapper::class, 
            null,
            Syntax.PROTO_2,
            null
        ) {
            // The length prefix is a varint, so a 200-character ASCII string costs 1 key byte, 2
            // length bytes (200 is at least 128) and 200 bytes, giving 203.
            override fun encodedSize(value: TimestampStringWrapper): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.string)
                size += Timestamp.ADAPTER.encodedSizeWithTag(2, value.timestamp)
                return size
            }

            // Unknown bytes are written last and unchanged, so fields this class does not know
            // survive a decode-then-encode round trip.
            override fun encode(writer: ProtoWriter, value: TimestampStringWrapper) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.string)
                Timestamp.ADAPTER.encodeWithTag(writer, 2, value.timestamp)
                writer.writeBytes(value.unknownFields)
            }

            // Written back to front so that the finished buffer reads field 1, field 2, then the
            // unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: TimestampStringWrapper) {
                writer.writeBytes(value.unknownFields)
                Timestamp.ADAPTER.encodeWithTag(writer, 2, value.timestamp)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.string)
            }

            override fun decode(reader: ProtoReader): TimestampStringWrapper {
                var string: String? = null
                var timestamp: Timestamp? = null
                // A second occurrence of a tag overwrites the first; any tag other than 1 or 2 is
                // stored in the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> string = ProtoAdapter.STRING.decode(reader)
                        2 -> timestamp = Timestamp.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TimestampStringWrapper(
                    string = string,
                    timestamp = timestamp,
                    unknownFields = unknownFields
                )
            }

            // Only the nested timestamp is redacted and unknown fields are cleared; the string
            // value carries over as it is.
            override fun redact(value: TimestampStringWrapper): TimestampStringWrapper = TimestampStringWrapper(
                string = value.string,
                timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
