/*
 * Holds the result of consuming a purchase as a Wire proto3 message with two optional nested
 * messages, a purchase item at field 1 and a failure response at field 3, and keeps any
 * unrecognised fields as raw bytes. The companion ADAPTER does all serialisation. decode builds an
 * instance, encodedSize and the two encode methods write it back, and redact strips unknown bytes
 * while redacting the nested messages. Instances are immutable, and the only mutable state is the
 * hash cache inherited from Message.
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
 * The response of consuming a purchase.
 */
class ConsumePurchaseResponse(
    /**
     * The purchase item.
     */
    val purchaseItem: PurchaseItem? = null,

    /**
     * The failed response.
     */
    val failedResponse: FailedResponse? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConsumePurchaseResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are disabled, so a changed copy has to be made by calling the constructor with
     * every field again.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConsumePurchaseResponse) return false
        // Unknown fields count toward equality, so two responses that differ only in unrecognised
        // bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (purchaseItem != other.purchaseItem) return false
        if (failedResponse != other.failedResponse) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero marks the hash as not yet computed, so a hash that happens to come out as 0 is
        // recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (purchaseItem?.hashCode() ?: 0)
            result = result * 37 + (failedResponse?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so a response with neither field prints as
     * ConsumePurchaseResponse{}; unknown fields are never printed.
     */
    override fun toString(): String = buildList {
        purchaseItem?.let { add("purchaseItem=$it") }
        failedResponse?.let { add("failedResponse=$it") }
    }.joinToString(
        prefix = "ConsumePurchaseResponse{", separator = ", ", postfix = "}"
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ConsumePurchaseResponse> = object :
            ProtoAdapter<ConsumePurchaseResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                ConsumePurchaseResponse::class,
                null,
                Syntax.PROTO_3
            ) {
            override fun encodedSize(value: ConsumePurchaseResponse): Int {
                var size = value.unknownFields.size
                // A null field adds 0 bytes, and this total has to match exactly what encode
                // writes, because the writer uses it for length prefixes.
                size += PurchaseItem.ADAPTER.encodedSizeWithTag(1, value.purchaseItem)
                size += FailedResponse.ADAPTER.encodedSizeWithTag(3, value.failedResponse)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ConsumePurchaseResponse) {
                PurchaseItem.ADAPTER.encodeWithTag(writer, 1, value.purchaseItem)
                FailedResponse.ADAPTER.encodeWithTag(writer, 3, value.failedResponse)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in descending order
            // to come out in the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ConsumePurchaseResponse) {
                writer.writeBytes(value.unknownFields)
                FailedResponse.ADAPTER.encodeWithTag(writer, 3, value.failedResponse)
                PurchaseItem.ADAPTER.encodeWithTag(writer, 1, value.purchaseItem)
            }

            override fun decode(reader: ProtoReader): ConsumePurchaseResponse {
                var purchaseItem: PurchaseItem? = null
                var failedResponse: FailedResponse? = null
                // Each tag seen replaces the earlier value, so if field 1 appears twice the later
                // item wins; any tag other than 1 or 3 is collected into unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> purchaseItem = PurchaseItem.ADAPTER.decode(reader)
                        3 -> failedResponse = FailedResponse.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ConsumePurchaseResponse(
                    purchaseItem = purchaseItem,
                    failedResponse = failedResponse,
                    unknownFields = unknownFields
                )
            }

            // The copy drops unknown bytes and passes each nested message through its own
            // adapter's redact, while null fields stay null.
            override fun redact(value: ConsumePurchaseResponse): ConsumePurchaseResponse = ConsumePurchaseResponse(
                purchaseItem = value.purchaseItem?.let(PurchaseItem.ADAPTER::redact),
                failedResponse = value.failedResponse?.let(FailedResponse.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
