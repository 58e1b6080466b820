/*
 * Models a proto3 message with three optional nested messages, DocId at field 1, SubsPurchase at 6
 * and InAppPurchase at 7, together with its Wire adapter. Each field defaults to null, and a null
 * field is neither written nor counted in the size, so a default-constructed instance encodes to
 * no bytes beyond its unknown fields. Decoding fills whichever of the three tags appear and keeps
 * any others, such as 2 to 5, as unknownFields for re-encoding. No rule here limits which of the
 * three are set: any combination is accepted, including none.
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

class PurchaseItemData(
    val docId: DocId? = null,
    val subsPurchase: SubsPurchase? = null,
    val inAppPurchase: InAppPurchase? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PurchaseItemData, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builders are disabled, so a changed copy must be built through the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PurchaseItemData) return false
        // Unknown bytes count toward equality, so differing unrecognized tags make otherwise equal
        // messages unequal.
        if (unknownFields != other.unknownFields) return false
        if (docId != other.docId) return false
        if (subsPurchase != other.subsPurchase) return false
        if (inAppPurchase != other.inAppPurchase) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each absent field contributes 0 before the next multiply by 37.
            result = result * 37 + (docId?.hashCode() ?: 0)
            result = result * 37 + (subsPurchase?.hashCode() ?: 0)
            result = result * 37 + (inAppPurchase?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are omitted, so an instance with all three null prints "PurchaseItemData{}".
        if (docId != null) result += """docId=$docId"""
        if (subsPurchase != null) result += """subsPurchase=$subsPurchase"""
        if (inAppPurchase != null) result += """inAppPurchase=$inAppPurchase"""
        return result.joinToString(prefix = "PurchaseItemData{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PurchaseItemData> = object : ProtoAdapter<PurchaseItemData>(
            FieldEncoding.LENGTH_DELIMITED, 
            PurchaseItemData::class, 
            null, 
            Syntax.PROTO_3
        ) {
            override fun encodedSize(value: PurchaseItemData): Int {
                var size = value.unknownFields.size
                // Wire's encodedSizeWithTag returns 0 for a null value, so no explicit null checks
                // are needed here, unlike in PurchaseHistoryResponse.
                size += DocId.ADAPTER.encodedSizeWithTag(1, value.docId)
                size += SubsPurchase.ADAPTER.encodedSizeWithTag(6, value.subsPurchase)
                size += InAppPurchase.ADAPTER.encodedSizeWithTag(7, value.inAppPurchase)
                return size
            }

            // Fields go out in ascending tag order 1, 6, 7, followed by unknown fields; a null
            // value writes nothing.
            override fun encode(writer: ProtoWriter, value: PurchaseItemData) {
                DocId.ADAPTER.encodeWithTag(writer, 1, value.docId)
                SubsPurchase.ADAPTER.encodeWithTag(writer, 6, value.subsPurchase)
                InAppPurchase.ADAPTER.encodeWithTag(writer, 7, value.inAppPurchase)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds from the end, so the order is flipped to give the same
            // bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: PurchaseItemData) {
                writer.writeBytes(value.unknownFields)
                InAppPurchase.ADAPTER.encodeWithTag(writer, 7, value.inAppPurchase)
                SubsPurchase.ADAPTER.encodeWithTag(writer, 6, value.subsPurchase)
                DocId.ADAPTER.encodeWithTag(writer, 1, value.docId)
            }

            // Each field stays null unless its tag appears in the input.
            override fun decode(reader: ProtoReader): PurchaseItemData {
                var docId: DocId? = null
                var subsPurchase: SubsPurchase? = null
                var inAppPurchase: InAppPurchase? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag replaces the earlier value rather than merging it.
                        1 -> docId = DocId.ADAPTER.decode(reader)
                        6 -> subsPurchase = SubsPurchase.ADAPTER.decode(reader)
                        7 -> inAppPurchase = InAppPurchase.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PurchaseItemData(
                    docId = docId,
                    subsPurchase = subsPurchase,
                    inAppPurchase = inAppPurchase,
                    unknownFields = unknownFields
                )
            }

            // Each present nested message is redacted by its own adapter, null fields stay null,
            // and unknown fields are dropped.
            override fun redact(value: PurchaseItemData): PurchaseItemData = PurchaseItemData(
                docId = value.docId?.let(DocId.ADAPTER::redact),
                subsPurchase = value.subsPurchase?.let(SubsPurchase.ADAPTER::redact),
                inAppPurchase = value.inAppPurchase?.let(InAppPurchase.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
