/*
 * Defines a proto2 response that wraps an optional DeliveryStatus under tag 1 and an optional
 * DeliveryData under tag 2, keeping unrecognised fields as raw bytes. Its companion ADAPTER hands
 * each field to the nested type's adapter for sizing, writing and reading. During decoding, a
 * status number that DeliveryStatus.ADAPTER cannot map is not dropped. It is stored as an unknown
 * varint field, so encoding the response again writes it back under tag 1.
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
import okio.ByteString

/**
 * Both fields are null when their tags were absent, and a status number with no matching constant
 * does not set status either.
 */
class DeliveryResponse(
        @field:WireField(
                tag = 1,
                adapter = "org.cyrovio.vending.delivery.proto.DeliveryStatus#ADAPTER"
        )
        @JvmField
        val status: DeliveryStatus? = null,

        @field:WireField(
                tag = 2,
                adapter = "org.cyrovio.vending.delivery.proto.DeliveryData#ADAPTER"
        )
        @JvmField
        val deliveryData: DeliveryData? = null,

        unknownFields: ByteString = ByteString.EMPTY
) : Message<DeliveryResponse, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Unknown bytes take part in equality, so two responses that differ only in an unmapped status
     * number are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeliveryResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (status != other.status) return false
        if (deliveryData != other.deliveryData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // With both fields null the cached hash is 1369 times the unknown-field hash; 0 marks
            // it as not yet computed.
            result = result * 37 + (status?.hashCode() ?: 0)
            result = result * 37 + (deliveryData?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (status != null) result += """status=$status"""
        if (deliveryData != null) result += """deliveryData=$deliveryData"""
        return result.joinToString(prefix = "DeliveryResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeliveryResponse> = object : ProtoAdapter<DeliveryResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                DeliveryResponse::class,
                null,
                Syntax.PROTO_2,
                null
        ) {
            override fun encodedSize(value: DeliveryResponse): Int {
                var size = value.unknownFields.size
                size += DeliveryStatus.ADAPTER.encodedSizeWithTag(1, value.status)
                size += DeliveryData.ADAPTER.encodedSizeWithTag(2, value.deliveryData)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DeliveryResponse) {
                DeliveryStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
                DeliveryData.ADAPTER.encodeWithTag(writer, 2, value.deliveryData)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes come first and tag 1 last because the reverse writer builds its output
            // from the end.
            override fun encode(writer: ReverseProtoWriter, value: DeliveryResponse) {
                writer.writeBytes(value.unknownFields)
                DeliveryData.ADAPTER.encodeWithTag(writer, 2, value.deliveryData)
                DeliveryStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
            }

            override fun decode(reader: ProtoReader): DeliveryResponse {
                var status: DeliveryStatus? = null
                var deliveryData: DeliveryData? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // The enum adapter throws EnumConstantNotFoundException for a number it
                        // cannot map, and e.value carries that number.
                        1 -> try {
                            status = DeliveryStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Recording the number as a VARINT under the same tag puts it among
                            // the unknown fields collected at the end, so it survives a later
                            // encode; this has to happen before endMessageAndGetUnknownFields
                            // runs.
                            reader.addUnknownField(
                                tag,
                                FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }
                        // A second tag-2 entry replaces the first DeliveryData instead of merging
                        // with it.
                        2 -> deliveryData = DeliveryData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Unknown fields are gathered only after the loop, so they include both
                // unrecognised tags and any status number saved by the catch above.
                return DeliveryResponse(
                        status = status,
                        deliveryData = deliveryData,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            override fun redact(value: DeliveryResponse): DeliveryResponse = value
        }
    }
}
