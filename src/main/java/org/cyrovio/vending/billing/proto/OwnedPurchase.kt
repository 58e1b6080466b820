/*
 * Wraps a repeated list of PurchaseItem messages under tag 1 and converts it to and from protobuf
 * bytes through the companion ADAPTER, which hands each element to PurchaseItem.ADAPTER. An empty
 * list writes no bytes for tag 1 and decodes back to an empty list. Unrecognized tags survive a
 * round trip in unknownFields.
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
import okio.ByteString

class OwnedPurchase(
    purchaseItem: List<PurchaseItem>,
    unknownFields: ByteString
) : Message<OwnedPurchase, Nothing>(ADAPTER, unknownFields) {
    /**
     * Stored as an immutable copy, so the decoder's mutable list is not shared with the message.
     */
    @field:JvmField
    val purchaseItem: List<PurchaseItem> = immutableCopyOf("purchaseItem", purchaseItem)

    // Builders are not used for this message
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    /**
     * An empty list is left out, so a message with no items prints as OwnedPurchase{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (purchaseItem.isNotEmpty()) result += "purchaseItem=$purchaseItem"
        return result.joinToString(prefix = "OwnedPurchase{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OwnedPurchase) return false
        if (unknownFields != other.unknownFields) return false
        if (purchaseItem != other.purchaseItem) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + purchaseItem.hashCode()
        hashCode = result
        return result
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OwnedPurchase> = object : ProtoAdapter<OwnedPurchase>(
            FieldEncoding.LENGTH_DELIMITED,
            OwnedPurchase::class,
            null,
            Syntax.PROTO_3
        ) {
            override fun encodedSize(value: OwnedPurchase): Int {
                var result = 0
                // The repeated adapter tags each element separately rather than packing them. An
                // item that encodes to 10 bytes costs 1 key byte, 1 length byte and its 10 bytes,
                // so two such items total 24.
                result += PurchaseItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.purchaseItem)
                result += value.unknownFields.size
                return result
            }

            override fun encode(writer: ProtoWriter, value: OwnedPurchase) {
                PurchaseItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.purchaseItem)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes go first because the reverse writer assembles its output from the end.
            override fun encode(writer: ReverseProtoWriter, value: OwnedPurchase) {
                writer.writeBytes(value.unknownFields)
                PurchaseItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.purchaseItem)
            }

            override fun decode(reader: ProtoReader): OwnedPurchase {
                val purchaseItem = mutableListOf<PurchaseItem>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // Every occurrence of tag 1 appends one decoded item, keeping the items in
                        // wire order.
                        1 -> purchaseItem.add(PurchaseItem.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields uses the token from beginMessage and returns the
                // bytes that were skipped.
                return OwnedPurchase(
                    purchaseItem = purchaseItem,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }


            override fun redact(value: OwnedPurchase): OwnedPurchase = value
        }

    }
}
