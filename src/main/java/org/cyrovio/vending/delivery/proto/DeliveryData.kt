/*
 * Defines a proto2 message with an optional unsigned byte count under tag 1, an optional URL
 * string under tag 3 and a repeated list of SplitDeliveryData under tag 15, plus preserved unknown
 * fields. The companion ADAPTER sizes, writes and reads these three tags and hands each list
 * element to SplitDeliveryData.ADAPTER. Its decode appends one element for each tag-15 entry and
 * then builds the immutable instance through the constructor.
 */
package org.cyrovio.vending.delivery.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * splitPackages is a plain constructor parameter, not a property; the stored list is set up from
 * it in the class body below.
 */
class DeliveryData(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#UINT32"
        )
        @JvmField
        val baseBytes: Int? = null,

        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val baseUrl: String? = null,
        splitPackages: List<SplitDeliveryData> = emptyList(),

        unknownFields: ByteString = ByteString.EMPTY
) : Message<DeliveryData, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Repeated field: each element is written as its own tag-15 entry, and an empty list writes
     * nothing.
     */
    @field:WireField(
            tag = 15,
            adapter = "org.cyrovio.vending.delivery.proto.SplitDeliveryData#ADAPTER",
            label = WireField.Label.REPEATED
    )
    /**
     * Initialised through Wire's immutableCopyOf under the name splitPackages, so the stored list
     * is not the caller's mutable list.
     */
    @JvmField
    val splitPackages: List<SplitDeliveryData> = immutableCopyOf("splitPackages", splitPackages)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeliveryData) return false
        if (unknownFields != other.unknownFields) return false
        if (baseBytes != other.baseBytes) return false
        if (baseUrl != other.baseUrl) return false
        if (splitPackages != other.splitPackages) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Same cached-hash scheme, where 0 means not yet computed; with both scalars null the
            // result is 50,653 times the unknown-field hash plus the list's element-wise hash.
            result = result * 37 + (baseBytes?.hashCode() ?: 0)
            result = result * 37 + (baseUrl?.hashCode() ?: 0)
            result = result * 37 + splitPackages.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (baseBytes != null) result += """baseBytes=$baseBytes"""
        if (baseUrl != null) result += """baseUrl=$baseUrl"""
        // An empty list is left out of the output, just as a null scalar is.
        if (splitPackages.isNotEmpty()) result += """splitPackages=$splitPackages"""
        return result.joinToString(prefix = "DeliveryData{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeliveryData> = object : ProtoAdapter<DeliveryData>(
                FieldEncoding.LENGTH_DELIMITED,
                DeliveryData::class,
                null,
                Syntax.PROTO_2,
                null
        ) {
            override fun encodedSize(value: DeliveryData): Int {
                var size = value.unknownFields.size
                // Example: baseBytes = 300 costs 3 bytes, one key byte plus a two-byte varint, and
                // a 10-character ASCII baseUrl costs 12 bytes: one key byte, one length byte and
                // 10 bytes of text.
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.baseBytes)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.baseUrl)
                size += SplitDeliveryData.ADAPTER.asRepeated().encodedSizeWithTag(15, value.splitPackages)
                return size
            }

            // The forward order is tags 1, 3 and 15, then the unknown bytes; the reverse encoder
            // below runs the same steps backwards to give identical output.
            override fun encode(writer: ProtoWriter, value: DeliveryData) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.baseBytes)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.baseUrl)
                SplitDeliveryData.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.splitPackages)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DeliveryData) {
                writer.writeBytes(value.unknownFields)
                SplitDeliveryData.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.splitPackages)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.baseUrl)
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.baseBytes)
            }

            override fun decode(reader: ProtoReader): DeliveryData {
                var baseBytes: Int? = null
                var baseUrl: String? = null
                // The list stays mutable while decoding and collects elements in input order; tag
                // 2, tags 4 to 14 and any other number go to readUnknownField.
                val splitPackages = mutableListOf<SplitDeliveryData>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If tag 1 or tag 3 appears more than once, only the last value read is
                        // kept.
                        1 -> baseBytes = ProtoAdapter.UINT32.decode(reader)
                        3 -> baseUrl = ProtoAdapter.STRING.decode(reader)
                        15 -> splitPackages += SplitDeliveryData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }

                // endMessageAndGetUnknownFields runs inside the argument list after the loop has
                // read the whole message, and the mutable list is passed to the constructor, which
                // stores it through immutableCopyOf.
                return DeliveryData(
                        baseBytes = baseBytes,
                        baseUrl = baseUrl,
                        splitPackages = splitPackages,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            override fun redact(value: DeliveryData): DeliveryData = value
        }
    }
}
