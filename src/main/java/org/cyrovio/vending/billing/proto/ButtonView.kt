/*
 * Models a button as a Wire protobuf message with four optional fields: a text string or a fixed
 * text type, a nested Action and a nested ViewInfo. The companion ADAPTER does all sizing,
 * encoding, decoding and redaction, and decode builds its result through the primary constructor,
 * so the init check applies to parsed data as well. The forward and reverse encoders call fields
 * in mirrored order, so both emit tags 2, 4, 1, 9 followed by the unknown bytes. Instances can
 * only be made through the constructor, because newBuilder always throws.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ButtonView(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        val text: String? = null,
        @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        val fixedTextType: Int? = null,
        @field:WireField(tag = 2, adapter = "org.cyrovio.vending.billing.proto.Action#ADAPTER")
        val action: Action? = null,
        @field:WireField(tag = 4, adapter = "org.cyrovio.vending.billing.proto.ViewInfo#ADAPTER")
        val viewInfo: ViewInfo? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ButtonView, Nothing>(ADAPTER, unknownFields) {
    init {
        // text and fixedTextType behave like a oneof: zero or one may be set. For example,
        // text="Buy" with fixedTextType=3 counts 2 and throws IllegalArgumentException, and so
        // does decoding input that carries both tag 1 and tag 9.
        require(listOf(text, fixedTextType).count { it != null } <= 1) { "At most one of text, fixedTextType may be non-null" }
    }

    // This message has no builder
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ButtonView> = object : ProtoAdapter<ButtonView>(
                FieldEncoding.LENGTH_DELIMITED,
                ButtonView::class,
                null,
                Syntax.PROTO_3
        ) {
            // A null field adds nothing here, because Wire's encodedSizeWithTag returns 0 for
            // null; unknownFields are always counted at their full byte length.
            override fun encodedSize(value: ButtonView): Int = (ProtoAdapter.STRING.encodedSizeWithTag(1, value.text) +
                    ProtoAdapter.INT32.encodedSizeWithTag(9, value.fixedTextType) +
                    Action.ADAPTER.encodedSizeWithTag(2, value.action) +
                    ViewInfo.ADAPTER.encodedSizeWithTag(4, value.viewInfo) +
                    value.unknownFields.size)

            // This writes fields in the order 2, 4, 1, 9 rather than in tag order, and any tag
            // with a null value is skipped by encodeWithTag.
            override fun encode(writer: ProtoWriter, value: ButtonView) {
                Action.ADAPTER.encodeWithTag(writer, 2, value.action)
                ViewInfo.ADAPTER.encodeWithTag(writer, 4, value.viewInfo)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.fixedTextType)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output back to front, so these calls run in the
            // opposite order to the forward encode; unknownFields are written first here and end
            // up last in the bytes.
            override fun encode(writer: ReverseProtoWriter, value: ButtonView) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.fixedTextType)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                ViewInfo.ADAPTER.encodeWithTag(writer, 4, value.viewInfo)
                Action.ADAPTER.encodeWithTag(writer, 2, value.action)
            }

            override fun decode(reader: ProtoReader): ButtonView {
                var text: String? = null
                var fixedTextType: Int? = null
                var action: Action? = null
                var viewInfo: ViewInfo? = null
                // The token from beginMessage must be passed back to
                // endMessageAndGetUnknownFields, which returns the unrecognised fields gathered by
                // readUnknownField.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of the message; if a tag repeats, its last
                    // value overwrites the earlier ones.
                    when (val tag = reader.nextTag()) {
                        1 -> text = ProtoAdapter.STRING.decode(reader)
                        9 -> fixedTextType = ProtoAdapter.INT32.decode(reader)
                        2 -> action = Action.ADAPTER.decode(reader)
                        4 -> viewInfo = ViewInfo.ADAPTER.decode(reader)
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ButtonView(
                        text = text, fixedTextType = fixedTextType,
                        action = action, viewInfo = viewInfo, unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction keeps both scalar fields unchanged, redacts the nested messages through
            // their own adapters and drops all unknown bytes.
            override fun redact(value: ButtonView): ButtonView = ButtonView(
                    text = value.text,
                    fixedTextType = value.fixedTextType,
                    action = value.action?.let(Action.ADAPTER::redact),
                    viewInfo = value.viewInfo?.let(ViewInfo.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ButtonView) {
            return false
        }
        // unknownFields take part in equality, so two buttons with identical known fields but
        // different unknown bytes are not equal.
        return unknownFields == other.unknownFields &&
                text == other.text &&
                fixedTextType == other.fixedTextType &&
                action == other.action &&
                viewInfo == other.viewInfo
    }

    override fun hashCode(): Int {
        // hashCode is a cache inherited from Message, where 0 means not yet computed; each null
        // field contributes 0 before the ×37 step.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (text?.hashCode() ?: 0)
            result = result * 37 + (fixedTextType?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            result = result * 37 + (viewInfo?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a button with no fields set prints as ButtonView{}.
        if (text != null) result += """text=${sanitize(text)}"""
        if (fixedTextType != null) result += """fixedTextType=$fixedTextType"""
        if (action != null) result += """action=$action"""
        if (viewInfo != null) result += """viewInfo=$viewInfo"""
        return result.joinToString(prefix = "ButtonView{", separator = ", ", postfix = "}")
    }

}
