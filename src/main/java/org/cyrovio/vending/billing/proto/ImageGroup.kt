/*
 * Holds a proto3 message that groups a list of image views with an optional view info, converts it
 * to and from protobuf bytes through ADAPTER, and keeps unrecognised fields as raw bytes for
 * re-encoding. The list is declared in the class body so the constructor argument can be copied
 * before it is stored. Equality, hashing, printing and all four adapter methods must treat tag 1
 * as repeated ImageView and tag 2 as a single ViewInfo.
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

class ImageGroup(
    imageView: List<ImageView> = emptyList(),

    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.ViewInfo#ADAPTER"
    )
    @JvmField
    val viewInfo: ViewInfo? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<ImageGroup, Nothing>(ADAPTER, unknownFields) {
    /**
     * Images keep their wire order: decode appends each tag-1 record as it is read, and encode
     * writes the list in index order.
     */
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.ImageView#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val imageView: List<ImageView> = immutableCopyOf("imageView", imageView)

    // This message has no builder.
    @Deprecated(message = "Builders are not supported", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * List equality compares elements in order, so the same images in a different order make two
     * groups unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ImageGroup) return false
        if (unknownFields != other.unknownFields) return false
        if (imageView != other.imageView) return false
        if (viewInfo != other.viewInfo) return false
        return true
    }

    /**
     * The hash is cached in the inherited field, with 0 meaning not yet computed. A null viewInfo
     * adds 0 after the multiply by 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + imageView.hashCode()
            result = result * 37 + (viewInfo?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * An empty list and a null viewInfo are left out, so a default group prints as ImageGroup{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (imageView.isNotEmpty()) result += """imageView=$imageView"""
        if (viewInfo != null) result += """viewInfo=$viewInfo"""
        return result.joinToString(
            prefix = "ImageGroup{",
            separator = ", ",
            postfix = "}"
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ImageGroup> = object : ProtoAdapter<ImageGroup>(
            FieldEncoding.LENGTH_DELIMITED, 
            ImageGroup::class, 
            null, 
            Syntax.PROTO_3, 
            null
        ) {
            // Two images that each encode to 3 bytes add 2 × (1 key byte + 1 length byte + 3) = 10
            // bytes. An empty list adds nothing.
            override fun encodedSize(value: ImageGroup): Int {
                var size = value.unknownFields.size
                size += ImageView.ADAPTER.asRepeated().encodedSizeWithTag(1, value.imageView)
                if (value.viewInfo != null) size += ViewInfo.ADAPTER.encodedSizeWithTag(2, value.viewInfo)
                return size
            }

            // The list is written before viewInfo to keep ascending tag order, and unknown bytes
            // are appended last.
            override fun encode(writer: ProtoWriter, value: ImageGroup) {
                ImageView.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.imageView)
                if (value.viewInfo != null) ViewInfo.ADAPTER.encodeWithTag(writer, 2, value.viewInfo)
                writer.writeBytes(value.unknownFields)
            }

            // Calls run in the opposite order to the forward encode because the reverse writer
            // prepends, which gives the same final bytes.
            override fun encode(writer: ReverseProtoWriter, value: ImageGroup) {
                writer.writeBytes(value.unknownFields)
                if (value.viewInfo != null) ViewInfo.ADAPTER.encodeWithTag(writer, 2, value.viewInfo)
                ImageView.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.imageView)
            }

            // Reads until nextTag returns -1. Every tag-1 record is appended, a later tag 2
            // replaces an earlier one, and other tags are stored as unknown fields.
            override fun decode(reader: ProtoReader): ImageGroup {
                var viewInfo: ViewInfo? = null
                val imageView = mutableListOf<ImageView>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> imageView += ImageView.ADAPTER.decode(reader)
                        2 -> viewInfo = ViewInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor copies the mutable list, so later changes to it cannot reach the
                // message.
                return ImageGroup(
                    imageView = imageView,
                    viewInfo = viewInfo,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            override fun redact(value: ImageGroup): ImageGroup = value
        }
    }
}
