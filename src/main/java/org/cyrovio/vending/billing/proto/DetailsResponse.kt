/*
 * Holds an optional Item stored as field 4 of a proto3 message, and Wire's ProtoAdapter does all
 * of its sizing, encoding, decoding and redaction. Decoding walks the tags once. Tag 4 becomes an
 * Item, and every other tag is copied as it stands into unknownFields, which are written back
 * after the known field so that data this class does not recognise survives a round trip.
 * Instances are immutable and come only from the constructor, because newBuilder throws.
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

class DetailsResponse(
    val item: Item? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DetailsResponse, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DetailsResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (item != other.item) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode is Wire's per-message cache, and 0 means the hash has not been computed
        // yet, so a message whose hash really is 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (item?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (item != null) result += "item=$item"
        return result.joinToString(prefix = "DetailsResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DetailsResponse> = object : ProtoAdapter<DetailsResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            DetailsResponse::class, 
            null,
            Syntax.PROTO_3
        ) {
            override fun encodedSize(value: DetailsResponse): Int {
                var size = value.unknownFields.size
                // This adds the tag, the length prefix and the nested Item bytes, while a null
                // item adds nothing, so an instance with no item and no unknown fields sizes to 0.
                if (value.item != null) size += Item.ADAPTER.encodedSizeWithTag(4, value.item)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DetailsResponse) {
                if (value.item != null) Item.ADAPTER.encodeWithTag(writer, 4, value.item)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DetailsResponse) {
                // The reverse writer fills its buffer from the end, so unknown fields are written
                // first here in order to land last in the output, giving the same bytes as the
                // forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.item != null) Item.ADAPTER.encodeWithTag(writer, 4, value.item)
            }

            override fun decode(reader: ProtoReader): DetailsResponse {
                var item: Item? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 4 occurs more than once, each occurrence replaces the previous
                        // one, so only the final Item is kept.
                        4 -> item = Item.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DetailsResponse(item = item, unknownFields = unknownFields)
            }

            override fun redact(value: DetailsResponse): DetailsResponse = DetailsResponse(
                item = value.item?.let(Item.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
