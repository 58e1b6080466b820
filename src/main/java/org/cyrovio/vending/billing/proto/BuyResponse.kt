/*
 * Wraps a single proto3 string, deliveryToken, at tag 55, whose default is the empty string rather
 * than null. The companion ADAPTER leaves the default out when it sizes and encodes, reads the
 * token with forEachTag when decoding, and drops unknown bytes when redacting. Equality and
 * hashing cover both the token and the unknown fields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class BuyResponse(
    @field:WireField(tag = 55, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val deliveryToken: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BuyResponse, Nothing>(ADAPTER, unknownFields) {
    // This message has no builder
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BuyResponse) return false
        // If the raw unknown bytes differ, the responses are unequal even when their tokens match.
        if (unknownFields != other.unknownFields) return false
        if (deliveryToken != other.deliveryToken) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field; a value of 0 is recomputed on
        // every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + deliveryToken.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike nullable fields, the token is always printed, including when it holds the default
        // value.
        result += """deliveryToken=${sanitize(deliveryToken)}"""
        return result.joinToString(prefix = "BuyResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BuyResponse> = object : ProtoAdapter<BuyResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            BuyResponse::class,
            null,
            Syntax.PROTO_3,
        ) {
            override fun encodedSize(value: BuyResponse): Int {
                var size = value.unknownFields.size
                // In proto3 the default value is not written, so BuyResponse() has an encoded size
                // of just its unknown bytes, which is 0 when there are none.
                if (value.deliveryToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(55, value.deliveryToken)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BuyResponse) {
                if (value.deliveryToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 55, value.deliveryToken)
                writer.writeBytes(value.unknownFields)
            }

            // The order is the reverse of the forward encode, so the two writers produce the same
            // bytes.
            override fun encode(writer: ReverseProtoWriter, value: BuyResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.deliveryToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 55, value.deliveryToken)
            }

            override fun decode(reader: ProtoReader): BuyResponse {
                var deliveryToken: String = ""
                // forEachTag reads until the end of the message and returns the skipped fields as
                // unknownFields; if tag 55 never appears, the token stays at the default.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        55 -> deliveryToken = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BuyResponse(
                    deliveryToken = deliveryToken,
                    unknownFields = unknownFields
                )
            }

            // The token is copied unchanged, and only the unknown fields are cleared.
            override fun redact(value: BuyResponse): BuyResponse = BuyResponse(
                deliveryToken = value.deliveryToken,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
