/*
 * Holds two optional nested messages, a ButtonView at tag 1 and a NewButtonView at tag 6, and
 * encodes or decodes them as a proto3 message through ADAPTER. They are not in a oneof, so both
 * may be set at once. Each size, encode and redact step delegates to the nested type's own
 * ADAPTER. Any other tags read on input, such as 2 to 5, are kept in unknownFields and written
 * after the known fields.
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
import java.io.IOException
import okio.ByteString

class ButtonGroupView(
    @field:WireField(tag = 1, adapter = "org.cyrovio.vending.billing.proto.ButtonView#ADAPTER")
    @JvmField
    val buttonView1: ButtonView?,
    @field:WireField(tag = 6, adapter = "org.cyrovio.vending.billing.proto.NewButtonView#ADAPTER")
    @JvmField
    val newButtonView: NewButtonView?,
    unknownFields: ByteString
) : Message<ButtonGroupView, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ButtonGroupView) return false
        if (unknownFields != other.unknownFields) return false
        if (buttonView1 != other.buttonView1) return false
        if (newButtonView != other.newButtonView) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A missing nested message adds 0, so an empty group hashes as h times 1369, where h
            // is the hash of unknownFields.
            result = result * 37 + (buttonView1?.hashCode() ?: 0)
            result = result * 37 + (newButtonView?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so an empty group prints ButtonGroupView{}.
        if (buttonView1 != null) result += """buttonView1=$buttonView1"""
        if (newButtonView != null) result += """newButtonView=$newButtonView"""
        return result.joinToString(prefix = "ButtonGroupView{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ButtonGroupView> = object :
            ProtoAdapter<ButtonGroupView>(
                FieldEncoding.LENGTH_DELIMITED,
                ButtonGroupView::class,
                null,
                Syntax.PROTO_3,
                null
            ) {
            // A nested message is length-delimited, so each set field costs a tag byte, a length
            // varint and the nested encodedSize. A 10-byte ButtonView adds 1 + 1 + 10 = 12, and a
            // null field adds nothing.
            override fun encodedSize(value: ButtonGroupView) = value.unknownFields.size +
                    ButtonView.ADAPTER.encodedSizeWithTag(1, value.buttonView1) +
                    NewButtonView.ADAPTER.encodedSizeWithTag(6, value.newButtonView)

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ButtonGroupView) {
                ButtonView.ADAPTER.encodeWithTag(writer, 1, value.buttonView1)
                NewButtonView.ADAPTER.encodeWithTag(writer, 6, value.newButtonView)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: ButtonGroupView) {
                // Written back to front (unknown fields, then tag 6, then tag 1), so the final
                // bytes match the order from encode(ProtoWriter).
                writer.writeBytes(value.unknownFields)
                NewButtonView.ADAPTER.encodeWithTag(writer, 6, value.newButtonView)
                ButtonView.ADAPTER.encodeWithTag(writer, 1, value.buttonView1)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ButtonGroupView {
                var buttonView1: ButtonView? = null
                var newButtonView: NewButtonView? = null
                // A repeated tag 1 or 6 replaces the earlier value; the two messages are not
                // merged.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> buttonView1 = ButtonView.ADAPTER.decode(reader)
                        6 -> newButtonView = NewButtonView.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ButtonGroupView(
                    buttonView1 = buttonView1,
                    newButtonView = newButtonView,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into each nested message that is present and drops unknownFields;
            // a null field stays null.
            override fun redact(value: ButtonGroupView): ButtonGroupView = ButtonGroupView(
                buttonView1 = value.buttonView1?.let(ButtonView.ADAPTER::redact),
                newButtonView = value.newButtonView?.let(NewButtonView.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
