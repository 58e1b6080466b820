/*
 * Holds one proto3 message pairing an optional UIInfo (tag 2) with an optional Action (tag 3),
 * plus unrecognised fields as raw bytes. Both fields are nested messages, so the companion ADAPTER
 * hands them to UIInfo.ADAPTER and Action.ADAPTER and only adds the tag and length around each.
 * There is no field with tag 1, so such a record would be carried along as unknown bytes and
 * written back unchanged.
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

class ViewClickAction(
    val uiInfo: UIInfo?, 
    val action: Action?, 
    unknownFields: ByteString
) : Message<ViewClickAction, Nothing>(ADAPTER, unknownFields) {

    // Builders are not generated for this message
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ViewClickAction) return false
        if (unknownFields != other.unknownFields) return false
        if (uiInfo != other.uiInfo) return false
        if (action != other.action) return false
        return true
    }

    /**
     * A null field contributes 0 in its slot, keeping the mix defined when either nested message
     * is absent.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (uiInfo?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so an empty message prints as ViewClickAction{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (uiInfo != null) result += """uiInfo=$uiInfo"""
        if (action != null) result += """action=$action"""
        return result.joinToString(prefix = "ViewClickAction{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ViewClickAction> = object : ProtoAdapter<ViewClickAction>(
            FieldEncoding.LENGTH_DELIMITED, 
            ViewClickAction::class, 
            null, 
            Syntax.PROTO_3, 
            null
        ) {
            // A null field adds no bytes, so for these nested messages null, not a default value,
            // is what marks a field as unset on the wire.
            override fun encodedSize(value: ViewClickAction): Int {
                var result = value.unknownFields.size
                result += UIInfo.ADAPTER.encodedSizeWithTag(2, value.uiInfo)
                result += Action.ADAPTER.encodedSizeWithTag(3, value.action)
                return result
            }

            override fun encode(writer: ProtoWriter, value: ViewClickAction) {
                UIInfo.ADAPTER.encodeWithTag(writer, 2, value.uiInfo)
                Action.ADAPTER.encodeWithTag(writer, 3, value.action)
                writer.writeBytes(value.unknownFields)
            }

            // Fields go in descending tag order with unknownFields first, because the reverse
            // writer builds the output from its end.
            override fun encode(writer: ReverseProtoWriter, value: ViewClickAction) {
                writer.writeBytes(value.unknownFields)
                Action.ADAPTER.encodeWithTag(writer, 3, value.action)
                UIInfo.ADAPTER.encodeWithTag(writer, 2, value.uiInfo)
            }

            // If a tag appears twice, the later nested message replaces the earlier one rather
            // than being merged into it.
            override fun decode(reader: ProtoReader): ViewClickAction {
                var uiInfo: UIInfo? = null
                var action: Action? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        2 -> uiInfo = UIInfo.ADAPTER.decode(reader)
                        3 -> action = Action.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ViewClickAction(
                    uiInfo = uiInfo, 
                    action = action, 
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Each present nested message is redacted by its own adapter, null stays null, and
            // unknownFields are cleared.
            override fun redact(value: ViewClickAction): ViewClickAction = ViewClickAction(
                uiInfo = value.uiInfo?.let(UIInfo.ADAPTER::redact),
                action = value.action?.let(Action.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )

        }
    }
}
