/*
 * Holds a proto3 message with two optional nested ButtonView values at tags 1 and 2 and converts
 * it to and from protobuf wire format through the companion's ProtoAdapter. Each button is written
 * only when non-null. Unknown tags read during decode are kept and written back after the known
 * fields. The members treat both buttons the same way and differ only in tag number.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class NewButtonView(
    val buttonView: ButtonView? = null,
    val buttonView2: ButtonView? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NewButtonView, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NewButtonView) return false
        if (unknownFields != other.unknownFields) return false
        if (buttonView != other.buttonView) return false
        if (buttonView2 != other.buttonView2) return false
        return true
    }

    /**
     * With both buttons null the cached hash is u*37*37 = u*1369, where u is the unknown-fields
     * hash; a result of 0 is not kept as cached.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (buttonView?.hashCode() ?: 0)
            result = result * 37 + (buttonView2?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Prints only the buttons that are set, so an empty message shows NewButtonView{}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (buttonView != null) result += """buttonView=$buttonView"""
        if (buttonView2 != null) result += """buttonView2=$buttonView2"""
        return result.joinToString(prefix = "NewButtonView{", separator = ", ", limit =
        -1, truncated = "", postfix = "}")
    }

    public companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NewButtonView> = object : ProtoAdapter<NewButtonView>(
            FieldEncoding.LENGTH_DELIMITED,
            NewButtonView::class,
            null,
            Syntax.PROTO_3,
        ) {
            // encodedSizeWithTag adds nothing for a null value, so a message with no buttons and
            // no unknown fields has size 0.
            override fun encodedSize(`value`: NewButtonView): Int {
                var size = value.unknownFields.size
                size += ButtonView.ADAPTER.encodedSizeWithTag(1, value.buttonView)
                size += ButtonView.ADAPTER.encodedSizeWithTag(2, value.buttonView2)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: NewButtonView) {
                ButtonView.ADAPTER.encodeWithTag(writer, 1, value.buttonView)
                ButtonView.ADAPTER.encodeWithTag(writer, 2, value.buttonView2)
                writer.writeBytes(value.unknownFields)
            }

            // Tag 2 is written before tag 1 because this writer prepends, which leaves the bytes
            // in ascending tag order.
            override fun encode(writer: ReverseProtoWriter, `value`: NewButtonView) {
                writer.writeBytes(value.unknownFields)
                ButtonView.ADAPTER.encodeWithTag(writer, 2, value.buttonView2)
                ButtonView.ADAPTER.encodeWithTag(writer, 1, value.buttonView)
            }

            override fun decode(reader: ProtoReader): NewButtonView {
                var buttonView: ButtonView? = null
                var buttonView2: ButtonView? = null
                // A repeated tag 1 or 2 replaces the earlier ButtonView rather than merging into
                // it.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> buttonView = ButtonView.ADAPTER.decode(reader)
                        2 -> buttonView2 = ButtonView.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NewButtonView(
                    buttonView = buttonView,
                    buttonView2 = buttonView2,
                    unknownFields = unknownFields
                )
            }

            // Redacts each present button through ButtonView's adapter, leaves null buttons null,
            // and drops unknown fields.
            override fun redact(`value`: NewButtonView): NewButtonView = NewButtonView(
                value.buttonView?.let(ButtonView.ADAPTER::redact),
                value.buttonView2?.let(ButtonView.ADAPTER::redact),
                ByteString.EMPTY)
        }
    }
}
