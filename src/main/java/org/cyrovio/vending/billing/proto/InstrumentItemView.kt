/*
 * Defines an immutable protobuf message made of up to six optional nested messages: two images,
 * three texts and an action. The companion ADAPTER converts it to and from wire bytes through the
 * Wire library. Its size, both encode variants and decode each map every property to a fixed field
 * number. Fields the adapter does not recognise are kept as raw bytes in unknownFields, so they
 * survive a decode-then-encode round trip and count in equality and hashing. No builder exists, so
 * instances are made only through the constructor.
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

class InstrumentItemView(
    val icon: ImageView? = null,

    val text: PlayTextView? = null,

    val tips: PlayTextView? = null,

    val state: ImageView? = null,

    val action: Action? = null,

    val extraInfo: PlayTextView? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<InstrumentItemView, Nothing>(ADAPTER, unknownFields) {
    /**
     * Returning Nothing by throwing means no builder can be obtained, so a changed copy has to be
     * made by calling the constructor again with new values.
     */
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InstrumentItemView) return false
        // Equality includes the retained unknown bytes, so two values with identical known fields
        // still differ if they were decoded from input carrying different unrecognised fields.
        if (unknownFields != other.unknownFields) return false
        if (icon != other.icon) return false
        if (text != other.text) return false
        if (tips != other.tips) return false
        if (state != other.state) return false
        if (action != other.action) return false
        if (extraInfo != other.extraInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is a cache field inherited from Message, and 0 marks it as not yet
        // computed. Each step multiplies by 37 and a null field adds 0, so field order affects the
        // result and must stay in step with equals.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (icon?.hashCode() ?: 0)
            result = result * 37 + (text?.hashCode() ?: 0)
            result = result * 37 + (tips?.hashCode() ?: 0)
            result = result * 37 + (state?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            result = result * 37 + (extraInfo?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed; with just icon and action set this reads
        // InstrumentItemView{icon=..., action=...}, and with nothing set it reads
        // InstrumentItemView{}.
        val result = mutableListOf<String>()
        if (icon != null) result.add("icon=$icon")
        if (text != null) result.add("text=$text")
        if (tips != null) result.add("tips=$tips")
        if (state != null) result.add("state=$state")
        if (action != null) result.add("action=$action")
        if (extraInfo != null) result.add("extraInfo=$extraInfo")
        return result.joinToString(
            prefix = "InstrumentItemView{", separator = ", ", postfix = "}"
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InstrumentItemView> = object :
            ProtoAdapter<InstrumentItemView>(
            FieldEncoding.LENGTH_DELIMITED,
            InstrumentItemView::class,
            null,
            Syntax.PROTO_3) {
            override fun encodedSize(value: InstrumentItemView): Int {
                // Unknown bytes count as they are because encode writes them back verbatim. A set
                // field adds one key byte (numbers below 16 need one), its length prefix and its
                // body, so a 10-byte icon adds 12; a null field adds 0.
                var size = value.unknownFields.size
                size += ImageView.ADAPTER.encodedSizeWithTag(1, value.icon)
                size += PlayTextView.ADAPTER.encodedSizeWithTag(2, value.text)
                size += PlayTextView.ADAPTER.encodedSizeWithTag(3, value.tips)
                size += ImageView.ADAPTER.encodedSizeWithTag(5, value.state)
                size += Action.ADAPTER.encodedSizeWithTag(6, value.action)
                size += PlayTextView.ADAPTER.encodedSizeWithTag(7, value.extraInfo)
                return size
            }

            // Known fields are written in ascending number order, followed by the unknown bytes.
            // No property uses number 4, so a field 4 read from input is only ever kept among the
            // unknown bytes.
            override fun encode(writer: ProtoWriter, value: InstrumentItemView) {
                ImageView.ADAPTER.encodeWithTag(writer, 1, value.icon)
                PlayTextView.ADAPTER.encodeWithTag(writer, 2, value.text)
                PlayTextView.ADAPTER.encodeWithTag(writer, 3, value.tips)
                ImageView.ADAPTER.encodeWithTag(writer, 5, value.state)
                Action.ADAPTER.encodeWithTag(writer, 6, value.action)
                PlayTextView.ADAPTER.encodeWithTag(writer, 7, value.extraInfo)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: InstrumentItemView) {
                // The reverse writer fills from the end, so fields are emitted in descending order
                // with unknown bytes first, producing the same layout as the forward encoder.
                writer.writeBytes(value.unknownFields)
                PlayTextView.ADAPTER.encodeWithTag(writer, 7, value.extraInfo)
                Action.ADAPTER.encodeWithTag(writer, 6, value.action)
                ImageView.ADAPTER.encodeWithTag(writer, 5, value.state)
                PlayTextView.ADAPTER.encodeWithTag(writer, 3, value.tips)
                PlayTextView.ADAPTER.encodeWithTag(writer, 2, value.text)
                ImageView.ADAPTER.encodeWithTag(writer, 1, value.icon)
            }

            override fun decode(reader: ProtoReader): InstrumentItemView {
                var icon: ImageView? = null
                var text: PlayTextView? = null
                var tips: PlayTextView? = null
                var state: ImageView? = null
                var action: Action? = null
                var extraInfo: PlayTextView? = null
                // forEachTag runs the block once per field in the input and returns the bytes of
                // every field handed to readUnknownField. A field number seen twice replaces the
                // earlier value rather than merging with it.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> icon = ImageView.ADAPTER.decode(reader)
                        2 -> text = PlayTextView.ADAPTER.decode(reader)
                        3 -> tips = PlayTextView.ADAPTER.decode(reader)
                        5 -> state = ImageView.ADAPTER.decode(reader)
                        6 -> action = Action.ADAPTER.decode(reader)
                        7 -> extraInfo = PlayTextView.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InstrumentItemView(icon, text, tips, state, action, extraInfo, unknownFields)
            }

            // Each nested message is redacted through its own adapter and null stays null, while
            // unknown bytes are dropped so no unrecognised content passes through redaction.
            override fun redact(value: InstrumentItemView): InstrumentItemView = InstrumentItemView(
                icon = value.icon?.let(ImageView.ADAPTER::redact),
                text = value.text?.let(PlayTextView.ADAPTER::redact),
                tips = value.tips?.let(PlayTextView.ADAPTER::redact),
                state = value.state?.let(ImageView.ADAPTER::redact),
                action = value.action?.let(Action.ADAPTER::redact),
                extraInfo = value.extraInfo?.let(PlayTextView.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
