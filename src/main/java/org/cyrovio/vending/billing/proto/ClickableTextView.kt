/*
 * Pairs an optional PlayTextView with an optional Action as nested messages at tags 1 and 2. The
 * companion ADAPTER checks each field for null explicitly before sizing or writing it, so an
 * absent field adds no bytes. The forward writer emits tag 1 then tag 2; the reverse writer calls
 * them in the opposite order after unknownFields, which gives identical output. Decoding gathers
 * both fields with forEachTag. Redaction passes each nested value through its own adapter and
 * drops the unknown bytes.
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

class ClickableTextView(
    @field:WireField(tag = 1, adapter = "org.cyrovio.vending.billing.proto.PlayTextView#ADAPTER")
    val playTextView: PlayTextView? = null,
    @field:WireField(tag = 2, adapter = "org.cyrovio.vending.billing.proto.Action#ADAPTER")
    val action: Action? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClickableTextView, Nothing>(ADAPTER, unknownFields) {
    // This message has no builder
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClickableTextView) return false
        // Unknown bytes are compared first, so extra unrecognised data alone makes two views
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (playTextView != other.playTextView) return false
        if (action != other.action) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is computed once and cached in the inherited field; a null field contributes 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (playTextView?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out of the string, so an empty view prints as ClickableTextView{}.
        if (playTextView != null) result += """playTextView=$playTextView"""
        if (action != null) result += """action=$action"""
        return result.joinToString(prefix = "ClickableTextView{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ClickableTextView> = object : ProtoAdapter<ClickableTextView>(
            FieldEncoding.LENGTH_DELIMITED,
            ClickableTextView::class,
            null,
            Syntax.PROTO_3,
        ) {
            override fun encodedSize(value: ClickableTextView): Int {
                var size = value.unknownFields.size
                // Each nested message is sized with its tag and length prefix; a null field is
                // skipped entirely.
                if (value.playTextView != null) size += PlayTextView.ADAPTER.encodedSizeWithTag(1, value.playTextView)
                if (value.action != null) size += Action.ADAPTER.encodedSizeWithTag(2, value.action)
                return size
            }

            // Fields are written in tag order, and the unknown bytes are appended last.
            override fun encode(writer: ProtoWriter, value: ClickableTextView) {
                if (value.playTextView != null) PlayTextView.ADAPTER.encodeWithTag(writer, 1, value.playTextView)
                if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 2, value.action)
                writer.writeBytes(value.unknownFields)
            }

            // The calls run in reverse because ReverseProtoWriter prepends, so the final bytes
            // match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ClickableTextView) {
                writer.writeBytes(value.unknownFields)
                if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 2, value.action)
                if (value.playTextView != null) PlayTextView.ADAPTER.encodeWithTag(writer, 1, value.playTextView)
            }

            override fun decode(reader: ProtoReader): ClickableTextView {
                var playTextView: PlayTextView? = null
                var action: Action? = null
                // A repeated tag overwrites the earlier value instead of merging with it, so the
                // last occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> playTextView = PlayTextView.ADAPTER.decode(reader)
                        2 -> action = Action.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ClickableTextView(
                    playTextView = playTextView,
                    action = action,
                    unknownFields = unknownFields
                )
            }

            // Only the nested messages are redacted; a null field stays null.
            override fun redact(value: ClickableTextView): ClickableTextView = ClickableTextView(
                playTextView = value.playTextView?.let(PlayTextView.ADAPTER::redact),
                action = value.action?.let(Action.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
