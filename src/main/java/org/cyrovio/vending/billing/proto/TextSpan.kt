/*
 * Holds an optional BulletSpan as a proto3 message and converts it to and from wire bytes through
 * the ADAPTER in the companion object, which is handed to the Message superclass at construction.
 * Encoding writes field 4 with the nested BulletSpan adapter and then appends any unknown fields
 * captured during decoding, so unrecognised bytes survive a decode-encode round trip. equals and
 * hashCode both take unknownFields into account, and redact returns a copy with those bytes
 * dropped and the span redacted by its own adapter.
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
 * TextSpan to define styling for a portion of a text string.
 */
class TextSpan(
    val bulletSpan: BulletSpan? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TextSpan, Nothing>(ADAPTER, unknownFields) {
    // Builders are not used for this message.
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TextSpan) return false
        if (unknownFields != other.unknownFields) return false
        if (bulletSpan != other.bulletSpan) return false
        return true
    }

    /**
     * The hash is cached in the superclass field, with 0 meaning not yet computed, so a message
     * whose computed hash is itself 0 is recomputed on every call. The value is the unknownFields
     * hash times 37 plus the bulletSpan hash, with 0 used for an absent span.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (bulletSpan?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (bulletSpan != null) result += """bulletSpan=$bulletSpan"""
        return result.joinToString(prefix = "TextSpan{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TextSpan> = object : ProtoAdapter<TextSpan>(
            FieldEncoding.LENGTH_DELIMITED,
            TextSpan::class,
            null,
            Syntax.PROTO_3
        ) {
            override fun encodedSize(value: TextSpan): Int {
                var size = value.unknownFields.size
                size += BulletSpan.ADAPTER.encodedSizeWithTag(4, value.bulletSpan)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TextSpan) {
                BulletSpan.ADAPTER.encodeWithTag(writer, 4, value.bulletSpan)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the unknown fields are written
            // first to land after field 4, giving the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TextSpan) {
                writer.writeBytes(value.unknownFields)
                BulletSpan.ADAPTER.encodeWithTag(writer, 4, value.bulletSpan)
            }

            override fun decode(reader: ProtoReader): TextSpan {
                var bulletSpan: BulletSpan? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 4 replaces the span read earlier rather than merging into
                        // it.
                        4 -> bulletSpan = BulletSpan.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TextSpan(
                    bulletSpan = bulletSpan,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: TextSpan): TextSpan = TextSpan(
                bulletSpan = value.bulletSpan?.let(BulletSpan.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
