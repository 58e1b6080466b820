/*
 * Defines a protobuf message with a string in field 1 and an optional SkuInfo submessage in field
 * 4, plus the Wire adapter that measures, writes and reads it. The string follows proto3 default
 * rules: an empty value is never written, and decoding gives an empty string when field 1 is
 * missing. Bytes for other field numbers, including 2 and 3, are kept in unknownFields and written
 * after the known fields. Equality, hashing and toString all work from these two fields and the
 * kept bytes.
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

class SkuDetails(
    val skuDetails: String,
    val skuInfo: SkuInfo?,
    unknownFields: ByteString,
) : Message<SkuDetails, Nothing>(ADAPTER, unknownFields) {

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SkuDetails> =
            object : ProtoAdapter<SkuDetails>(
                FieldEncoding.LENGTH_DELIMITED,
                SkuDetails::class,
                null,
                Syntax.PROTO_3,
                null
            ) {
                override fun encodedSize(value: SkuDetails): Int {
                    var size = value.unknownFields.size
                    // The empty-string check is the proto3 default test. A non-empty value adds
                    // one tag byte, a length varint and its UTF-8 bytes.
                    if (value.skuDetails != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                        1,
                        value.skuDetails
                    )
                    if (value.skuInfo != null) size += SkuInfo.ADAPTER.encodedSizeWithTag(
                        4,
                        value.skuInfo
                    )
                    return size
                }

                override fun encode(writer: ProtoWriter, value: SkuDetails) {
                    if (value.skuDetails != "") ProtoAdapter.STRING.encodeWithTag(
                        writer,
                        1,
                        value.skuDetails
                    )
                    if (value.skuInfo != null) SkuInfo.ADAPTER.encodeWithTag(
                        writer,
                        4,
                        value.skuInfo
                    )
                    writer.writeBytes(value.unknownFields)
                }

                // Runs in the reverse order of the forward encoder, so the finished bytes still
                // read field 1, field 4, then unknown bytes.
                override fun encode(writer: ReverseProtoWriter, value: SkuDetails) {
                    writer.writeBytes(value.unknownFields)
                    if (value.skuInfo != null) SkuInfo.ADAPTER.encodeWithTag(
                        writer,
                        4,
                        value.skuInfo
                    )
                    if (value.skuDetails != "") ProtoAdapter.STRING.encodeWithTag(
                        writer,
                        1,
                        value.skuDetails
                    )
                }

                override fun decode(reader: ProtoReader): SkuDetails {
                    // Starts at the proto3 default, so input without field 1 produces an empty
                    // string, not null. A repeated field 1 or 4 keeps the last value read.
                    var skuDetails = ""
                    var skuInfo: SkuInfo? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> skuDetails = ProtoAdapter.STRING.decode(reader)
                            4 -> skuInfo = SkuInfo.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SkuDetails(
                        skuDetails = skuDetails,
                        skuInfo = skuInfo,
                        unknownFields = unknownFields
                    )
                }

                override fun redact(value: SkuDetails): SkuDetails = value
            }
    }

    override fun newBuilder(): Nothing = throw NotImplementedError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkuDetails) return false
        if (unknownFields != other.unknownFields) return false
        if (skuDetails != other.skuDetails) return false
        if (skuInfo != other.skuInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // Reuses the cached slot from Message, which is computed only while it is still zero.
        // skuDetails is never null and is hashed directly, while a null skuInfo adds 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + skuDetails.hashCode()
            result = result * 37 + (skuInfo?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // skuDetails is always printed, even when empty; skuInfo appears only when present.
        result += """skuDetails=$skuDetails"""
        skuInfo?.apply { result += """skuInfo=$this""" }
        return result.joinToString(prefix = "SkuDetails{", separator = ", ", postfix = "}")
    }
}
