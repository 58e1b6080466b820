/*
 * Holds a proto3 message with an integer type and a text string, reads and writes it as protobuf
 * bytes via ADAPTER, and keeps unrecognised fields as raw bytes. Both fields use proto3 default
 * omission, so 0 and an empty text are never written. After a round trip, a field set to its
 * default cannot be told apart from one that was never set.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class IconView(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val type: Int = 0,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val text: String = "",

    unknownFields: ByteString = ByteString.EMPTY
) : Message<IconView, Nothing>(ADAPTER, unknownFields) {
    // This message has no builder.
    @Deprecated(message = "Builders are not supported", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Equality requires the same unknown bytes, the same type and equal text.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IconView) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (text != other.text) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and the int type is added directly
     * rather than hashed.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type
            result = result * 37 + text.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Both fields are always printed, even at their defaults, unlike the messages whose fields can
     * be null.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """type=$type"""
        result += """text=$text"""
        return result.joinToString(
            prefix = "IconView{",
            separator = ", ",
            postfix = "}"
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IconView> = object : ProtoAdapter<IconView>(
            FieldEncoding.LENGTH_DELIMITED, 
            IconView::class, 
            null, 
            Syntax.PROTO_3, 
            null
        ) {
            // For type 5 and text "ab", tag 1 costs 2 bytes (one key byte and one varint byte) and
            // tag 2 costs 4 (key, a length of 2, and two bytes), for 6 bytes plus the unknown
            // bytes. A negative type is sign-extended to a 10-byte varint, so it costs 11 bytes
            // with its key.
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            override fun encodedSize(value: IconView): Int {
                var size = value.unknownFields.size
                if (value.type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.type)
                if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
                return size
            }

            // Default values are skipped, so an IconView with no unknown fields encodes to zero
            // bytes.
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            override fun encode(writer: ProtoWriter, value: IconView) {
                if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds the output from the end, so text is written before type
            // here to produce the same byte order as the forward encode.
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            override fun encode(writer: ReverseProtoWriter, value: IconView) {
                writer.writeBytes(value.unknownFields)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type)
            }

            // Fields start at their defaults, so a missing tag decodes as 0 or an empty string,
            // and a tag that appears twice keeps its last value.
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            override fun decode(reader: ProtoReader): IconView {
                var type = 0
                var text = ""
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> type = ProtoAdapter.INT32.decode(reader)
                        2 -> text = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IconView(
                    type = type,
                    text = text,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            override fun redact(value: IconView): IconView = value
        }
    }
}
