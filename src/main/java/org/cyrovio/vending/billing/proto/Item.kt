/*
 * Defines a recursive protobuf message that pairs an optional offer and optional details with a
 * list of child items of the same type, converted by its Wire adapter. The child list is copied
 * into an immutable list at construction, so later changes to the caller's list do not reach the
 * message. Size, encoding, decoding and redaction all recurse through Item.ADAPTER for the
 * children, so a tree of any depth goes through the same code.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class Item(
    val offer: Offer? = null,

    subItem: List<Item> = emptyList(),

    val details: DocumentDetails? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<Item, Nothing>(ADAPTER, unknownFields) {
    /**
     * immutableCopyOf copies the given list and rejects null elements, naming subItem in its
     * error.
     */
    val subItem: List<Item> = immutableCopyOf("subItem", subItem)

    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Item) return false
        if (unknownFields != other.unknownFields) return false
        if (offer != other.offer) return false
        // List equality compares element by element in order, so the same children in a different
        // order make two items unequal.
        if (subItem != other.subItem) return false
        if (details != other.details) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (offer?.hashCode() ?: 0)
            result = result * 37 + subItem.hashCode()
            result = result * 37 + (details?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (offer != null) result.add("offer=$offer")
        // An empty child list is left out just like a null field, so Item{} is an item with
        // nothing set.
        if (subItem.isNotEmpty()) result.add("subItem=$subItem")
        if (details != null) result.add("details=$details")
        return result.joinToString(
            prefix = "Item{", separator = ", ", postfix = "}"
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Item> = object : ProtoAdapter<Item>(
            FieldEncoding.LENGTH_DELIMITED,
            Item::class,
            null,
            Syntax.PROTO_3) {
            override fun encodedSize(value: Item): Int {
                var size = value.unknownFields.size
                size += Offer.ADAPTER.encodedSizeWithTag(8, value.offer)
                // asRepeated encodes each child as a separate field-11 record, so three children
                // add three key, length and body records; an empty list adds nothing.
                size += Item.ADAPTER.asRepeated().encodedSizeWithTag(11, value.subItem)
                size += DocumentDetails.ADAPTER.encodedSizeWithTag(13, value.details)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Item) {
                Offer.ADAPTER.encodeWithTag(writer, 8, value.offer)
                Item.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.subItem)
                DocumentDetails.ADAPTER.encodeWithTag(writer, 13, value.details)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Item) {
                writer.writeBytes(value.unknownFields)
                DocumentDetails.ADAPTER.encodeWithTag(writer, 13, value.details)
                // Although fields are emitted in reverse here, the children still come out in list
                // order, matching the forward encoder.
                Item.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.subItem)
                Offer.ADAPTER.encodeWithTag(writer, 8, value.offer)
            }

            override fun decode(reader: ProtoReader): Item {
                var offer: Offer? = null
                val subItem = mutableListOf<Item>()
                var details: DocumentDetails? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        8 -> offer = Offer.ADAPTER.decode(reader)
                        // Each field-11 record appends one child, decoded recursively with its own
                        // children read inside that nested call, so wire order becomes list order.
                        11 -> subItem.add(Item.ADAPTER.decode(reader))
                        13 -> details = DocumentDetails.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Item(offer, subItem, details, unknownFields)
            }

            // redactElements applies Item.ADAPTER.redact to every child, so redaction descends the
            // whole tree and clears unknown bytes at each level.
            override fun redact(value: Item): Item = Item(
                offer = value.offer?.let(Offer.ADAPTER::redact),
                subItem = value.subItem.redactElements(Item.ADAPTER),
                details = value.details?.let(DocumentDetails.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
