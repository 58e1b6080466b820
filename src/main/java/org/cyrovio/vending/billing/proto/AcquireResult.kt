/*
 * Holds a result message with a repeated purchase item list (tag 3), an optional owned purchase
 * (8), a signature string (9) and an optional purchase response (10), and converts it to and from
 * protobuf bytes through the companion ADAPTER. Decoding reads tags one at a time into locals and
 * then builds one instance. Encoding writes the known fields and then the retained unknown-field
 * bytes, in the opposite order when a ReverseProtoWriter is used. Equality and the cached hash
 * cover every field plus those unknown bytes.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Every parameter defaults to its proto3 zero value, so an instance built with no arguments
 * encodes to zero bytes.
 */
class AcquireResult(
    purchaseItem: List<PurchaseItem> = emptyList(),
    @field:WireField(
        tag = 8,
        adapter = "org.cyrovio.vending.billing.proto.OwnedPurchase#ADAPTER",
    )
    @JvmField
    val ownedPurchase: OwnedPurchase? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val signature: String = "",
    @field:WireField(
        tag = 10,
        adapter = "org.cyrovio.vending.billing.proto.PurchaseResponse#ADAPTER",
    )
    @JvmField
    val purchaseResponse: PurchaseResponse? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AcquireResult, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared in the body rather than in the constructor, so the incoming list goes through
     * immutableCopyOf before it is exposed.
     */
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.PurchaseItem#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val purchaseItem: List<PurchaseItem> = immutableCopyOf("purchaseItem", purchaseItem)

    /**
     * Always throws; build instances with the constructor's named arguments or with
     * ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a compatibility build. See https://square.github.io/wire/wire_compiler/#runtime-library-compatibility")

    /**
     * Unknown-field bytes are compared first, so two results with identical known fields but
     * different unrecognized tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AcquireResult) return false
        if (unknownFields != other.unknownFields) return false
        if (purchaseItem != other.purchaseItem) return false
        if (ownedPurchase != other.ownedPurchase) return false
        if (signature != other.signature) return false
        if (purchaseResponse != other.purchaseResponse) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * combined value that is itself 0 is recomputed on every call. Each field is folded in with
     * multiplier 37, and a null message adds 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + purchaseItem.hashCode()
            result = result * 37 + (ownedPurchase?.hashCode() ?: 0)
            result = result * 37 + signature.hashCode()
            result = result * 37 + (purchaseResponse?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (purchaseItem.isNotEmpty()) result += """purchaseItem=$purchaseItem"""
        if (ownedPurchase != null) result += """ownedPurchase=$ownedPurchase"""
        // The signature is listed even when empty, so a default instance prints as
        // AcquireResult{signature=}.
        result += """signature=$signature"""
        if (purchaseResponse != null) result += """purchaseResponse=$purchaseResponse"""
        return result.joinToString(prefix = "AcquireResult{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AcquireResult> = object : ProtoAdapter<AcquireResult>(
            FieldEncoding.LENGTH_DELIMITED,
            AcquireResult::class,
            null,
            Syntax.PROTO_3,
            null
        ) {
            // Must agree with encode: null messages and an empty list add nothing, and an empty
            // signature is skipped. For signature "ab" the cost is one key byte (9 shl 3 or 2 =
            // 74, under 128), one length byte and two data bytes, 4 in all.
            override fun encodedSize(value: AcquireResult): Int {
                var size = value.unknownFields.size
                size += PurchaseItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.purchaseItem)
                size += OwnedPurchase.ADAPTER.encodedSizeWithTag(8, value.ownedPurchase)
                if (value.signature != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.signature)
                size += PurchaseResponse.ADAPTER.encodedSizeWithTag(10, value.purchaseResponse)
                return size
            }

            // Writes fields in ascending tag order and appends the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: AcquireResult) {
                PurchaseItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.purchaseItem)
                OwnedPurchase.ADAPTER.encodeWithTag(writer, 8, value.ownedPurchase)
                if (value.signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.signature)
                PurchaseResponse.ADAPTER.encodeWithTag(writer, 10, value.purchaseResponse)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backwards, so the steps run in the
            // opposite order to give the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: AcquireResult) {
                writer.writeBytes(value.unknownFields)
                PurchaseResponse.ADAPTER.encodeWithTag(writer, 10, value.purchaseResponse)
                if (value.signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.signature)
                OwnedPurchase.ADAPTER.encodeWithTag(writer, 8, value.ownedPurchase)
                PurchaseItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.purchaseItem)
            }

            // Each singular field keeps the last value seen for its tag, while every tag-3 entry
            // appends one PurchaseItem. The list is created only when the first item arrives, and
            // orEmpty turns a list that never appeared into an empty one.
            override fun decode(reader: ProtoReader): AcquireResult {
                var purchaseItem: MutableList<PurchaseItem>? = null
                var ownedPurchase: OwnedPurchase? = null
                var signature: String = ""
                var purchaseResponse: PurchaseResponse? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        3 -> (purchaseItem
                            ?: mutableListOf<PurchaseItem>().also {
                                purchaseItem = it
                            }) += PurchaseItem.ADAPTER.decode(reader)

                        8 -> ownedPurchase = OwnedPurchase.ADAPTER.decode(reader)
                        9 -> signature = ProtoAdapter.STRING.decode(reader)
                        10 -> purchaseResponse = PurchaseResponse.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AcquireResult(
                    purchaseItem = purchaseItem.orEmpty(),
                    ownedPurchase = ownedPurchase,
                    signature = signature,
                    purchaseResponse = purchaseResponse,
                    unknownFields = unknownFields
                )
            }

            // Nested messages are redacted recursively and unknown bytes are dropped; the
            // signature is copied unchanged.
            override fun redact(value: AcquireResult): AcquireResult = AcquireResult(
                purchaseItem = value.purchaseItem.redactElements(PurchaseItem.ADAPTER),
                ownedPurchase = value.ownedPurchase?.let(OwnedPurchase.ADAPTER::redact),
                signature = value.signature,
                purchaseResponse = value.purchaseResponse?.let(PurchaseResponse.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
