/*
 * Carries one optional url string as field 1 of a Wire message declared with proto3 syntax, with
 * ADAPTER mapping it to and from bytes. Sizing, both encode paths and decode all use tag 1 and
 * keep any other tags in unknownFields, which are written after url.
 */
package org.cyrovio.vending.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

class IconPaint(
    val url: String?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IconPaint, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists for this type, so calling this always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null url is left out, giving IconPaint{}.
        if (url != null) result += """url=${sanitize(url)}"""
        return result.joinToString(prefix = "IconPaint{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IconPaint) return false
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + url.hashCode()
            hashCode = result
        }
        return result
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IconPaint> = object : ProtoAdapter<IconPaint>(FieldEncoding.LENGTH_DELIMITED, IconPaint::class, null, Syntax.PROTO_3, null) {
            override fun encodedSize(value: IconPaint): Int {
                // A null url adds 0; url = "ab" adds a key byte, a length byte and two UTF-8
                // bytes, 4 in total.
                return value.unknownFields.size +
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
            }

            override fun encode(writer: ProtoWriter, value: IconPaint) {
                // A non-null url is written even when it is the empty string, since only null is
                // skipped.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: IconPaint) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
            }

            // url stays null when tag 1 never appears, and a repeated tag 1 keeps the last value
            // read.
            override fun decode(reader: ProtoReader): IconPaint {
                var url: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IconPaint(
                    url = url,
                    unknownFields = unknownFields
                )
            }

            // Redaction leaves url unchanged and only drops unknownFields.
            override fun redact(value: IconPaint): IconPaint = IconPaint(
                url = value.url,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
