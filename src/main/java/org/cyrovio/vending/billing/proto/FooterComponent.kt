/*
 * Holds a proto3 footer message with optional UI and view metadata, a string tag and at most one
 * of three alternative nested views, plus the Wire ProtoAdapter that sizes, encodes, decodes and
 * redacts it. The three view fields act as a one-of: the init block rejects more than one
 * non-null. Because decode builds its result through the constructor, parsed input goes through
 * that check as well. Nested message fields delegate to their own types' adapters, and unknown
 * tags are kept in unknownFields for re-encoding.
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

class FooterComponent(
    val uiInfo: UIInfo? = null,
    val viewInfo: ViewInfo? = null,
    val tag: String = "",
    val buttonGroupView: ButtonGroupView? = null,
    val dividerView: DividerView? = null,
    val iconTextCombinationView: IconTextCombinationView? = null,
    unknownFields: ByteString = ByteString.EMPTY) : Message<FooterComponent, Nothing>(ADAPTER, unknownFields) {
    /**
     * The count of non-null views must be 0 or 1. For example, decoded input carrying both tag 22
     * and tag 24 makes this require throw IllegalArgumentException instead of yielding a message.
     */
    init {
        require((if (buttonGroupView != null) 1 else 0) + (if (dividerView != null) 1 else 0) +
                (if (iconTextCombinationView != null) 1 else 0) <= 1) {
            "At most one of buttonGroupView, dividerView, iconTextCombinationView may be non-null"
        }
    }

    // Builders are not supported for this message
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * A null nested field equals only another null; non-null ones compare by their own equals,
     * checked after unknownFields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FooterComponent) return false
        if (unknownFields != other.unknownFields) return false
        if (uiInfo != other.uiInfo) return false
        if (viewInfo != other.viewInfo) return false
        if (tag != other.tag) return false
        if (buttonGroupView != other.buttonGroupView) return false
        if (dividerView != other.dividerView) return false
        if (iconTextCombinationView != other.iconTextCombinationView) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same zero-means-unset cache as the base class, and each null nested field
        // contributes 0 to the 37-based mix.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (uiInfo?.hashCode() ?: 0)
            result = result * 37 + (viewInfo?.hashCode() ?: 0)
            result = result * 37 + tag.hashCode()
            result = result * 37 + (buttonGroupView?.hashCode() ?: 0)
            result = result * 37 + (dividerView?.hashCode() ?: 0)
            result = result * 37 + (iconTextCombinationView?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null nested fields are left out of the text while tag is always printed, so a footer with
     * every field at its default prints as FooterComponent{tag=}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (uiInfo != null) result += """uiInfo=$uiInfo"""
        if (viewInfo != null) result += """viewInfo=$viewInfo"""
        result += """tag=$tag"""
        if (buttonGroupView != null) result += """buttonGroupView=$buttonGroupView"""
        if (dividerView != null) result += """dividerView=$dividerView"""
        if (iconTextCombinationView != null) result +=
                """iconTextCombinationView=$iconTextCombinationView"""
        return result.joinToString(prefix = "FooterComponent{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FooterComponent> = object : ProtoAdapter<FooterComponent>(
            FieldEncoding.LENGTH_DELIMITED, 
            FooterComponent::class, 
            null, 
            Syntax.PROTO_3, 
            null
        ) {
            // Fields 1, 2 and 5 are skipped at their defaults by explicit checks. The view fields
            // are passed through even when null, relying on Wire's nullable handling, which counts
            // a null as zero bytes. Tags 22, 24 and 25 give keys 178, 194 and 202, and each key
            // needs a two-byte varint; tag 5's key 42 fits in one byte.
            override fun encodedSize(value: FooterComponent): Int {
                var size = value.unknownFields.size
                if (value.uiInfo != null) size += UIInfo.ADAPTER.encodedSizeWithTag(1, value.uiInfo)
                if (value.viewInfo != null) size += ViewInfo.ADAPTER.encodedSizeWithTag(2, value.viewInfo)
                if (value.tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.tag)
                size += ButtonGroupView.ADAPTER.encodedSizeWithTag(22, value.buttonGroupView)
                size += DividerView.ADAPTER.encodedSizeWithTag(24, value.dividerView)
                size += IconTextCombinationView.ADAPTER.encodedSizeWithTag(25, value.iconTextCombinationView)
                return size
            }

            // Writes fields in ascending tag order, with null views writing nothing, then appends
            // the preserved unknown bytes unchanged.
            override fun encode(writer: ProtoWriter, value: FooterComponent) {
                if (value.uiInfo != null) UIInfo.ADAPTER.encodeWithTag(writer, 1, value.uiInfo)
                if (value.viewInfo != null) ViewInfo.ADAPTER.encodeWithTag(writer, 2, value.viewInfo)
                if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tag)
                ButtonGroupView.ADAPTER.encodeWithTag(writer, 22, value.buttonGroupView)
                DividerView.ADAPTER.encodeWithTag(writer, 24, value.dividerView)
                IconTextCombinationView.ADAPTER.encodeWithTag(writer, 25, value.iconTextCombinationView)
                writer.writeBytes(value.unknownFields)
            }

            // This is the exact mirror of the forward encode because the reverse writer fills from
            // the end; reordering these lines would change the byte order of the output.
            override fun encode(writer: ReverseProtoWriter, value: FooterComponent) {
                writer.writeBytes(value.unknownFields)
                IconTextCombinationView.ADAPTER.encodeWithTag(writer, 25, value.iconTextCombinationView)
                DividerView.ADAPTER.encodeWithTag(writer, 24, value.dividerView)
                ButtonGroupView.ADAPTER.encodeWithTag(writer, 22, value.buttonGroupView)
                if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tag)
                if (value.viewInfo != null) ViewInfo.ADAPTER.encodeWithTag(writer, 2, value.viewInfo)
                if (value.uiInfo != null) UIInfo.ADAPTER.encodeWithTag(writer, 1, value.uiInfo)
            }

            override fun decode(reader: ProtoReader): FooterComponent {
                var uiInfo: UIInfo? = null
                var viewInfo: ViewInfo? = null
                var tag: String = ""
                var buttonGroupView: ButtonGroupView? = null
                var dividerView: DividerView? = null
                var iconTextCombinationView: IconTextCombinationView? = null
                // Each recognized tag overwrites its local, so a repeated nested field keeps only
                // its last occurrence instead of being merged. The lambda parameter is named
                // nextTag because tag is already the local string being built.
                val unknownFields = reader.forEachTag { nextTag ->
                    when (nextTag) {
                        1 -> uiInfo = UIInfo.ADAPTER.decode(reader)
                        2 -> viewInfo = ViewInfo.ADAPTER.decode(reader)
                        5 -> tag = ProtoAdapter.STRING.decode(reader)
                        22 -> buttonGroupView = ButtonGroupView.ADAPTER.decode(reader)
                        24 -> dividerView = DividerView.ADAPTER.decode(reader)
                        25 -> iconTextCombinationView = IconTextCombinationView.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(nextTag)
                    }
                }
                return FooterComponent(
                    uiInfo = uiInfo,
                    viewInfo = viewInfo,
                    tag = tag,
                    buttonGroupView = buttonGroupView,
                    dividerView = dividerView,
                    iconTextCombinationView = iconTextCombinationView,
                    unknownFields = unknownFields
                )
            }

            // Redacts each present nested message with its own adapter, keeps tag as it is and
            // drops unknownFields; null nested fields stay null through ?.let.
            override fun redact(value: FooterComponent): FooterComponent = FooterComponent(
                uiInfo = value.uiInfo?.let(UIInfo.ADAPTER::redact),
                viewInfo = value.viewInfo?.let(ViewInfo.ADAPTER::redact),
                tag = value.tag,
                buttonGroupView = value.buttonGroupView?.let(ButtonGroupView.ADAPTER::redact),
                dividerView = value.dividerView?.let(DividerView.ADAPTER::redact),
                iconTextCombinationView = value.iconTextCombinationView?.let(IconTextCombinationView.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
