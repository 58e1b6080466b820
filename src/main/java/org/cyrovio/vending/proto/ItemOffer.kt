/*
 * Models an offer message that holds an optional ItemVersion at field 2 and an optional
 * ItemDelivery at field 28, each sized, written, read and redacted through that type's own
 * ADAPTER. Every other tag, field 1 and fields 3 to 27 included, falls into unknownFields on
 * decode. equals, hashCode and both encoders keep those bytes. Either writer produces tag 2, then
 * tag 28, then the unknown bytes.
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

class ItemOffer(
    val version: ItemVersion? = null,
    val delivery: ItemDelivery? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ItemOffer, Nothing>(ADAPTER, unknownFields)
{
    // Builders are not used for these messages
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other !is ItemOffer -> false
            unknownFields != other.unknownFields -> false
            // The nested messages are compared with their own equals, version first and then
            // delivery.
            version != other.version -> false
            delivery != other.delivery -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // A cached 0 means not yet computed, so a real hash of 0 is recomputed on each call; null
        // nested messages add 0.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + version.hashCode()
            result = result * 37 + delivery.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (version != null) result += """version=$version"""
        if (delivery != null) result += """delivery=$delivery"""
        return result.joinToString(prefix = "ItemOffer{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ItemOffer> = object : ProtoAdapter<ItemOffer>(
            FieldEncoding.LENGTH_DELIMITED,
            ItemOffer::class,
            null,
            Syntax.PROTO_3
        ) {
            override fun encodedSize(value: ItemOffer): Int {
                var size = value.unknownFields.size
                size += ItemVersion.ADAPTER.encodedSizeWithTag(2, value.version)
                // Tag 28 needs a two-byte key: (28 shl 3) or 2 = 226, which is above 127, so the
                // varint takes two bytes, while tag 2's key fits in one.
                size += ItemDelivery.ADAPTER.encodedSizeWithTag(28, value.delivery)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ItemOffer) {
                ItemVersion.ADAPTER.encodeWithTag(writer, 2, value.version)
                ItemDelivery.ADAPTER.encodeWithTag(writer, 28, value.delivery)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output backwards, so unknown bytes go first and tags
            // descend, 28 before 2, to match the forward order.
            override fun encode(writer: ReverseProtoWriter, value: ItemOffer) {
                writer.writeBytes(value.unknownFields)
                ItemDelivery.ADAPTER.encodeWithTag(writer, 28, value.delivery)
                ItemVersion.ADAPTER.encodeWithTag(writer, 2, value.version)
            }

            override fun decode(reader: ProtoReader): ItemOffer {
                var version: ItemVersion? = null
                var delivery: ItemDelivery? = null
                // A repeated tag replaces the earlier nested message rather than merging with it;
                // tags other than 2 and 28 are kept as unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> version = ItemVersion.ADAPTER.decode(reader)
                        28 -> delivery = ItemDelivery.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ItemOffer(
                    version = version,
                    delivery = delivery,
                    unknownFields = unknownFields
                )
            }

            // Each non-null nested message is redacted by its own adapter, nulls stay null, and
            // this level's unknown bytes are dropped.
            override fun redact(value: ItemOffer): ItemOffer = ItemOffer(
                version = value.version?.let(ItemVersion.ADAPTER::redact),
                delivery = value.delivery?.let(ItemDelivery.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
