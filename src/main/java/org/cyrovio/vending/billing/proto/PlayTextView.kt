/*
 * Holds one protobuf message for a piece of displayable text and converts it to and from wire
 * bytes through the ADAPTER in the companion object. The constructor runs an init check that text
 * and textType are not both set. Decode also ends by calling that constructor, so input that
 * carries both tag 1 and tag 10 fails while decoding. encodedSize, both encode overloads and
 * decode must agree on tags 1, 10, 2, 3, 4 and 7. equals and hashCode cover those six fields plus
 * unknownFields, while toString lists the fields only.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Values are fixed after construction. unknownFields keeps the bytes of tags the decoder did not
 * recognize, and both encoders write those bytes back out unchanged.
 */
class PlayTextView(
    @JvmField
    val text: String? = null,
    @JvmField
    val textType: Int? = null,
    @JvmField
    val isHtml: Boolean = false,
    @JvmField
    val viewInfo: ViewInfo? = null,
    @JvmField
    val textInfo: TextInfo? = null,
    textSpan: List<TextSpan> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PlayTextView, Nothing>(ADAPTER, unknownFields) {
    /**
     * The property holds the result of immutableCopyOf rather than the constructor argument
     * itself, and the name string labels any error that call raises.
     */
    @JvmField
    val textSpan: List<TextSpan> = immutableCopyOf("textSpan", textSpan)

    init {
        // text and textType behave as a oneof: at most one may be non-null, otherwise require
        // throws IllegalArgumentException. isHtml, viewInfo, textInfo and textSpan are
        // unconstrained.
        require(countNonNull(text, textType) <= 1) {
            "At most one of text, textType may be non-null"
        }
    }

    // Builders are not generated for this message.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the free-form text goes through sanitize. isHtml is always printed, even when
        // false, and the other fields are left out when null or empty.
        if (text != null) result += """text=${sanitize(text)}"""
        if (textType != null) result += """textType=$textType"""
        result += """isHtml=$isHtml"""
        if (viewInfo != null) result += """viewInfo=$viewInfo"""
        if (textInfo != null) result += """textInfo=$textInfo"""
        if (textSpan.isNotEmpty()) result += """textSpan=$textSpan"""
        return result.joinToString(prefix = "PlayTextView{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PlayTextView) return false
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        if (textType != other.textType) return false
        if (isHtml != other.isHtml) return false
        if (viewInfo != other.viewInfo) return false
        if (textInfo != other.textInfo) return false
        if (textSpan != other.textSpan) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache field inherited from Message, where 0 means not yet computed. A
        // message whose real hash is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, and a null field adds 0.
            result = result * 37 + (text?.hashCode() ?: 0)
            result = result * 37 + (textType?.hashCode() ?: 0)
            result = result * 37 + isHtml.hashCode()
            result = result * 37 + (viewInfo?.hashCode() ?: 0)
            result = result * 37 + (textInfo?.hashCode() ?: 0)
            result = result * 37 + textSpan.hashCode()
            hashCode = result
        }
        return result
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PlayTextView> =
            object : ProtoAdapter<PlayTextView>(FieldEncoding.LENGTH_DELIMITED, PlayTextView::class, null, Syntax.PROTO_3, null) {
                // isHtml=false adds nothing, which matches proto3's omitted default. isHtml=true
                // adds 2 bytes: one for the key, since tag 2 shifted left by 3 is 16, and one for
                // the varint 1.
                override fun encodedSize(`value`: PlayTextView): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.textType)
                    if (value.isHtml != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.isHtml)
                    size += ViewInfo.ADAPTER.encodedSizeWithTag(3, value.viewInfo)
                    size += TextInfo.ADAPTER.encodedSizeWithTag(4, value.textInfo)
                    size += TextSpan.ADAPTER.asRepeated().encodedSizeWithTag(7, value.textSpan)
                    return size
                }

                // Fields 2, 3, 4 and 7 go first, then the oneof tags 1 and 10, then the unknown
                // bytes. This order must stay the exact mirror of the ReverseProtoWriter overload
                // so that both produce identical bytes.
                override fun encode(writer: ProtoWriter, `value`: PlayTextView) {
                    if (value.isHtml != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isHtml)
                    ViewInfo.ADAPTER.encodeWithTag(writer, 3, value.viewInfo)
                    TextInfo.ADAPTER.encodeWithTag(writer, 4, value.textInfo)
                    TextSpan.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.textSpan)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                    ProtoAdapter.INT32.encodeWithTag(writer, 10, value.textType)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so the calls run back to
                // front: unknownFields, written first here, ends up last in the output.
                override fun encode(writer: ReverseProtoWriter, `value`: PlayTextView) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT32.encodeWithTag(writer, 10, value.textType)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                    TextSpan.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.textSpan)
                    TextInfo.ADAPTER.encodeWithTag(writer, 4, value.textInfo)
                    ViewInfo.ADAPTER.encodeWithTag(writer, 3, value.viewInfo)
                    if (value.isHtml != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isHtml)
                }

                override fun decode(reader: ProtoReader): PlayTextView {
                    var text: String? = null
                    var textType: Int? = null
                    var isHtml: Boolean = false
                    var viewInfo: ViewInfo? = null
                    var textInfo: TextInfo? = null
                    val textSpan = mutableListOf<TextSpan>()
                    // forEachTag visits every field in the input and returns the bytes collected
                    // by readUnknownField. A scalar tag seen twice keeps its last value, while
                    // each tag 7 appends another element to textSpan.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> text = ProtoAdapter.STRING.decode(reader)
                            10 -> textType = ProtoAdapter.INT32.decode(reader)
                            2 -> isHtml = ProtoAdapter.BOOL.decode(reader)
                            3 -> viewInfo = ViewInfo.ADAPTER.decode(reader)
                            4 -> textInfo = TextInfo.ADAPTER.decode(reader)
                            7 -> textSpan.add(TextSpan.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Construction runs the init check, so input carrying both tag 1 and tag 10
                    // throws here instead of returning a message.
                    return PlayTextView(
                        text = text,
                        textType = textType,
                        isHtml = isHtml,
                        viewInfo = viewInfo,
                        textInfo = textInfo,
                        textSpan = textSpan,
                        unknownFields = unknownFields
                    )
                }

                // text and the scalar fields are kept as they are. Nested messages go through
                // their own adapters' redact, and unknownFields is emptied, so the copy's encoding
                // drops any unrecognized tags.
                override fun redact(`value`: PlayTextView): PlayTextView = PlayTextView(
                    text = value.text,
                    textType = value.textType,
                    isHtml = value.isHtml,
                    viewInfo = value.viewInfo?.let(ViewInfo.ADAPTER::redact),
                    textInfo = value.textInfo?.let(TextInfo.ADAPTER::redact),
                    textSpan = value.textSpan.redactElements(TextSpan.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
    }
}
