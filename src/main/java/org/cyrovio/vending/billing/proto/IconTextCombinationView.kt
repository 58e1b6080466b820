/*
 * Holds a proto3 message made of an optional header image, a text view, a list of single-line
 * texts, view info, a badge text and a footer image group. It reads and writes this message as
 * protobuf bytes through the Wire library, and keeps any fields it does not recognise as raw
 * bytes. The constructor copies the repeated list, and equals, hashCode and toString cover the
 * same six fields plus the unknown bytes. All binary work runs through the companion ADAPTER,
 * which passes each nested value to that type's own adapter. Each field's tag and adapter must
 * therefore agree across the WireField annotations, encodedSize, both encode methods and decode.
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
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * The properties are read-only. Tags 1, 2, 5, 6, 9 and 12 are the field numbers this class knows,
 * and any other number read from the wire is kept in unknownFields and written back out.
 */
class IconTextCombinationView(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.ImageView#ADAPTER"
    )
    @JvmField
    val headerImageView: ImageView? = null,

    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.PlayTextView#ADAPTER"
    )
    @JvmField
    val playTextView: PlayTextView? = null,

    singleLineTextView: List<SingleLineTextView> = emptyList(),

    @field:WireField(
        tag = 6,
        adapter = "org.cyrovio.vending.billing.proto.ViewInfo#ADAPTER"
    )
    @JvmField
    val viewInfo: ViewInfo? = null,

    @field:WireField(
        tag = 9,
        adapter = "org.cyrovio.vending.billing.proto.PlayTextView#ADAPTER"
    )
    @JvmField
    val badgeTextView: PlayTextView? = null,

    @field:WireField(
        tag = 12,
        adapter = "org.cyrovio.vending.billing.proto.ImageGroup#ADAPTER"
    )
    @JvmField
    val footerImageGroup: ImageGroup? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<IconTextCombinationView, Nothing>(ADAPTER, unknownFields) {
    /**
     * The repeated field is declared in the body rather than in the constructor so that the
     * incoming list can go through immutableCopyOf first. Tag 5 and the REPEATED label must match
     * the adapter code below.
     */
    @field:WireField(
        tag = 5,
        adapter = "org.cyrovio.vending.billing.proto.SingleLineTextView#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * Proto3 has no null for a repeated field, so an empty list is the absent state. Each element
     * is written as its own tag-5 record.
     */
    @JvmField
    val singleLineTextView: List<SingleLineTextView> = immutableCopyOf("singleLineTextView", singleLineTextView)

    // This message has no builder.
    @Deprecated(message = "Builders are not supported", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Two instances are equal only when their unknown bytes and all six fields match. Nested
     * messages and the list are compared with their own equals, so equality is structural rather
     * than by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IconTextCombinationView) return false
        if (unknownFields != other.unknownFields) return false
        if (headerImageView != other.headerImageView) return false
        if (playTextView != other.playTextView) return false
        if (singleLineTextView != other.singleLineTextView) return false
        if (viewInfo != other.viewInfo) return false
        if (badgeTextView != other.badgeTextView) return false
        if (footerImageGroup != other.footerImageGroup) return false
        return true
    }

    /**
     * The hash is cached in the field inherited from Message, where 0 means not yet computed, so a
     * hash that really works out to 0 is recomputed on every call. Each step multiplies by 37 and
     * adds the next field's hash, and null counts as 0. With a null header and a null text view,
     * the first three steps give u*37*37, where u is the hash of the unknown fields.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (headerImageView?.hashCode() ?: 0)
            result = result * 37 + (playTextView?.hashCode() ?: 0)
            result = result * 37 + singleLineTextView.hashCode()
            result = result * 37 + (viewInfo?.hashCode() ?: 0)
            result = result * 37 + (badgeTextView?.hashCode() ?: 0)
            result = result * 37 + (footerImageGroup?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields and a non-empty list are printed, so an all-default message prints as
     * IconTextCombinationView{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (headerImageView != null) result += """headerImageView=$headerImageView"""
        if (playTextView != null) result += """playTextView=$playTextView"""
        if (singleLineTextView.isNotEmpty()) result += """singleLineTextView=$singleLineTextView"""
        if (viewInfo != null) result += """viewInfo=$viewInfo"""
        if (badgeTextView != null) result += """badgeTextView=$badgeTextView"""
        if (footerImageGroup != null) result += """footerImageGroup=$footerImageGroup"""
        return result.joinToString(
            prefix = "IconTextCombinationView{",
            separator = ", ",
            postfix = "}"
        )
    }

    companion object {
        /**
         * WireField adapter strings refer to adapters by the form Class#ADAPTER, so this must stay
         * a JvmField named ADAPTER.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<IconTextCombinationView> = object : ProtoAdapter<IconTextCombinationView>(
            FieldEncoding.LENGTH_DELIMITED, 
            IconTextCombinationView::class, 
            null, 
            Syntax.PROTO_3, 
            null
        ) {
            // Adds up the bytes that encode will write. Each present field costs its tag key,
            // length prefix and body, the list adds one such record per element (nothing when
            // empty), and the unknown fields add their raw length. This must match encode byte for
            // byte, because an enclosing message uses it as its length prefix.
            override fun encodedSize(value: IconTextCombinationView): Int {
                var size = value.unknownFields.size
                if (value.headerImageView != null) size += ImageView.ADAPTER.encodedSizeWithTag(1, value.headerImageView)
                if (value.playTextView != null) size += PlayTextView.ADAPTER.encodedSizeWithTag(2, value.playTextView)
                size += SingleLineTextView.ADAPTER.asRepeated().encodedSizeWithTag(5, value.singleLineTextView)
                if (value.viewInfo != null) size += ViewInfo.ADAPTER.encodedSizeWithTag(6, value.viewInfo)
                if (value.badgeTextView != null) size += PlayTextView.ADAPTER.encodedSizeWithTag(9, value.badgeTextView)
                if (value.footerImageGroup != null) size += ImageGroup.ADAPTER.encodedSizeWithTag(12, value.footerImageGroup)
                return size
            }

            // Writes fields in ascending tag order, skips null fields, and appends unknown fields
            // last.
            override fun encode(writer: ProtoWriter, value: IconTextCombinationView) {
                if (value.headerImageView != null) ImageView.ADAPTER.encodeWithTag(writer, 1, value.headerImageView)
                if (value.playTextView != null) PlayTextView.ADAPTER.encodeWithTag(writer, 2, value.playTextView)
                SingleLineTextView.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.singleLineTextView)
                if (value.viewInfo != null) ViewInfo.ADAPTER.encodeWithTag(writer, 6, value.viewInfo)
                if (value.badgeTextView != null) PlayTextView.ADAPTER.encodeWithTag(writer, 9, value.badgeTextView)
                if (value.footerImageGroup != null) ImageGroup.ADAPTER.encodeWithTag(writer, 12, value.footerImageGroup)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so these calls run in
            // the opposite order to the forward encode. The resulting bytes are the same: tag 1
            // comes first and the unknown fields come last.
            override fun encode(writer: ReverseProtoWriter, value: IconTextCombinationView) {
                writer.writeBytes(value.unknownFields)
                if (value.footerImageGroup != null) ImageGroup.ADAPTER.encodeWithTag(writer, 12, value.footerImageGroup)
                if (value.badgeTextView != null) PlayTextView.ADAPTER.encodeWithTag(writer, 9, value.badgeTextView)
                if (value.viewInfo != null) ViewInfo.ADAPTER.encodeWithTag(writer, 6, value.viewInfo)
                SingleLineTextView.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.singleLineTextView)
                if (value.playTextView != null) PlayTextView.ADAPTER.encodeWithTag(writer, 2, value.playTextView)
                if (value.headerImageView != null) ImageView.ADAPTER.encodeWithTag(writer, 1, value.headerImageView)
            }

            // Every field starts at its default, and tags are read until nextTag returns -1 at the
            // end of this message. A tag 5 record is appended to the list, while a repeated
            // singular tag replaces the earlier value. Unrecognised tags go to readUnknownField
            // and are collected by endMessageAndGetUnknownFields, so they survive a round trip.
            override fun decode(reader: ProtoReader): IconTextCombinationView {
                var headerImageView: ImageView? = null
                var playTextView: PlayTextView? = null
                var viewInfo: ViewInfo? = null
                var badgeTextView: PlayTextView? = null
                var footerImageGroup: ImageGroup? = null
                val singleLineTextView = mutableListOf<SingleLineTextView>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> headerImageView = ImageView.ADAPTER.decode(reader)
                        2 -> playTextView = PlayTextView.ADAPTER.decode(reader)
                        5 -> singleLineTextView += SingleLineTextView.ADAPTER.decode(reader)
                        6 -> viewInfo = ViewInfo.ADAPTER.decode(reader)
                        9 -> badgeTextView = PlayTextView.ADAPTER.decode(reader)
                        12 -> footerImageGroup = ImageGroup.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable list built above is handed to the constructor, which copies it
                // through immutableCopyOf.
                return IconTextCombinationView(
                    headerImageView = headerImageView,
                    playTextView = playTextView,
                    singleLineTextView = singleLineTextView,
                    viewInfo = viewInfo,
                    badgeTextView = badgeTextView,
                    footerImageGroup = footerImageGroup,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            override fun redact(value: IconTextCombinationView): IconTextCombinationView = value
        }
    }
}
