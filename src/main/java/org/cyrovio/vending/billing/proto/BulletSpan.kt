/*
 * Models a proto3 message with one optional nested Dimension named gapWidth at field 1, plus
 * unrecognised fields held as raw bytes. ADAPTER decodes into a new immutable instance and encodes
 * it back, handing the nested value to Dimension.ADAPTER for its own bytes. equals, hashCode and
 * toString read the same two properties.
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

class BulletSpan(
    gapWidth: Dimension? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BulletSpan, Nothing>(ADAPTER, unknownFields) {
    val gapWidth: Dimension? = gapWidth

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BulletSpan) return false
        if (unknownFields != other.unknownFields) return false
        if (gapWidth != other.gapWidth) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null gapWidth contributes 0 to the hash; equals still separates it from a present
            // Dimension that happens to hash to 0.
            result = result * 37 + (gapWidth?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null gapWidth is left out entirely, so an empty message prints as "BulletSpan{}".
        if (gapWidth != null) result += """gapWidth=$gapWidth"""
        return result.joinToString(prefix = "BulletSpan{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BulletSpan> = object : ProtoAdapter<BulletSpan>(
            FieldEncoding.LENGTH_DELIMITED, 
            BulletSpan::class, 
            null, 
            Syntax.PROTO_3
        ) {
            override fun encodedSize(value: BulletSpan): Int {
                var size = value.unknownFields.size
                // A present gapWidth is counted with its key and length prefix even when the
                // Dimension itself encodes to nothing. An empty Dimension therefore still takes 2
                // bytes and decodes back as non-null.
                size += if (value.gapWidth != null) Dimension.ADAPTER.encodedSizeWithTag(1, value.gapWidth) else 0
                return size
            }

            override fun encode(writer: ProtoWriter, value: BulletSpan) {
                if (value.gapWidth != null) Dimension.ADAPTER.encodeWithTag(writer, 1, value.gapWidth)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes first, then field 1, because the reverse writer prepends; the output
            // matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: BulletSpan) {
                writer.writeBytes(value.unknownFields)
                if (value.gapWidth != null) Dimension.ADAPTER.encodeWithTag(writer, 1, value.gapWidth)
            }

            override fun decode(reader: ProtoReader): BulletSpan {
                var gapWidth: Dimension? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A second occurrence of tag 1 replaces the first decoded Dimension rather
                        // than merging with it.
                        1 -> gapWidth = Dimension.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BulletSpan(
                    gapWidth = gapWidth,
                    unknownFields = unknownFields
                )
            }

            // Besides clearing unknownFields, the nested gapWidth is redacted through its own
            // adapter; a null gapWidth stays null.
            override fun redact(value: BulletSpan): BulletSpan = BulletSpan(
                gapWidth = value.gapWidth?.let(Dimension.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
