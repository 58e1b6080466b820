/*
 * Top-level response message that joins an AppMeta (field 1), an ItemAppDetail (field 2) and an
 * ItemOffer (field 3), all optional. The ADAPTER hands each part to that type's own adapter, so
 * decoding an ItemResponse also decodes its ItemOffer and, through it, that offer's version and
 * delivery. Tags not listed here are kept in unknownFields, compared in equals and hashCode, and
 * written after the known fields. redact walks the same tree: it clears this level's unknown bytes
 * and leaves each nested message to its own adapter.
 */
package org.cyrovio.vending.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class ItemResponse(
    val meta: AppMeta? = null,
    val detail: ItemAppDetail? = null,
    val offer: ItemOffer? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ItemResponse, Nothing>(ADAPTER, unknownFields)
{
    // Builders are not used for these messages
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other !is ItemResponse -> false
            // Unknown bytes are checked before the three nested messages, so messages that differ
            // only in unrecognized tags compare unequal.
            unknownFields != other.unknownFields -> false
            meta != other.meta -> false
            detail != other.detail -> false
            offer != other.offer -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // A cached 0 means not computed, so a real hash of 0 is recomputed each time; each null
        // part adds 0, and the result is multiplied by 37 before each field is added.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + meta.hashCode()
            result = result * 37 + detail.hashCode()
            result = result * 37 + offer.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (meta != null) result += """meta=$meta"""
        if (detail != null) result += """detail=$detail"""
        if (offer != null) result += """offer=$offer"""
        // Only non-null parts are listed, so an empty response prints as "ItemResponse{}".
        return result.joinToString(prefix = "ItemResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ItemResponse> = object : ProtoAdapter<ItemResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            ItemResponse::class,
            null,
            Syntax.PROTO_3
        ) {
            override fun encodedSize(value: ItemResponse): Int {
                var size = value.unknownFields.size
                size += AppMeta.ADAPTER.encodedSizeWithTag(1, value.meta)
                size += ItemAppDetail.ADAPTER.encodedSizeWithTag(2, value.detail)
                // Each present part adds its key byte, its length prefix and its own encoded size;
                // absent parts add 0, so an empty message with no unknown bytes has size 0.
                size += ItemOffer.ADAPTER.encodedSizeWithTag(3, value.offer)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ItemResponse) {
                AppMeta.ADAPTER.encodeWithTag(writer, 1, value.meta)
                ItemAppDetail.ADAPTER.encodeWithTag(writer, 2, value.detail)
                ItemOffer.ADAPTER.encodeWithTag(writer, 3, value.offer)
                writer.writeBytes(value.unknownFields)
            }

            // This writer builds its output backwards: writing unknown bytes first, then offer,
            // detail and meta, yields meta, detail, offer, unknown, the same as the forward
            // encoder.
            override fun encode(writer: ReverseProtoWriter, value: ItemResponse) {
                writer.writeBytes(value.unknownFields)
                ItemOffer.ADAPTER.encodeWithTag(writer, 3, value.offer)
                ItemAppDetail.ADAPTER.encodeWithTag(writer, 2, value.detail)
                AppMeta.ADAPTER.encodeWithTag(writer, 1, value.meta)
            }

            override fun decode(reader: ProtoReader): ItemResponse {
                var meta: AppMeta? = null
                var detail: ItemAppDetail? = null
                var offer: ItemOffer? = null
                // A part that appears twice keeps only its last copy, and unrecognized tags are
                // read into the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> meta = AppMeta.ADAPTER.decode(reader)
                        2 -> detail = ItemAppDetail.ADAPTER.decode(reader)
                        3 -> offer = ItemOffer.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ItemResponse(
                    meta = meta,
                    detail = detail,
                    offer = offer,
                    unknownFields = unknownFields
                )
            }

            // Nested parts are redacted through their own adapters, absent parts stay null, and
            // only this level's unknown bytes are cleared here.
            override fun redact(value: ItemResponse): ItemResponse = ItemResponse(
                meta = value.meta?.let(AppMeta.ADAPTER::redact),
                detail = value.detail?.let(ItemAppDetail.ADAPTER::redact),
                offer = value.offer?.let(ItemOffer.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
