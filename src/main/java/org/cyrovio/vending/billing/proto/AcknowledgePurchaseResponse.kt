/*
 * Defines the proto3 reply to an acknowledgement. It carries an optional PurchaseItem (tag 1) and
 * an optional FailedResponse (tag 2), plus any unknown fields. The companion ADAPTER hands each
 * sub-message to that type's own ADAPTER, so this class only decides which tag each one uses and
 * whether it is present. Nothing here stops both fields from being set or both from being null;
 * callers have to check each one.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Both fields default to null, and null means not present on the wire.
 */
class AcknowledgePurchaseResponse(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.PurchaseItem#ADAPTER",
    )
    @JvmField
    val purchaseItem: PurchaseItem? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.FailedResponse#ADAPTER",
    )
    @JvmField
    val failedResponse: FailedResponse? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AcknowledgePurchaseResponse, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError()
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AcknowledgePurchaseResponse) return false
        if (unknownFields != other.unknownFields) return false
        // This comparison relies on PurchaseItem's and FailedResponse's own equals, so two
        // responses are equal only if their nested contents and unknown fields match.
        if (purchaseItem != other.purchaseItem) return false
        if (failedResponse != other.failedResponse) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field counts as 0 in the hash. The result is cached in super.hashCode, and a
            // final value of 0 is computed again on each call.
            result = result * 37 + (purchaseItem?.hashCode() ?: 0)
            result = result * 37 + (failedResponse?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a response with neither field set prints as
        // "AcknowledgePurchaseResponse{}".
        if (purchaseItem != null) result += """purchaseItem=$purchaseItem"""
        if (failedResponse != null) result += """failedResponse=$failedResponse"""
        return result.joinToString(prefix = "AcknowledgePurchaseResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AcknowledgePurchaseResponse> = object : ProtoAdapter<AcknowledgePurchaseResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            AcknowledgePurchaseResponse::class,
            null,
            Syntax.PROTO_3,
            null,
        ) {
            override fun encodedSize(value: AcknowledgePurchaseResponse): Int {
                var size = value.unknownFields.size
                // A nested message's size with its tag includes its key and length prefix as well
                // as the body, which is why the nested ADAPTER computes it instead of this code.
                if (value.purchaseItem != null) size += PurchaseItem.ADAPTER.encodedSizeWithTag(1, value.purchaseItem)
                if (value.failedResponse != null) size += FailedResponse.ADAPTER.encodedSizeWithTag(2, value.failedResponse)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AcknowledgePurchaseResponse) {
                if (value.purchaseItem != null) PurchaseItem.ADAPTER.encodeWithTag(writer, 1, value.purchaseItem)
                if (value.failedResponse != null) FailedResponse.ADAPTER.encodeWithTag(writer, 2, value.failedResponse)
                writer.writeBytes(value.unknownFields)
            }

            // Tags are written in reverse order because ReverseProtoWriter adds bytes from the
            // back. The unknown fields go first here so that they end up last, matching the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: AcknowledgePurchaseResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.failedResponse != null) FailedResponse.ADAPTER.encodeWithTag(writer, 2, value.failedResponse)
                if (value.purchaseItem != null) PurchaseItem.ADAPTER.encodeWithTag(writer, 1, value.purchaseItem)
            }

            override fun decode(reader: ProtoReader): AcknowledgePurchaseResponse {
                // Both fields start as null, so a message that lacks a tag decodes to null for
                // that field.
                var purchaseItem: PurchaseItem? = null
                var failedResponse: FailedResponse? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        // A repeated tag 1 or tag 2 replaces the earlier value rather than merging
                        // with it.
                        1 -> purchaseItem = PurchaseItem.ADAPTER.decode(reader)
                        2 -> failedResponse = FailedResponse.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The unknown fields are collected only after the loop has read to the end of the
                // message.
                return AcknowledgePurchaseResponse(
                    purchaseItem = purchaseItem,
                    failedResponse = failedResponse,
                    unknownFields = reader.endMessageAndGetUnknownFields(token),
                )
            }

            override fun redact(value: AcknowledgePurchaseResponse): AcknowledgePurchaseResponse = value
        }
    }
}
