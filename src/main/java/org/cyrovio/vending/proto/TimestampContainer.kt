/*
 * Combines two optional nested messages into one protobuf message with its own ADAPTER:
 * container1Wrapper at field 3 and container2 at field 6. Sizing and encoding delegate to each
 * nested type's ADAPTER, which writes the nested message as a length-delimited field. Decoding
 * hands the reader to those same adapters for tags 3 and 6. Any other tag, including 1, 2, 4 and
 * 5, is kept as raw unknownFields and written after the known fields. The constructor has no
 * default for unknownFields, so every construction must pass it explicitly.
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

class TimestampContainer(
    val container1Wrapper: TimestampContainer1Wrapper? = null,
    val container2: TimestampContainer2? = null,
    unknownFields: ByteString
) : Message<TimestampContainer, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TimestampContainer) return false
        if (unknownFields != other.unknownFields) return false
        if (container1Wrapper != other.container1Wrapper) return false
        if (container2 != other.container2) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each nested message contributes its own hashCode, or 0 when absent, so the result
            // depends on the nested contents, not on object identity.
            result = result * 37 + (container1Wrapper?.hashCode() ?: 0)
            result = result * 37 + (container2?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (container1Wrapper != null) result += """container1Wrapper=$container1Wrapper"""
        if (container2 != null) result += """container2=$container2"""
        return result.joinToString(prefix = "TimestampContainer{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TimestampContainer> = object : ProtoAdapter<TimestampContainer>(
            FieldEncoding.LENGTH_DELIMITED,
            TimestampContainer::class,
            null,
            Syntax.PROTO_2
        ) {
            override fun encodedSize(value: TimestampContainer): Int {
                var size = value.unknownFields.size
                // Each nested message costs one tag byte, a length prefix and its own encoded
                // size. A null field adds 0, so an empty container sizes to unknownFields.size
                // alone.
                size += TimestampContainer1Wrapper.ADAPTER.encodedSizeWithTag(3, value.container1Wrapper)
                size += TimestampContainer2.ADAPTER.encodedSizeWithTag(6, value.container2)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TimestampContainer) {
                TimestampContainer1Wrapper.ADAPTER.encodeWithTag(writer, 3, value.container1Wrapper)
                TimestampContainer2.ADAPTER.encodeWithTag(writer, 6, value.container2)
                writer.writeBytes(value.unknownFields)
            }

            // Fields go in highest number first because the reverse writer prepends. The output
            // then reads field 3, then field 6, then unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: TimestampContainer) {
                writer.writeBytes(value.unknownFields)
                TimestampContainer2.ADAPTER.encodeWithTag(writer, 6, value.container2)
                TimestampContainer1Wrapper.ADAPTER.encodeWithTag(writer, 3, value.container1Wrapper)
            }

            override fun decode(reader: ProtoReader): TimestampContainer {
                var timestampContainer1Wrapper: TimestampContainer1Wrapper? = null
                var timestampContainer2: TimestampContainer2? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A second tag 3 replaces the first decoded wrapper rather than merging
                        // into it; the same holds for tag 6.
                        3 -> timestampContainer1Wrapper = TimestampContainer1Wrapper.ADAPTER.decode(reader)
                        6 -> timestampContainer2 = TimestampContainer2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TimestampContainer(
                    container1Wrapper = timestampContainer1Wrapper,
                    container2 = timestampContainer2,
                    unknownFields = unknownFields
                )
            }

            // The nested messages are passed through unchanged rather than redacted themselves.
            // Only this level's unknownFields are cleared.
            override fun redact(value: TimestampContainer): TimestampContainer {
                return TimestampContainer(value.container1Wrapper, value.container2, ByteString.EMPTY)
            }
        }
    }
}
