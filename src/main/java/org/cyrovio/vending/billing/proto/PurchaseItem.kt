/*
 * Models a proto3 message whose only known field is a repeated nested PurchaseItemData at field
 * number 4, together with a Wire adapter that sizes, encodes, decodes and redacts it. Decoding
 * collects every tag-4 entry in input order and keeps any other tag in unknownFields, which both
 * encode overloads write back out. Instances come only from the constructor or ADAPTER.decode,
 * because newBuilder throws.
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

class PurchaseItem(
    purchaseItemData: List<PurchaseItemData>,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PurchaseItem, Nothing>(ADAPTER, unknownFields) {
    val purchaseItemData: List<PurchaseItemData> = immutableCopyOf("purchaseItemData", purchaseItemData)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PurchaseItem) return false
        if (unknownFields != other.unknownFields) return false
        // List equality compares elements in order, so the same items in a different order make
        // two messages unequal.
        if (purchaseItemData != other.purchaseItemData) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of zero means the hash is not yet computed, so a real hash of zero is
        // recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + purchaseItemData.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // With an empty list, the result is just "PurchaseItem{}".
        if (purchaseItemData.isNotEmpty()) result += """purchaseItemData=$purchaseItemData"""
        return result.joinToString(prefix = "PurchaseItem{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PurchaseItem> = object : ProtoAdapter<PurchaseItem>(
            FieldEncoding.LENGTH_DELIMITED, 
            PurchaseItem::class, 
            null, 
            Syntax.PROTO_3
        ) {
            override fun encodedSize(value: PurchaseItem): Int {
                var size = value.unknownFields.size
                // The field number is 4, not 1, and each element becomes its own tag-4 entry whose
                // length prefix comes from PurchaseItemData's encodedSize; an empty list adds
                // zero.
                size += PurchaseItemData.ADAPTER.asRepeated().encodedSizeWithTag(4, value.purchaseItemData)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PurchaseItem) {
                PurchaseItemData.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.purchaseItemData)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown fields are written first because the reverse writer builds from the end, so
            // they land after field 4, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: PurchaseItem) {
                writer.writeBytes(value.unknownFields)
                PurchaseItemData.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.purchaseItemData)
            }

            override fun decode(reader: ProtoReader): PurchaseItem {
                val purchaseItemData = mutableListOf<PurchaseItemData>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-4 entry decodes one PurchaseItemData and appends it; tags 1 to
                        // 3 are not recognized and survive only as unknownFields.
                        4 -> purchaseItemData += PurchaseItemData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PurchaseItem(
                    purchaseItemData = purchaseItemData,
                    unknownFields = unknownFields
                )
            }

            // Every element is redacted by PurchaseItemData's adapter, and the unknown fields are
            // dropped.
            override fun redact(value: PurchaseItem): PurchaseItem = PurchaseItem(
                purchaseItemData = value.purchaseItemData.redactElements(PurchaseItemData.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
