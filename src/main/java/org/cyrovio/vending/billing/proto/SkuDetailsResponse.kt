/*
 * Models the proto3 reply to a SKU details query, holding lists of SkuDetails and SkuInfo, the
 * flag unknown2 and an optional FailedResponse, and converts it through the ADAPTER in its
 * companion. It is built only through the constructor, which freezes both lists, and decode fills
 * local defaults before calling it. Only field numbers 1, 2, 4 and 6 are recognised, so data under
 * 3, 5 or any other number is kept in unknownFields and written back on encode.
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

class SkuDetailsResponse(
    details: List<SkuDetails>,
    val unknown2: Boolean,
    val failedResponse: FailedResponse?,
    skuInfo: List<SkuInfo>,
    unknownFields: ByteString
) : Message<SkuDetailsResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * These lists are immutable copies made in init, and all other members read them.
     */
    val details: List<SkuDetails>
    val skuInfo: List<SkuInfo>

    /**
     * Always throws, so a changed response must come from the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available")

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, with 0 meaning not computed.
        // Seeding it with the unknown fields keeps it consistent with equals.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + details.hashCode()
        result = result * 37 + unknown2.hashCode()
        result = result * 37 + (failedResponse?.hashCode() ?: 0)
        result = result * 37 + skuInfo.hashCode()
        hashCode = result
        return result
    }

    override fun toString(): String {
        // unknown2 is always printed, while empty lists and a null failedResponse are omitted.
        val result = mutableListOf<String>()
        if (details.isNotEmpty()) result += "details=$details"
        result += "unknown2=$unknown2"
        if (failedResponse != null) result += "failedResponse=$failedResponse"
        if (skuInfo.isNotEmpty()) result += "skuInfo=$skuInfo"
        return result.joinToString(prefix = "SkuDetailsResponse{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkuDetailsResponse) return false
        // Unknown fields are compared before the known ones, so extra tags alone make two
        // responses unequal.
        if (unknownFields != other.unknownFields) return false
        if (details != other.details) return false
        if (unknown2 != other.unknown2) return false
        if (failedResponse != other.failedResponse) return false
        if (skuInfo != other.skuInfo) return false
        return true
    }

    init {
        this.details = immutableCopyOf("details", details)
        this.skuInfo = immutableCopyOf("skuInfo", skuInfo)
    }

    companion object {

        @JvmField
        val ADAPTER: ProtoAdapter<SkuDetailsResponse> = object : ProtoAdapter<SkuDetailsResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            SkuDetailsResponse::class,
            null,
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: SkuDetailsResponse): Int {
                // For example, unknown2 true with everything else empty or null gives 2 bytes
                // (field-2 key plus one varint byte) plus the unknown bytes. false adds nothing,
                // because it is the proto3 default.
                var size = value.unknownFields.size
                size += SkuDetails.ADAPTER.asRepeated().encodedSizeWithTag(1, value.details)
                if(value.unknown2) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.unknown2)
                if(value.failedResponse != null) size += FailedResponse.ADAPTER.encodedSizeWithTag(4, value.failedResponse)
                size += SkuInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, value.skuInfo)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SkuDetailsResponse) {
                // Tags 1, 2, 4 and 6 are written in ascending order, followed by the unknown
                // bytes.
                SkuDetails.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.details)
                if(value.unknown2) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.unknown2)
                if(value.failedResponse != null) FailedResponse.ADAPTER.encodeWithTag(writer, 4, value.failedResponse)
                SkuInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.skuInfo)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writer: fields are emitted from last to first
            override fun encode(writer: ReverseProtoWriter, value: SkuDetailsResponse) {
                // This writer prepends, so writing the unknown bytes first places them after tag 6
                // in the final output.
                writer.writeBytes(value.unknownFields)
                SkuInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.skuInfo)
                if(value.failedResponse != null) FailedResponse.ADAPTER.encodeWithTag(writer, 4, value.failedResponse)
                if(value.unknown2) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.unknown2)
                SkuDetails.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.details)
            }

            override fun decode(reader: ProtoReader): SkuDetailsResponse {
                val details = mutableListOf<SkuDetails>()
                var unknown2 = false
                var failedResponse: FailedResponse? = null
                val skuInfo = mutableListOf<SkuInfo>()
                val token = reader.beginMessage()
                while(true) {
                    // -1 marks the message end. Each tag 1 or 6 record appends one element, a
                    // later tag 2 or 4 overrides an earlier one, and any other tag goes to
                    // readUnknownField.
                    when(val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> details += SkuDetails.ADAPTER.decode(reader)
                        2 -> unknown2 = ProtoAdapter.BOOL.decode(reader)
                        4 -> failedResponse = FailedResponse.ADAPTER.decode(reader)
                        6 -> skuInfo += SkuInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token returns the buffered unknown fields, which are kept for re-encoding.
                return SkuDetailsResponse(
                    details,
                    unknown2,
                    failedResponse,
                    skuInfo,
                    reader.endMessageAndGetUnknownFields(token)
                )
            }

            override fun redact(value: SkuDetailsResponse): SkuDetailsResponse = value
        }
    }
}
