/*
 * Groups up to five optional nested messages (a thumbnail view, view info, image info, an icon
 * view and an animation) into one proto3 message, with a Wire adapter to serialize it. Each part
 * is written, sized and read by that part's own ADAPTER under its field tag, so nested data flows
 * through the adapters of those types. A null part is left off the wire and decodes back as null.
 * Unknown tags are kept and re-emitted after the known fields.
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

class ImageView(
    val thumbnailImageView: ThumbnailImageView?,
    val viewInfo: ViewInfo?,
    val imageInfo: ImageInfo?,
    val iconView: IconView?,
    val animation: Animation?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ImageView, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Equality is structural: nested messages are compared with their own equals, and two views
     * that differ only in unknown bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ImageView) return false
        if (unknownFields != other.unknownFields) return false
        if (thumbnailImageView != other.thumbnailImageView) return false
        if (viewInfo != other.viewInfo) return false
        if (imageInfo != other.imageInfo) return false
        if (iconView != other.iconView) return false
        if (animation != other.animation) return false
        return true
    }

    override fun hashCode(): Int {
        // Nested hashes are folded in with the factor 37, a null part counting as 0, and the
        // result is cached in the inherited hashCode field.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (thumbnailImageView?.hashCode() ?: 0)
            result = result * 37 + (viewInfo?.hashCode() ?: 0)
            result = result * 37 + (imageInfo?.hashCode() ?: 0)
            result = result * 37 + (iconView?.hashCode() ?: 0)
            result = result * 37 + (animation?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null parts are left out, so a view with no parts prints as ImageView{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (thumbnailImageView != null) result += """thumbnailImageView=$thumbnailImageView"""
        if (viewInfo != null) result += """viewInfo=$viewInfo"""
        if (imageInfo != null) result += """imageInfo=$imageInfo"""
        if (iconView != null) result += """iconView=$iconView"""
        if (animation != null) result += """animation=$animation"""
        return result.joinToString(prefix = "ImageView{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ImageView> = object : ProtoAdapter<ImageView>(
            FieldEncoding.LENGTH_DELIMITED, 
            ImageView::class, 
            null,
            Syntax.PROTO_3,
            null
        ) {
            // Each present part costs its tag byte, a length varint and its body. An ImageInfo
            // holding only value_ = 0 has a 2-byte body, so field 4 adds 1 + 1 + 2 = 4 bytes.
            // Animation needs no null check here because encodedSizeWithTag returns 0 for null.
            // This matches encode, where encodeWithTag writes nothing for null.
            override fun encodedSize(value: ImageView): Int {
                var size = value.unknownFields.size
                if (value.thumbnailImageView != null) size += ThumbnailImageView.ADAPTER.encodedSizeWithTag(1, value.thumbnailImageView)
                if (value.viewInfo != null) size += ViewInfo.ADAPTER.encodedSizeWithTag(2, value.viewInfo)
                if (value.imageInfo != null) size += ImageInfo.ADAPTER.encodedSizeWithTag(4, value.imageInfo)
                if (value.iconView != null) size += IconView.ADAPTER.encodedSizeWithTag(5, value.iconView)
                size += Animation.ADAPTER.encodedSizeWithTag(6, value.animation)
                return size
            }

            // Parts go out in ascending tag order (1, 2, 4, 5, 6), with unknown fields last.
            override fun encode(writer: ProtoWriter, value: ImageView) {
                if (value.thumbnailImageView != null) ThumbnailImageView.ADAPTER.encodeWithTag(writer, 1, value.thumbnailImageView)
                if (value.viewInfo != null) ViewInfo.ADAPTER.encodeWithTag(writer, 2, value.viewInfo)
                if (value.imageInfo != null) ImageInfo.ADAPTER.encodeWithTag(writer, 4, value.imageInfo)
                if (value.iconView != null) IconView.ADAPTER.encodeWithTag(writer, 5, value.iconView)
                Animation.ADAPTER.encodeWithTag(writer, 6, value.animation)
                writer.writeBytes(value.unknownFields)
            }

            // Exact mirror of the forward method, because the reverse writer prepends; both must
            // list the same fields with the same null checks.
            override fun encode(writer: ReverseProtoWriter, value: ImageView) {
                writer.writeBytes(value.unknownFields)
                Animation.ADAPTER.encodeWithTag(writer, 6, value.animation)
                if (value.iconView != null) IconView.ADAPTER.encodeWithTag(writer, 5, value.iconView)
                if (value.imageInfo != null) ImageInfo.ADAPTER.encodeWithTag(writer, 4, value.imageInfo)
                if (value.viewInfo != null) ViewInfo.ADAPTER.encodeWithTag(writer, 2, value.viewInfo)
                if (value.thumbnailImageView != null) ThumbnailImageView.ADAPTER.encodeWithTag(writer, 1, value.thumbnailImageView)
            }

            // Each nested tag is read as a whole sub-message by its part's adapter. If a tag
            // occurs twice, the later sub-message replaces the earlier one rather than merging
            // with it. Tag 3 has no case here, so it lands among the unknown fields.
            override fun decode(reader: ProtoReader): ImageView {
                var thumbnailImageView: ThumbnailImageView? = null
                var viewInfo: ViewInfo? = null
                var imageInfo: ImageInfo? = null
                var iconView: IconView? = null
                var animation: Animation? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> thumbnailImageView = ThumbnailImageView.ADAPTER.decode(reader)
                        2 -> viewInfo = ViewInfo.ADAPTER.decode(reader)
                        4 -> imageInfo = ImageInfo.ADAPTER.decode(reader)
                        5 -> iconView = IconView.ADAPTER.decode(reader)
                        6 -> animation = Animation.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ImageView(
                    thumbnailImageView = thumbnailImageView,
                    viewInfo = viewInfo,
                    imageInfo = imageInfo,
                    iconView = iconView,
                    animation = animation,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // All five parts are redacted recursively through their adapters, and unknown fields
            // are dropped at this level.
            override fun redact(value: ImageView): ImageView = ImageView(
                thumbnailImageView = value.thumbnailImageView?.let { ThumbnailImageView.ADAPTER.redact(it) },
                viewInfo = value.viewInfo?.let { ViewInfo.ADAPTER.redact(it) },
                imageInfo = value.imageInfo?.let { ImageInfo.ADAPTER.redact(it) },
                iconView = value.iconView?.let { IconView.ADAPTER.redact(it) },
                animation = value.animation?.let { Animation.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
