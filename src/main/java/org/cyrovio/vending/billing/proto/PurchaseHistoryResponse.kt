/*
 * Models one proto3 message with three repeated string fields (numbers 1 to 3), a string field 4
 * and an optional nested FailedResponse at field 5, and converts it to and from protobuf bytes
 * with the Wire library. Instances come only from the constructor or from ADAPTER.decode, because
 * newBuilder throws. The companion ADAPTER does all serialization: encodedSize and both encode
 * overloads write the same fields, and decode rebuilds an instance. Decode keeps tags it does not
 * recognize in unknownFields, so decoding and then re-encoding passes them through. equals,
 * hashCode and toString cover the same six values that the adapter writes.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * continuationToken is non-null, and an empty string stands for field 4 being absent on the wire.
 */
class PurchaseHistoryResponse(productId: List<@JvmSuppressWildcards String>, purchaseJson: List<@JvmSuppressWildcards String>, signature: List<@JvmSuppressWildcards String>, val continuationToken: String, val failedResponse: FailedResponse?, unknownFields: ByteString = ByteString.EMPTY) : Message<PurchaseHistoryResponse, Nothing>(ADAPTER, unknownFields) {
    val productId: List<String> = immutableCopyOf("productId", productId)
    val purchaseJson: List<String> = immutableCopyOf("purchaseJson", purchaseJson)
    val signature: List<String> = immutableCopyOf("signature", signature)

    /**
     * Builders are disabled, so a changed message must be made by calling the constructor again
     * with every field.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PurchaseHistoryResponse) return false
        // Unknown field bytes take part in equality, so two messages with the same known fields
        // but different unrecognized tags compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (productId != other.productId) return false
        if (purchaseJson != other.purchaseJson) return false
        if (signature != other.signature) return false
        if (continuationToken != other.continuationToken) return false
        if (failedResponse != other.failedResponse) return false
        return true
    }

    override fun hashCode(): Int {
        // This reads the hash cached in Message, where zero means not yet computed; a message
        // whose hash really is zero recomputes it on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + productId.hashCode()
            result = result * 37 + purchaseJson.hashCode()
            result = result * 37 + signature.hashCode()
            result = result * 37 + continuationToken.hashCode()
            result = result * 37 + (failedResponse?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (productId.isNotEmpty()) result += """productId=${sanitize(productId)}"""
        if (purchaseJson.isNotEmpty()) result += """purchaseJson=${sanitize(purchaseJson)}"""
        if (signature.isNotEmpty()) result += """signature=${sanitize(signature)}"""
        // The token is printed even when empty, while empty lists and a null failedResponse are
        // left out.
        result += """continuationToken=${sanitize(continuationToken)}"""
        if (failedResponse != null) result += """failedResponse=$failedResponse"""
        return result.joinToString(prefix = "PurchaseHistoryResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PurchaseHistoryResponse> = object : ProtoAdapter<PurchaseHistoryResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            PurchaseHistoryResponse::class, 
            null, 
            Syntax.PROTO_3
        ) {
            // This must match what encode writes, because Wire uses it to write the length prefix
            // when this message is nested in another.
            override fun encodedSize(value: PurchaseHistoryResponse): Int {
                var size = value.unknownFields.size
                // Each list element counts as its own tag-1 entry, and an empty list adds zero.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.productId)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.purchaseJson)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.signature)
                // Proto3 default: the string "abc" costs 5 bytes (tag byte 34, length byte 3,
                // three data bytes), while an empty token costs nothing and decode restores it as
                // "".
                if (value.continuationToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.continuationToken)
                if (value.failedResponse != null) size += FailedResponse.ADAPTER.encodedSizeWithTag(5, value.failedResponse)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PurchaseHistoryResponse) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.productId)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.purchaseJson)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.signature)
                if (value.continuationToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.continuationToken)
                if (value.failedResponse != null) FailedResponse.ADAPTER.encodeWithTag(writer, 5, value.failedResponse)
                // Unknown fields are written last, after the known fields in ascending tag order.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the fields are written here in
            // the opposite order to produce the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: PurchaseHistoryResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.failedResponse != null) FailedResponse.ADAPTER.encodeWithTag(writer, 5, value.failedResponse)
                if (value.continuationToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.continuationToken)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.signature)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.purchaseJson)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.productId)
            }

            // Every field starts at its proto3 default, so a field missing from the input stays an
            // empty list, "" or null.
            override fun decode(reader: ProtoReader): PurchaseHistoryResponse {
                val productId = mutableListOf<String>()
                val purchaseJson = mutableListOf<String>()
                val signature = mutableListOf<String>()
                var continuationToken = ""
                var failedResponse: FailedResponse? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each occurrence of tags 1 to 3 appends one element, so list order
                        // follows the order of the input.
                        1 -> productId += ProtoAdapter.STRING.decode(reader)
                        2 -> purchaseJson += ProtoAdapter.STRING.decode(reader)
                        3 -> signature += ProtoAdapter.STRING.decode(reader)
                        // For the single fields 4 and 5, a later occurrence replaces the earlier
                        // value rather than merging with it.
                        4 -> continuationToken = ProtoAdapter.STRING.decode(reader)
                        5 -> failedResponse = FailedResponse.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PurchaseHistoryResponse(
                    productId = productId,
                    purchaseJson = purchaseJson,
                    signature = signature,
                    continuationToken = continuationToken,
                    failedResponse = failedResponse,
                    unknownFields = unknownFields
                )
            }

            // Only the nested FailedResponse goes through its own adapter's redact; the string
            // lists and token are passed on unchanged, and unknown fields are dropped.
            override fun redact(value: PurchaseHistoryResponse): PurchaseHistoryResponse = PurchaseHistoryResponse(
                productId = value.productId,
                purchaseJson = value.purchaseJson,
                signature = value.signature,
                continuationToken = value.continuationToken,
                failedResponse = value.failedResponse?.let(FailedResponse.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
