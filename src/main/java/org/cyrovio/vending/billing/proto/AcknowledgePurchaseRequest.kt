/*
 * Defines an immutable proto3 message holding two strings, purchaseToken (tag 1) and
 * developerPayload (tag 2), plus any unknown fields that were read. The companion ADAPTER does the
 * encoding and decoding and is passed to the Message base class. Decoding collects the fields into
 * locals and then builds a new instance, and encoding reads that instance back out. Empty strings
 * are treated as absent, so the empty string and a missing field come out the same on the wire.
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
 * Both strings are required, non-null constructor arguments, while unknownFields defaults to
 * empty; ADAPTER.decode fills in "" for any field that is not on the wire.
 */
class AcknowledgePurchaseRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    val purchaseToken: String,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    val developerPayload: String,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AcknowledgePurchaseRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder type is Nothing, so there is no builder to return; construct a new instance with
     * the changed values instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError()
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AcknowledgePurchaseRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (purchaseToken != other.purchaseToken) return false
        if (developerPayload != other.developerPayload) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // super.hashCode serves as a cache where 0 means not yet computed, so a hash that really
        // works out to 0 is computed again on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + purchaseToken.hashCode()
            result = result * 37 + developerPayload.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are printed even when empty, unlike the null checks in the other messages'
        // toString.
        result += """purchaseToken=${purchaseToken}"""
        result += """developerPayload=${developerPayload}"""
        return result.joinToString(prefix = "AcknowledgePurchaseRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AcknowledgePurchaseRequest> = object : ProtoAdapter<AcknowledgePurchaseRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            AcknowledgePurchaseRequest::class,
            null,
            Syntax.PROTO_3,
            null,
        ) {
            // The size must match what encode writes. For example, purchaseToken "abc" costs 1 key
            // byte + 1 length byte + 3 data bytes = 5, and an empty developerPayload adds 0.
            override fun encodedSize(value: AcknowledgePurchaseRequest): Int {
                var size = value.unknownFields.size
                if (value.purchaseToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.purchaseToken)
                if (value.developerPayload != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.developerPayload)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AcknowledgePurchaseRequest) {
                if (value.purchaseToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.purchaseToken)
                if (value.developerPayload != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.developerPayload)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills from the end, so the steps run in the opposite order to the
            // forward encode; the bytes still come out as tag 1, tag 2, then unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: AcknowledgePurchaseRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.developerPayload != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.developerPayload)
                if (value.purchaseToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.purchaseToken)
            }

            override fun decode(reader: ProtoReader): AcknowledgePurchaseRequest {
                // These defaults are the proto3 identity values, matching what encode leaves out.
                var purchaseToken: String = ""
                var developerPayload: String = ""
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        // If a tag appears more than once, the last value read wins.
                        1 -> purchaseToken = ProtoAdapter.STRING.decode(reader)
                        2 -> developerPayload = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields must be called after the loop has reached the end
                // (-1) so that the skipped fields are collected and kept for re-encoding.
                return AcknowledgePurchaseRequest(
                    purchaseToken = purchaseToken,
                    developerPayload = developerPayload,
                    unknownFields = reader.endMessageAndGetUnknownFields(token),
                )
            }

            override fun redact(value: AcknowledgePurchaseRequest): AcknowledgePurchaseRequest = value
        }
    }
}
