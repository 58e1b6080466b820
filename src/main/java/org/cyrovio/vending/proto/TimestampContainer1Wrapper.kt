/*
 * Pairs an optional androidId string in field 1 with an optional TimestampContainer1 in field 2,
 * and keeps unrecognized fields as raw bytes. Its ADAPTER calls TimestampContainer1.ADAPTER, which
 * in turn calls Timestamp.ADAPTER, so sizing, encoding, decoding and redaction each recurse two
 * levels down. With the forward writer, a nested message's length is written before its bytes, so
 * encodedSize has to agree exactly with what encode writes.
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

class TimestampContainer1Wrapper(
    val androidId: String?,
    val container: TimestampContainer1?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TimestampContainer1Wrapper, Nothing>(ADAPTER, unknownFields) {
    // Builders are not generated for this message
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available")

    /**
     * Comparing container calls TimestampContainer1.equals, so unknown fields at the nested level
     * also decide the result.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TimestampContainer1Wrapper) return false
        if (unknownFields != other.unknownFields) return false
        if (androidId != other.androidId) return false
        if (container != other.container) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds in unknownFields, then androidId, then container with a factor of 37, counting
        // null as 0, and stores the result so later calls skip the work.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (androidId?.hashCode() ?: 0)
            result = result * 37 + (container?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The androidId text goes through sanitize, and container prints through its own toString.
        if (androidId != null) result += """androidId=${sanitize(androidId)}"""
        if (container != null) result += """container=$container"""
        return result.joinToString(prefix = "TimestampContainer1Wrapper{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TimestampContainer1Wrapper> = object : ProtoAdapter<TimestampContainer1Wrapper>(
            FieldEncoding.LENGTH_DELIMITED, 
            TimestampContainer1Wrapper::class, 
            null,
            Syntax.PROTO_2,
            null
        ) {
            // Worked size: androidId "x" takes 3 bytes (key, length, one char), and a container
            // whose own size is 5 adds 1 key byte, 1 length byte and 5, giving 10.
            override fun encodedSize(value: TimestampContainer1Wrapper): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.androidId)
                size += TimestampContainer1.ADAPTER.encodedSizeWithTag(2, value.container)
                return size
            }

            // Known fields go out in ascending tag order, then the kept unknown bytes are appended
            // unchanged.
            override fun encode(writer: ProtoWriter, value: TimestampContainer1Wrapper) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.androidId)
                TimestampContainer1.ADAPTER.encodeWithTag(writer, 2, value.container)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TimestampContainer1Wrapper) {
                // The order is the reverse of the forward encode, because this writer prepends.
                writer.writeBytes(value.unknownFields)
                TimestampContainer1.ADAPTER.encodeWithTag(writer, 2, value.container)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.androidId)
            }

            override fun decode(reader: ProtoReader): TimestampContainer1Wrapper {
                var androidId: String? = null
                var container: TimestampContainer1? = null
                // If field 2 appears twice, the second decoded container replaces the first
                // instead of being merged with it.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> androidId = ProtoAdapter.STRING.decode(reader)
                        2 -> container = TimestampContainer1.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TimestampContainer1Wrapper(
                    androidId = androidId,
                    container = container,
                    unknownFields = unknownFields
                )
            }

            // Redaction goes through TimestampContainer1.ADAPTER for the container, keeps
            // androidId unchanged and clears unknown fields at this level.
            override fun redact(value: TimestampContainer1Wrapper): TimestampContainer1Wrapper = TimestampContainer1Wrapper(
                androidId = value.androidId,
                container = value.container?.let(TimestampContainer1.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
