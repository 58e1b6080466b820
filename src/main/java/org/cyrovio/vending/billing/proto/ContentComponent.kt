/*
 * Holds a component made of optional uiInfo and viewInfo messages, a string tag, and at most one
 * of seven view messages, each at its own field number, as a Wire proto3 message that also keeps
 * unrecognised fields as raw bytes. The init check enforces that only one view is set on every
 * construction path, decode included, so parsed input with two views fails. The companion ADAPTER
 * serialises and parses the message. encodedSize, encode and the reverse encode have to stay in
 * step field for field, and decode passes everything back through the constructor.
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

/**
 * The content component.
 */
class ContentComponent(
    /**
     * The UI information.
     */
    val uiInfo: UIInfo? = null,

    /**
     * The view information.
     */
    val viewInfo: ViewInfo? = null,

    /**
     * The tag.
     */
    val tag: String = "",

    /**
     * The clickable text view.
     */
    val clickableTextView: ClickableTextView? = null,

    /**
     * The view group.
     */
    val viewGroup: ViewGroup? = null,

    /**
     * The divider view.
     */
    val dividerView: DividerView? = null,

    /**
     * The instrument item view.
     */
    val instrumentItemView: InstrumentItemView? = null,

    /**
     * The modulo image view.
     */
    val moduloImageView: ModuloImageView? = null,

    /**
     * The icon text combination view.
     */
    val iconTextCombinationView: IconTextCombinationView? = null,

    /**
     * The button group view.
     */
    val buttonGroupView: ButtonGroupView? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ContentComponent, Nothing>(ADAPTER, unknownFields) {
    /**
     * Only the seven view fields are checked; uiInfo, viewInfo and tag may be set alongside any
     * one view, and a violation throws IllegalArgumentException from require.
     */
    init {
        // The view fields form a oneof: only one of them may be set
        require(
            listOfNotNull(
                clickableTextView, viewGroup, dividerView, instrumentItemView, moduloImageView,
                iconTextCombinationView, buttonGroupView
            ).size <= 1
        ) {
            "At most one of clickableTextView, viewGroup, dividerView, instrumentItemView, moduloImageView, iconTextCombinationView, buttonGroupView may be non-null"
        }
    }

    /**
     * Builders are disabled, so changed copies come from the constructor, which runs the one-view
     * check again.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ContentComponent) return false
        // Unknown fields count toward equality, and the tag is compared by value, with an empty
        // string as its unset state.
        if (unknownFields != other.unknownFields) return false
        if (uiInfo != other.uiInfo) return false
        if (viewInfo != other.viewInfo) return false
        if (tag != other.tag) return false
        if (clickableTextView != other.clickableTextView) return false
        if (viewGroup != other.viewGroup) return false
        if (dividerView != other.dividerView) return false
        if (instrumentItemView != other.instrumentItemView) return false
        if (moduloImageView != other.moduloImageView) return false
        if (iconTextCombinationView != other.iconTextCombinationView) return false
        if (buttonGroupView != other.buttonGroupView) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero marks the hash as not computed. Each step multiplies by 37 and adds the next
        // field's hash, with null fields adding 0. With only an empty tag, the result is
        // unknownFields.hashCode() times 37 to the tenth power, wrapped in Int arithmetic.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (uiInfo?.hashCode() ?: 0)
            result = result * 37 + (viewInfo?.hashCode() ?: 0)
            result = result * 37 + tag.hashCode()
            result = result * 37 + (clickableTextView?.hashCode() ?: 0)
            result = result * 37 + (viewGroup?.hashCode() ?: 0)
            result = result * 37 + (dividerView?.hashCode() ?: 0)
            result = result * 37 + (instrumentItemView?.hashCode() ?: 0)
            result = result * 37 + (moduloImageView?.hashCode() ?: 0)
            result = result * 37 + (iconTextCombinationView?.hashCode() ?: 0)
            result = result * 37 + (buttonGroupView?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
        uiInfo?.let { add("uiInfo=$it") }
        viewInfo?.let { add("viewInfo=$it") }
        // The tag is always printed, even when empty, whereas null view and info fields are
        // skipped and unknown fields never appear.
        add("tag=$tag")
        clickableTextView?.let { add("clickableTextView=$it") }
        viewGroup?.let { add("viewGroup=$it") }
        dividerView?.let { add("dividerView=$it") }
        instrumentItemView?.let { add("instrumentItemView=$it") }
        moduloImageView?.let { add("moduloImageView=$it") }
        iconTextCombinationView?.let { add("iconTextCombinationView=$it") }
        buttonGroupView?.let { add("buttonGroupView=$it") }
    }.joinToString(
        prefix = "ContentComponent{", separator = ", ", postfix = "}"
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ContentComponent> = object : ProtoAdapter<ContentComponent>(
            FieldEncoding.LENGTH_DELIMITED,
            ContentComponent::class,
            null,
            Syntax.PROTO_3
        ) {
            override fun encodedSize(value: ContentComponent): Int {
                var size = value.unknownFields.size
                // Null message fields add 0 bytes, and each one's key and length prefix are
                // counted by its own adapter.
                size += UIInfo.ADAPTER.encodedSizeWithTag(1, value.uiInfo)
                size += ViewInfo.ADAPTER.encodedSizeWithTag(2, value.viewInfo)
                // The tag is skipped when empty, matching encode. For tag "ab" the size is key
                // byte 34 (field 4, length-delimited) plus one length byte plus two UTF-8 bytes,
                // which gives 4.
                if (value.tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.tag)
                // Field numbers above 15 need a two-byte key; field 20 gives key 162, so each view
                // costs one more byte of overhead than fields 1 or 2.
                size += ClickableTextView.ADAPTER.encodedSizeWithTag(
                    20, value.clickableTextView
                )
                size += ViewGroup.ADAPTER.encodedSizeWithTag(21, value.viewGroup)
                size += DividerView.ADAPTER.encodedSizeWithTag(23, value.dividerView)
                size += InstrumentItemView.ADAPTER.encodedSizeWithTag(26, value.instrumentItemView)
                size += ModuloImageView.ADAPTER.encodedSizeWithTag(27, value.moduloImageView)
                size += IconTextCombinationView.ADAPTER.encodedSizeWithTag(
                    37, value.iconTextCombinationView
                )
                // Field 57 encodes its key as 458, which still fits in two varint bytes.
                size += ButtonGroupView.ADAPTER.encodedSizeWithTag(57, value.buttonGroupView)
                return size
            }

            // Fields are written in ascending number order with unknown bytes last, so re-encoding
            // a decoded message moves any unknown fields behind the known ones.
            override fun encode(writer: ProtoWriter, value: ContentComponent) {
                UIInfo.ADAPTER.encodeWithTag(writer, 1, value.uiInfo)
                ViewInfo.ADAPTER.encodeWithTag(writer, 2, value.viewInfo)
                if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tag)
                ClickableTextView.ADAPTER.encodeWithTag(writer, 20, value.clickableTextView)
                ViewGroup.ADAPTER.encodeWithTag(writer, 21, value.viewGroup)
                DividerView.ADAPTER.encodeWithTag(writer, 23, value.dividerView)
                InstrumentItemView.ADAPTER.encodeWithTag(writer, 26, value.instrumentItemView)
                ModuloImageView.ADAPTER.encodeWithTag(writer, 27, value.moduloImageView)
                IconTextCombinationView.ADAPTER.encodeWithTag(writer, 37, value.iconTextCombinationView)
                ButtonGroupView.ADAPTER.encodeWithTag(writer, 57, value.buttonGroupView)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end backwards, so this mirrored order,
            // with unknown bytes first and uiInfo last, yields the same bytes as the forward
            // encode; a new field has to go at its matching spot in both methods.
            override fun encode(writer: ReverseProtoWriter, value: ContentComponent) {
                writer.writeBytes(value.unknownFields)
                ButtonGroupView.ADAPTER.encodeWithTag(writer, 57, value.buttonGroupView)
                IconTextCombinationView.ADAPTER.encodeWithTag(
                    writer, 37, value.iconTextCombinationView
                )
                ModuloImageView.ADAPTER.encodeWithTag(writer, 27, value.moduloImageView)
                InstrumentItemView.ADAPTER.encodeWithTag(writer, 26, value.instrumentItemView)
                DividerView.ADAPTER.encodeWithTag(writer, 23, value.dividerView)
                ViewGroup.ADAPTER.encodeWithTag(writer, 21, value.viewGroup)
                ClickableTextView.ADAPTER.encodeWithTag(writer, 20, value.clickableTextView)
                if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tag)
                ViewInfo.ADAPTER.encodeWithTag(writer, 2, value.viewInfo)
                UIInfo.ADAPTER.encodeWithTag(writer, 1, value.uiInfo)
            }

            override fun decode(reader: ProtoReader): ContentComponent {
                var uiInfo: UIInfo? = null
                var viewInfo: ViewInfo? = null
                // Locals start at the proto3 defaults, so absent fields decode to null or an empty
                // tag.
                var tag = ""
                var clickableTextView: ClickableTextView? = null
                var viewGroup: ViewGroup? = null
                var dividerView: DividerView? = null
                var instrumentItemView: InstrumentItemView? = null
                var moduloImageView: ModuloImageView? = null
                var iconTextCombinationView: IconTextCombinationView? = null
                var buttonGroupView: ButtonGroupView? = null
                // The lambda parameter is named fieldTag so it does not shadow the local tag it
                // assigns. A repeated field number overwrites the earlier value, and unlisted
                // numbers go to unknownFields.
                val unknownFields = reader.forEachTag { fieldTag ->
                    when (fieldTag) {
                        1 -> uiInfo = UIInfo.ADAPTER.decode(reader)
                        2 -> viewInfo = ViewInfo.ADAPTER.decode(reader)
                        4 -> tag = ProtoAdapter.STRING.decode(reader)
                        20 -> clickableTextView = ClickableTextView.ADAPTER.decode(reader)
                        21 -> viewGroup = ViewGroup.ADAPTER.decode(reader)
                        23 -> dividerView = DividerView.ADAPTER.decode(reader)
                        26 -> instrumentItemView = InstrumentItemView.ADAPTER.decode(reader)
                        27 -> moduloImageView = ModuloImageView.ADAPTER.decode(reader)
                        37 -> iconTextCombinationView = IconTextCombinationView.ADAPTER.decode(reader)
                        57 -> buttonGroupView = ButtonGroupView.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(fieldTag)
                    }
                }
                // The constructor runs the one-view check again, so input carrying, say, both
                // field 20 and field 57 throws IllegalArgumentException here instead of returning.
                return ContentComponent(
                    uiInfo = uiInfo,
                    viewInfo = viewInfo,
                    tag = tag,
                    clickableTextView = clickableTextView,
                    viewGroup = viewGroup,
                    dividerView = dividerView,
                    instrumentItemView = instrumentItemView,
                    moduloImageView = moduloImageView,
                    iconTextCombinationView = iconTextCombinationView,
                    buttonGroupView = buttonGroupView,
                    unknownFields = unknownFields
                )
            }

            // The tag string is copied unchanged, nested messages go through their own adapters'
            // redact, and unknown bytes are dropped. The copy still passes the one-view check
            // because null views stay null.
            override fun redact(value: ContentComponent): ContentComponent = ContentComponent(
                uiInfo = value.uiInfo?.let(UIInfo.ADAPTER::redact),
                viewInfo = value.viewInfo?.let(ViewInfo.ADAPTER::redact),
                tag = value.tag,
                clickableTextView = value.clickableTextView?.let(ClickableTextView.ADAPTER::redact),
                viewGroup = value.viewGroup?.let(ViewGroup.ADAPTER::redact),
                dividerView = value.dividerView?.let(DividerView.ADAPTER::redact),
                instrumentItemView = value.instrumentItemView?.let(InstrumentItemView.ADAPTER::redact),
                moduloImageView = value.moduloImageView?.let(ModuloImageView.ADAPTER::redact),
                iconTextCombinationView = value.iconTextCombinationView?.let(IconTextCombinationView.ADAPTER::redact),
                buttonGroupView = value.buttonGroupView?.let(ButtonGroupView.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
