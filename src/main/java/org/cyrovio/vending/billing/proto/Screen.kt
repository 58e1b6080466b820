/*
 * Defines a proto3 message with three optional nested messages, UIInfo, Action and UiComponents,
 * under field numbers 1, 5 and 175996169, along with its Wire adapter. Sizing, writing, reading
 * and redaction of each nested value are delegated to that type's own ADAPTER, and a null value is
 * skipped. Tags the adapter does not know are held in unknownFields and written back after the
 * known fields.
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

class Screen(
    val uiInfo: UIInfo?,
    val action: Action?,
    val uiComponents: UiComponents?,
    unknownFields: ByteString
) : Message<Screen, Nothing>(ADAPTER, unknownFields) {

    /**
     * There is no builder and this always throws, so new values come from the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?) : Boolean {
        if (other === this) return true
        if (other !is Screen) return false
        if (unknownFields != other.unknownFields) return false
        if (uiInfo != other.uiInfo) return false
        if (action != other.action) return false
        if (uiComponents != other.uiComponents) return false
        return true
    }

    /**
     * Combines the unknown fields and each nested value with multiplier 37, counting a null as 0.
     * The result is cached in hashCode unless it comes out as 0.
     */
    override fun hashCode() : Int {
        var _hashCode = hashCode
        if (_hashCode == 0) {
            _hashCode = unknownFields.hashCode()
            _hashCode = _hashCode * 37 + (uiInfo?.hashCode() ?: 0)
            _hashCode = _hashCode * 37 + (action?.hashCode() ?: 0)
            _hashCode = _hashCode * 37 + (uiComponents?.hashCode() ?: 0)
            hashCode = _hashCode
        }
        return _hashCode
    }

    /**
     * Only non-null fields are listed, so a Screen with nothing set prints as Screen{}.
     */
    override fun toString() = ArrayList<String>().apply {
        if (uiInfo != null) add("uiInfo=$uiInfo")
        if (action != null) add("action=$action")
        if (uiComponents != null) add("uiComponents=$uiComponents")
    }.joinToString(", ", "Screen{", "}")

    companion object {
        @JvmField
        val ADAPTER : ProtoAdapter<Screen> = object : ProtoAdapter<Screen>(
            FieldEncoding.LENGTH_DELIMITED, 
            Screen::class, 
            null, 
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: Screen) : Int {
                var size = value.unknownFields.size
                size += value.uiInfo?.let { UIInfo.ADAPTER.encodedSizeWithTag(1, it) } ?: 0
                size += value.action?.let { Action.ADAPTER.encodedSizeWithTag(5, it) } ?: 0
                // Field 175996169 is far above 15, so its key takes several varint bytes rather
                // than the single key byte used by fields 1 and 5.
                size += value.uiComponents?.let { UiComponents.ADAPTER.encodedSizeWithTag(175996169, it) } ?: 0
                return size
            }

            override fun encode(writer: ProtoWriter, value: Screen) {
                value.uiInfo?.let { UIInfo.ADAPTER.encodeWithTag(writer, 1, it) }
                value.action?.let { Action.ADAPTER.encodeWithTag(writer, 5, it) }
                value.uiComponents?.let { UiComponents.ADAPTER.encodeWithTag(writer, 175996169, it) }
                writer.writeBytes(value.unknownFields)
            }

            // Fields are visited in reverse order (unknown, 175996169, 5, 1) because the reverse
            // writer prepends. This yields the same bytes as the forward encode: 1, 5, 175996169,
            // then the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: Screen) {
                writer.writeBytes(value.unknownFields)
                value.uiComponents?.let { UiComponents.ADAPTER.encodeWithTag(writer, 175996169, it) }
                value.action?.let { Action.ADAPTER.encodeWithTag(writer, 5, it) }
                value.uiInfo?.let { UIInfo.ADAPTER.encodeWithTag(writer, 1, it) }
            }

            override fun decode(reader: ProtoReader) : Screen {
                var uiInfo: UIInfo? = null
                var action: Action? = null
                var uiComponents: UiComponents? = null
                // A repeated tag replaces the earlier value of that field rather than merging with
                // it. Any other tag, such as 2, 3 or 4, goes into unknownFields.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> uiInfo = UIInfo.ADAPTER.decode(reader)
                    5 -> action = Action.ADAPTER.decode(reader)
                    175996169 -> uiComponents = UiComponents.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return Screen(
                    uiInfo = uiInfo,
                    action = action,
                    uiComponents = uiComponents,
                    unknownFields = unknownFields
                )
            }

            // Each present child is redacted through its own adapter, nulls stay null and unknown
            // fields are dropped.
            override fun redact(value: Screen) = Screen(
                uiInfo = value.uiInfo?.let { UIInfo.ADAPTER.redact(it) },
                action = value.action?.let { Action.ADAPTER.redact(it) },
                uiComponents = value.uiComponents?.let { UiComponents.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
