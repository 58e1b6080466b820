/*
 * Reads, writes, compares and prints a proto3 message with optional payload, commands, meta and
 * serverLogsCookie fields and two repeated lists, through the ADAPTER in its companion object.
 * Decoding walks the tags, collects values into locals and then calls the constructor. Both
 * encoders and encodedSize visit the same tags 1, 2, 3, 5, 9 and 11, and any other tag is carried
 * as unknownFields. Fields are read-only vals and newBuilder throws, so new values come only from
 * the constructor.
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
import org.cyrovio.vending.proto.GetItemsResponse

/**
 * preFetch and getItemsResponses are plain constructor parameters; the annotated properties of the
 * same names in the body store them after passing them through immutableCopyOf along with the
 * field name.
 */
class GoogleApiResponse(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.Payload#ADAPTER"
    )
    @JvmField
    val payload: Payload? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.ServerCommands#ADAPTER"
    )
    @JvmField
    val commands: ServerCommands? = null,
    preFetch: List<PreFetch> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "org.cyrovio.vending.billing.proto.ServerMeta#ADAPTER"
    )
    @JvmField
    val meta: ServerMeta? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val serverLogsCookie: ByteString? = null,
    getItemsResponses: List<GetItemsResponse> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GoogleApiResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.PreFetch#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val preFetch: List<PreFetch> = immutableCopyOf("preFetch", preFetch)

    /**
     * Tags 4, 6, 7, 8 and 10 have no field here, so any of them seen on input end up in
     * unknownFields.
     */
    @field:WireField(
        tag = 11,
        adapter = "org.cyrovio.vending.proto.GetItemsResponse#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val getItemsResponses: List<GetItemsResponse> = immutableCopyOf("getItemsResponses", getItemsResponses)

    // Builders are not supported for this message.
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Unknown bytes count toward equality, so two messages with identical known fields but
     * different unknown bytes are unequal; lists compare element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GoogleApiResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (payload != other.payload) return false
        if (commands != other.commands) return false
        if (preFetch != other.preFetch) return false
        if (meta != other.meta) return false
        if (serverLogsCookie != other.serverLogsCookie) return false
        if (getItemsResponses != other.getItemsResponses) return false
        return true
    }

    /**
     * The hash is stored in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and
     * adds the next field's hash, with 0 for a null field, so field order changes the result.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (payload?.hashCode() ?: 0)
            result = result * 37 + (commands?.hashCode() ?: 0)
            result = result * 37 + preFetch.hashCode()
            result = result * 37 + (meta?.hashCode() ?: 0)
            result = result * 37 + (serverLogsCookie?.hashCode() ?: 0)
            result = result * 37 + getItemsResponses.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only set fields appear: with just meta present the output is GoogleApiResponse{meta=...},
     * and with nothing set it is GoogleApiResponse{}. Unknown fields are never printed.
     */
    override fun toString(): String {
        val result =
            mutableListOf<String>()
        if (payload != null) result += """payload=$payload"""
        if (commands != null) result += """commands=$commands"""
        if (preFetch.isNotEmpty()) result += """preFetch=$preFetch"""
        if (meta != null) result += """meta=$meta"""
        if (serverLogsCookie != null) result += """serverLogsCookie=$serverLogsCookie"""
        if (getItemsResponses.isNotEmpty()) result += """getItemsResponses=$getItemsResponses"""
        return result.joinToString(prefix = "GoogleApiResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GoogleApiResponse> = object : ProtoAdapter<GoogleApiResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            GoogleApiResponse::class,
            null,
            Syntax.PROTO_3,
            null
        ) {
            // Starts from the unknown byte count and adds each field's tag plus value size; absent
            // singular fields and empty lists add nothing, so an empty message with no unknown
            // bytes measures 0.
            override fun encodedSize(value: GoogleApiResponse): Int {
                var size = value.unknownFields.size
                size += Payload.ADAPTER.encodedSizeWithTag(1, value.payload)
                size += ServerCommands.ADAPTER.encodedSizeWithTag(2, value.commands)
                size += PreFetch.ADAPTER.asRepeated().encodedSizeWithTag(3, value.preFetch)
                size += ServerMeta.ADAPTER.encodedSizeWithTag(5, value.meta)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(9, value.serverLogsCookie)
                size += GetItemsResponse.ADAPTER.asRepeated().encodedSizeWithTag(11, value.getItemsResponses)
                return size
            }

            // Writes fields in ascending tag order and unknown bytes last, so a tag-4 value read
            // earlier is re-emitted after the tag-11 entries.
            override fun encode(writer: ProtoWriter, value: GoogleApiResponse) {
                Payload.ADAPTER.encodeWithTag(writer, 1, value.payload)
                ServerCommands.ADAPTER.encodeWithTag(writer, 2, value.commands)
                PreFetch.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.preFetch)
                ServerMeta.ADAPTER.encodeWithTag(writer, 5, value.meta)
                ProtoAdapter.BYTES.encodeWithTag(writer, 9, value.serverLogsCookie)
                GetItemsResponse.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.getItemsResponses)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backward, so the fields go in the
            // reverse of the forward order to give the same byte layout, with unknown bytes still
            // at the end.
            override fun encode(writer: ReverseProtoWriter, value: GoogleApiResponse) {
                writer.writeBytes(value.unknownFields)
                GetItemsResponse.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.getItemsResponses)
                ProtoAdapter.BYTES.encodeWithTag(writer, 9, value.serverLogsCookie)
                ServerMeta.ADAPTER.encodeWithTag(writer, 5, value.meta)
                PreFetch.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.preFetch)
                ServerCommands.ADAPTER.encodeWithTag(writer, 2, value.commands)
                Payload.ADAPTER.encodeWithTag(writer, 1, value.payload)
            }

            // When a tag repeats, a singular field keeps the last value seen, while a repeated
            // field appends each entry. Every other tag is read by readUnknownField, and
            // forEachTag returns those bytes as unknownFields.
            override fun decode(reader: ProtoReader): GoogleApiResponse {
                var payload: Payload? = null
                var commands: ServerCommands? = null
                val preFetch = mutableListOf<PreFetch>()
                var meta: ServerMeta? = null
                var serverLogsCookie: ByteString? = null
                val getItemsResponses = mutableListOf<GetItemsResponse>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> payload = Payload.ADAPTER.decode(reader)
                        2 -> commands = ServerCommands.ADAPTER.decode(reader)
                        3 -> preFetch.add(PreFetch.ADAPTER.decode(reader))
                        5 -> meta = ServerMeta.ADAPTER.decode(reader)
                        9 -> serverLogsCookie = ProtoAdapter.BYTES.decode(reader)
                        11 -> getItemsResponses.add(GetItemsResponse.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GoogleApiResponse(
                    payload = payload,
                    commands = commands,
                    preFetch = preFetch,
                    meta = meta,
                    serverLogsCookie = serverLogsCookie,
                    getItemsResponses = getItemsResponses,
                    unknownFields = unknownFields
                )
            }

            // Only the two lists pass through their element adapters' redact; payload, commands,
            // meta and serverLogsCookie are kept as they are, and unknown bytes are dropped.
            override fun redact(value: GoogleApiResponse): GoogleApiResponse = GoogleApiResponse(
                payload = value.payload,
                commands = value.commands,
                preFetch = value.preFetch.redactElements(PreFetch.ADAPTER),
                meta = value.meta,
                serverLogsCookie = value.serverLogsCookie,
                getItemsResponses = value.getItemsResponses.redactElements(GetItemsResponse.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
