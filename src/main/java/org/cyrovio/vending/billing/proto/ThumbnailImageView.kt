/*
 * Pairs a light-theme and a dark-theme image URL in a proto3 message, with its ADAPTER handling
 * size calculation, forward and reverse encoding, decoding and redaction. Both strings default to
 * empty, and every encoding path treats an empty string as absent and skips it. Decode starts from
 * the same empty defaults, so an omitted URL and an empty one read back identically. Unrecognised
 * tags are kept as unknownFields and written again after the known fields.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * ThumbnailImageView represents a struct for thumbnail image display.
 */
class ThumbnailImageView(

    /**
     * URL for the image when the system theme is light.
     */
    val lightUrl: String = "",
    /**
     * URL for the image when the system theme is dark.
     */
    val darkUrl: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ThumbnailImageView, Nothing>(ADAPTER, unknownFields) {
    // Builders are not used for this message.
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ThumbnailImageView) return false
        if (unknownFields != other.unknownFields) return false
        if (lightUrl != other.lightUrl) return false
        if (darkUrl != other.darkUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + lightUrl.hashCode()
            result = result * 37 + darkUrl.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both URLs are always listed, even when empty, and each passes through sanitize before being
     * joined.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """lightUrl=${sanitize(lightUrl)}"""
        result += """darkUrl=${sanitize(darkUrl)}"""
        return result.joinToString(prefix = "ThumbnailImageView{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ThumbnailImageView> = object : ProtoAdapter<ThumbnailImageView>(
            FieldEncoding.LENGTH_DELIMITED,
            ThumbnailImageView::class,
            null,
            Syntax.PROTO_3
        ) {
            // Size is the raw unknown bytes plus each non-empty URL's tag key, length prefix and
            // UTF-8 bytes. For a 10-character ASCII URL, field 5 costs 1 + 1 + 10 = 12 bytes,
            // while field 28, whose key 226 needs two varint bytes, costs 2 + 1 + 10 = 13.
            override fun encodedSize(value: ThumbnailImageView): Int {
                var size = value.unknownFields.size
                if (value.lightUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.lightUrl)
                if (value.darkUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(28, value.darkUrl)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ThumbnailImageView) {
                if (value.lightUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.lightUrl)
                if (value.darkUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 28, value.darkUrl)
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written highest tag first because the reverse writer prepends. This
            // yields lightUrl, then darkUrl, then the unknown fields in the final bytes, the same
            // order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ThumbnailImageView) {
                writer.writeBytes(value.unknownFields)
                if (value.darkUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 28, value.darkUrl)
                if (value.lightUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.lightUrl)
            }

            override fun decode(reader: ProtoReader): ThumbnailImageView {
                var lightUrl: String = ""
                var darkUrl: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        5 -> lightUrl = ProtoAdapter.STRING.decode(reader)
                        // A repeated tag keeps the last string read, since each occurrence
                        // overwrites the variable.
                        28 -> darkUrl = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ThumbnailImageView(
                    lightUrl = lightUrl,
                    darkUrl = darkUrl,
                    unknownFields = unknownFields
                )
            }

            // Unlike TextSpan, there is no nested message to redact: both URLs are copied
            // unchanged, and only the unknown field bytes are discarded.
            override fun redact(value: ThumbnailImageView): ThumbnailImageView = ThumbnailImageView(
                lightUrl = value.lightUrl,
                darkUrl = value.darkUrl,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
