/*
 * Pairs an optional RequestApp under tag 1 with an optional ItemResponse under tag 2 as a Wire
 * message declared with proto3 syntax. Each field's size, encoding, decoding and redaction is
 * handed to that type's own ADAPTER, while this adapter only places the tags, keeps unknown tags
 * in unknownFields and writes them back after the known fields. Both fields default to null, so
 * GetItemsResponse() is a valid empty message that encodes to zero bytes.
 */
package org.cyrovio.vending.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class GetItemsResponse(
    val query: RequestApp? = null,
    val response: ItemResponse? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetItemsResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builder access is unsupported and always throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetItemsResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (query != other.query) return false
        if (response != other.response) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each null field hashes as 0; the result is cached in the inherited hashCode field,
            // and a true hash of 0 is recomputed on each call.
            result = result * 37 + query.hashCode()
            result = result * 37 + response.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (query != null) result += """query=$query"""
        if (response != null) result += """response=$response"""
        return result.joinToString(prefix = "GetItemsResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetItemsResponse> = object : ProtoAdapter<GetItemsResponse>(FieldEncoding.LENGTH_DELIMITED, GetItemsResponse::class, null, Syntax.PROTO_3, null) {
            override fun encodedSize(value: GetItemsResponse): Int {
                return value.unknownFields.size +
                    RequestApp.ADAPTER.encodedSizeWithTag(1, value.query) +
                    ItemResponse.ADAPTER.encodedSizeWithTag(2, value.response)
            }

            override fun encode(writer: ProtoWriter, value: GetItemsResponse) {
                RequestApp.ADAPTER.encodeWithTag(writer, 1, value.query)
                ItemResponse.ADAPTER.encodeWithTag(writer, 2, value.response)
                writer.writeBytes(value.unknownFields)
            }

            // Fields go in reverse, tag 2 then tag 1, after the unknown fields, because the
            // reverse writer prepends; the finished bytes read tag 1, tag 2, unknown fields, as
            // the forward encode produces.
            override fun encode(writer: ReverseProtoWriter, value: GetItemsResponse) {
                writer.writeBytes(value.unknownFields)
                ItemResponse.ADAPTER.encodeWithTag(writer, 2, value.response)
                RequestApp.ADAPTER.encodeWithTag(writer, 1, value.query)
            }

            override fun decode(reader: ProtoReader): GetItemsResponse {
                var query: RequestApp? = null
                var response: ItemResponse? = null
                // Tags may arrive in any order; unrecognized ones are read into the returned
                // unknownFields instead of failing, and a repeated tag keeps only its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> query = RequestApp.ADAPTER.decode(reader)
                        2 -> response = ItemResponse.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetItemsResponse(
                    query = query,
                    response = response,
                    unknownFields = unknownFields
                )
            }

            // Nested messages are redacted through their own adapters, and only when non-null,
            // since let skips null.
            override fun redact(value: GetItemsResponse): GetItemsResponse = GetItemsResponse(
                query = value.query?.let(RequestApp.ADAPTER::redact),
                response = value.response?.let(ItemResponse.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
