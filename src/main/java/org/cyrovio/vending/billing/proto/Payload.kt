/*
 * Defines a protobuf message that carries up to twelve optional nested responses, each under its
 * own field number, with a companion ADAPTER that converts it to and from wire bytes. Decoding
 * walks the tags with forEachTag, stores each recognized nested message, and collects all other
 * tags as raw unknownFields. Both encode methods write those unknownFields back unchanged, so a
 * decode-then-encode round trip keeps data this class does not model. equals, hashCode and
 * toString each use the twelve nested fields, and hashCode caches its result in the inherited
 * hashCode property. Instances are immutable with no builder, so new ones come only from the
 * constructor, decode or redact.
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
import org.cyrovio.vending.delivery.proto.DeliveryResponse
import org.cyrovio.vending.enterprise.proto.EnterpriseClientPolicyResponse
import org.cyrovio.vending.licensing.proto.LicenseCheckV1Response
import org.cyrovio.vending.licensing.proto.LicenseCheckV2Response
import org.cyrovio.vending.proto.UploadDeviceConfigResponse

/**
 * Each nested property is null when its field was absent from the input, and unknownFields holds
 * the bytes of every tag that decode does not list, kept in the order they were read.
 */
class Payload(
    val detailsResponse: DetailsResponse?,
    val buyResponse: BuyResponse?,
    val deliveryResponse: DeliveryResponse?,
    val uploadDeviceConfigResponse: UploadDeviceConfigResponse?,
    val consumePurchaseResponse: ConsumePurchaseResponse?,
    val purchaseHistoryResponse: PurchaseHistoryResponse?,
    val licenseV1Response: LicenseCheckV1Response?,
    val skuDetailsResponse: SkuDetailsResponse?,
    val acquireResponse: AcquireResponse?,
    val enterpriseClientPolicyResponse: EnterpriseClientPolicyResponse?,
    val acknowledgePurchaseResponse: AcknowledgePurchaseResponse?,
    val licenseV2Response: LicenseCheckV2Response?,
    unknownFields: ByteString
) : Message<Payload, Nothing>(ADAPTER, unknownFields) {
    // This message has no builder
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for Payload")

    /**
     * Checks unknownFields before the nested responses, so two payloads decoded from bytes that
     * differ only in unrecognized fields compare unequal even when all twelve responses match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Payload) return false
        if (unknownFields != other.unknownFields) return false
        if (detailsResponse != other.detailsResponse) return false
        if (buyResponse != other.buyResponse) return false
        if (deliveryResponse != other.deliveryResponse) return false
        if (uploadDeviceConfigResponse != other.uploadDeviceConfigResponse) return false
        if (consumePurchaseResponse != other.consumePurchaseResponse) return false
        if (purchaseHistoryResponse != other.purchaseHistoryResponse) return false
        if (licenseV1Response != other.licenseV1Response) return false
        if (skuDetailsResponse != other.skuDetailsResponse) return false
        if (acquireResponse != other.acquireResponse) return false
        if (enterpriseClientPolicyResponse != other.enterpriseClientPolicyResponse) return false
        if (acknowledgePurchaseResponse != other.acknowledgePurchaseResponse) return false
        if (licenseV2Response != other.licenseV2Response) return false
        return true
    }

    /**
     * Memoizes into the inherited hashCode field, with 0 meaning not yet computed; a payload whose
     * combined hash really is 0 is recomputed on each call, which yields the same value.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, or 0 for null, wrapping
            // on Int overflow; with unknownFields hash h and only detailsResponse set to hash d,
            // the result is (h*37+d)*37^11 modulo 2^32.
            result = result * 37 + (detailsResponse?.hashCode() ?: 0)
            result = result * 37 + (buyResponse?.hashCode() ?: 0)
            result = result * 37 + (deliveryResponse?.hashCode() ?: 0)
            result = result * 37 + (uploadDeviceConfigResponse?.hashCode() ?: 0)
            result = result * 37 + (consumePurchaseResponse?.hashCode() ?: 0)
            result = result * 37 + (purchaseHistoryResponse?.hashCode() ?: 0)
            result = result * 37 + (licenseV1Response?.hashCode() ?: 0)
            result = result * 37 + (skuDetailsResponse?.hashCode() ?: 0)
            result = result * 37 + (acquireResponse?.hashCode() ?: 0)
            result = result * 37 + (enterpriseClientPolicyResponse?.hashCode() ?: 0)
            result = result * 37 + (acknowledgePurchaseResponse?.hashCode() ?: 0)
            result = result * 37 + (licenseV2Response?.hashCode() ?: 0)
            // Safe to store without locking in the sense that every thread computes the same value
            // from the same immutable fields, so a race only repeats work.
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, in declaration order, and leaves out unknownFields; with only
     * buyResponse set the output is "Payload{buyResponse=...}", and with none set it is
     * "Payload{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (detailsResponse != null) result += """detailsResponse=$detailsResponse"""
        if (buyResponse != null) result += """buyResponse=$buyResponse"""
        if (deliveryResponse != null) result += """deliveryResponse=$deliveryResponse"""
        if (uploadDeviceConfigResponse != null) result += """uploadDeviceConfigResponse=$uploadDeviceConfigResponse"""
        if (consumePurchaseResponse != null) result += """consumePurchaseResponse=$consumePurchaseResponse"""
        if (purchaseHistoryResponse != null) result += """purchaseHistoryResponse=$purchaseHistoryResponse"""
        if (licenseV1Response != null) result += """licenseV1Response=$licenseV1Response"""
        if (skuDetailsResponse != null) result += """skuDetailsResponse=$skuDetailsResponse"""
        if (acquireResponse != null) result += """acquireResponse=$acquireResponse"""
        if (enterpriseClientPolicyResponse != null) result += """enterpriseClientPolicyResponse=$enterpriseClientPolicyResponse"""
        if (acknowledgePurchaseResponse != null) result += """acknowledgePurchaseResponse=$acknowledgePurchaseResponse"""
        if (licenseV2Response != null) result += """licenseV2Response=$licenseV2Response"""
        return result.joinToString(prefix = "Payload{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * LENGTH_DELIMITED because a Payload nested inside another message is written as a
         * length-prefixed block; the adapter follows proto3 rules.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Payload> = object : ProtoAdapter<Payload>(
            FieldEncoding.LENGTH_DELIMITED,
            Payload::class,
            null,
            Syntax.PROTO_3,
            null
        ) {
            // Must agree byte for byte with both encode methods, since a writer that reserves a
            // length prefix for this message relies on it.
            override fun encodedSize(value: Payload): Int {
                // Starts from the raw unknown bytes because encode appends them verbatim after the
                // known fields.
                var size = value.unknownFields.size
                // encodedSizeWithTag returns 0 for a null value and otherwise counts the tag, the
                // length prefix and the nested message, so absent fields add nothing.
                size += DetailsResponse.ADAPTER.encodedSizeWithTag(2, value.detailsResponse)
                size += BuyResponse.ADAPTER.encodedSizeWithTag(4, value.buyResponse)
                size += DeliveryResponse.ADAPTER.encodedSizeWithTag(21, value.deliveryResponse)
                size += UploadDeviceConfigResponse.ADAPTER.encodedSizeWithTag(28, value.uploadDeviceConfigResponse)
                size += ConsumePurchaseResponse.ADAPTER.encodedSizeWithTag(30, value.consumePurchaseResponse)
                size += PurchaseHistoryResponse.ADAPTER.encodedSizeWithTag(67, value.purchaseHistoryResponse)
                size += LicenseCheckV1Response.ADAPTER.encodedSizeWithTag(76, value.licenseV1Response)
                size += SkuDetailsResponse.ADAPTER.encodedSizeWithTag(82, value.skuDetailsResponse)
                size += AcquireResponse.ADAPTER.encodedSizeWithTag(94, value.acquireResponse)
                size += EnterpriseClientPolicyResponse.ADAPTER.encodedSizeWithTag(
                    135,
                    value.enterpriseClientPolicyResponse
                )
                size += AcknowledgePurchaseResponse.ADAPTER.encodedSizeWithTag(140, value.acknowledgePurchaseResponse)
                // Field numbers above 15 need a two-byte tag; for 173 with wire type 2 the tag
                // varint is (173 shl 3) or 2 = 1386, which takes two bytes, while fields 2 and 4
                // take one.
                size += LicenseCheckV2Response.ADAPTER.encodedSizeWithTag(173, value.licenseV2Response)
                return size
            }

            // Writes fields in ascending field-number order; encodeWithTag skips null values, so
            // only present responses reach the output.
            override fun encode(writer: ProtoWriter, value: Payload) {
                DetailsResponse.ADAPTER.encodeWithTag(writer, 2, value.detailsResponse)
                BuyResponse.ADAPTER.encodeWithTag(writer, 4, value.buyResponse)
                DeliveryResponse.ADAPTER.encodeWithTag(writer, 21, value.deliveryResponse)
                UploadDeviceConfigResponse.ADAPTER.encodeWithTag(writer, 28, value.uploadDeviceConfigResponse)
                ConsumePurchaseResponse.ADAPTER.encodeWithTag(writer, 30, value.consumePurchaseResponse)
                PurchaseHistoryResponse.ADAPTER.encodeWithTag(writer, 67, value.purchaseHistoryResponse)
                LicenseCheckV1Response.ADAPTER.encodeWithTag(writer, 76, value.licenseV1Response)
                SkuDetailsResponse.ADAPTER.encodeWithTag(writer, 82, value.skuDetailsResponse)
                AcquireResponse.ADAPTER.encodeWithTag(writer, 94, value.acquireResponse)
                EnterpriseClientPolicyResponse.ADAPTER.encodeWithTag(writer, 135, value.enterpriseClientPolicyResponse)
                AcknowledgePurchaseResponse.ADAPTER.encodeWithTag(writer, 140, value.acknowledgePurchaseResponse)
                LicenseCheckV2Response.ADAPTER.encodeWithTag(writer, 173, value.licenseV2Response)
                // Unknown fields go last, after all known fields, so their relative order from the
                // input is kept but their position among known fields is not.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so these calls run in
            // the exact reverse of the forward encode to give identical bytes; any field added to
            // one method must be added at the mirrored position in the other.
            override fun encode(writer: ReverseProtoWriter, value: Payload) {
                writer.writeBytes(value.unknownFields)
                LicenseCheckV2Response.ADAPTER.encodeWithTag(writer, 173, value.licenseV2Response)
                AcknowledgePurchaseResponse.ADAPTER.encodeWithTag(writer, 140, value.acknowledgePurchaseResponse)
                EnterpriseClientPolicyResponse.ADAPTER.encodeWithTag(writer, 135, value.enterpriseClientPolicyResponse)
                AcquireResponse.ADAPTER.encodeWithTag(writer, 94, value.acquireResponse)
                SkuDetailsResponse.ADAPTER.encodeWithTag(writer, 82, value.skuDetailsResponse)
                LicenseCheckV1Response.ADAPTER.encodeWithTag(writer, 76, value.licenseV1Response)
                PurchaseHistoryResponse.ADAPTER.encodeWithTag(writer, 67, value.purchaseHistoryResponse)
                ConsumePurchaseResponse.ADAPTER.encodeWithTag(writer, 30, value.consumePurchaseResponse)
                UploadDeviceConfigResponse.ADAPTER.encodeWithTag(writer, 28, value.uploadDeviceConfigResponse)
                DeliveryResponse.ADAPTER.encodeWithTag(writer, 21, value.deliveryResponse)
                BuyResponse.ADAPTER.encodeWithTag(writer, 4, value.buyResponse)
                DetailsResponse.ADAPTER.encodeWithTag(writer, 2, value.detailsResponse)
            }

            // Every local starts as null so a field missing from the input stays null in the
            // result; if a tag appears twice, the later nested message replaces the earlier one
            // rather than merging.
            override fun decode(reader: ProtoReader): Payload {
                var detailsResponse: DetailsResponse? = null
                var buyResponse: BuyResponse? = null
                var deliveryResponse: DeliveryResponse? = null
                var uploadDeviceConfigResponse: UploadDeviceConfigResponse? = null
                var consumePurchaseResponse: ConsumePurchaseResponse? = null
                var purchaseHistoryResponse: PurchaseHistoryResponse? = null
                var licenseV1Response: LicenseCheckV1Response? = null
                var skuDetailsResponse: SkuDetailsResponse? = null
                var acquireResponse: AcquireResponse? = null
                var enterpriseClientPolicyResponse: EnterpriseClientPolicyResponse? = null
                var acknowledgePurchaseResponse: AcknowledgePurchaseResponse? = null
                var licenseV2Response: LicenseCheckV2Response? = null
                // forEachTag reads tags until the end of this message and returns the bytes
                // collected by readUnknownField calls as a ByteString, which becomes the new
                // payload's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each nested ADAPTER.decode reads the length-prefixed nested message at
                        // the reader's position; the tag numbers here must match those in
                        // encodedSize and both encode methods, or a field would decode into
                        // unknownFields instead.
                        2 -> detailsResponse = DetailsResponse.ADAPTER.decode(reader)
                        4 -> buyResponse = BuyResponse.ADAPTER.decode(reader)
                        21 -> deliveryResponse = DeliveryResponse.ADAPTER.decode(reader)
                        28 -> uploadDeviceConfigResponse = UploadDeviceConfigResponse.ADAPTER.decode(reader)
                        30 -> consumePurchaseResponse = ConsumePurchaseResponse.ADAPTER.decode(reader)
                        67 -> purchaseHistoryResponse = PurchaseHistoryResponse.ADAPTER.decode(reader)
                        76 -> licenseV1Response = LicenseCheckV1Response.ADAPTER.decode(reader)
                        82 -> skuDetailsResponse = SkuDetailsResponse.ADAPTER.decode(reader)
                        94 -> acquireResponse = AcquireResponse.ADAPTER.decode(reader)
                        // Tags 135, 140 and 173 sit far above the others, which does not matter
                        // for decoding because the when matches on the number alone.
                        135 -> enterpriseClientPolicyResponse = EnterpriseClientPolicyResponse.ADAPTER.decode(reader)
                        140 -> acknowledgePurchaseResponse = AcknowledgePurchaseResponse.ADAPTER.decode(reader)
                        173 -> licenseV2Response = LicenseCheckV2Response.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Known fields and unknown bytes are assembled only after the whole message has
                // been read, so a failure while reading any tag produces no partial payload.
                return Payload(
                    detailsResponse = detailsResponse,
                    buyResponse = buyResponse,
                    deliveryResponse = deliveryResponse,
                    uploadDeviceConfigResponse = uploadDeviceConfigResponse,
                    consumePurchaseResponse = consumePurchaseResponse,
                    purchaseHistoryResponse = purchaseHistoryResponse,
                    licenseV1Response = licenseV1Response,
                    skuDetailsResponse = skuDetailsResponse,
                    acquireResponse = acquireResponse,
                    enterpriseClientPolicyResponse = enterpriseClientPolicyResponse,
                    acknowledgePurchaseResponse = acknowledgePurchaseResponse,
                    licenseV2Response = licenseV2Response,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is dropped; every nested response is passed through as the same
            // object, not redacted by its own adapter, so any sensitive content inside those
            // responses stays in the result.
            override fun redact(value: Payload): Payload = Payload(
                detailsResponse = value.detailsResponse,
                buyResponse = value.buyResponse,
                deliveryResponse = value.deliveryResponse,
                uploadDeviceConfigResponse = value.uploadDeviceConfigResponse,
                consumePurchaseResponse = value.consumePurchaseResponse,
                purchaseHistoryResponse = value.purchaseHistoryResponse,
                licenseV1Response = value.licenseV1Response,
                skuDetailsResponse = value.skuDetailsResponse,
                acquireResponse = value.acquireResponse,
                enterpriseClientPolicyResponse = value.enterpriseClientPolicyResponse,
                acknowledgePurchaseResponse = value.acknowledgePurchaseResponse,
                licenseV2Response = value.licenseV2Response,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
