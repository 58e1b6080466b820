/*
 * Converts ServerMeta to and from protobuf bytes, with latencyMillis as int64 field 1 and every
 * other tag carried through as unknown bytes. decode reads tags until the reader signals the end
 * of the message. encodedSize predicts the byte count of the forward encode, and the reverse
 * encode writes the same fields in the opposite order.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class ServerMetaAdapter(type: KClass<ServerMeta>) : ProtoAdapter<ServerMeta>(
    fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
    type = type,
    typeUrl = null,
    syntax = Syntax.PROTO_3,
) {
    override fun decode(reader: ProtoReader): ServerMeta {
        val token = reader.beginMessage()
        var latency_millis: Long? = null
        while (true) {
            val tag = reader.nextTag()
            // A tag of -1 marks the end of this message's bytes.
            if (tag == -1) break
            when (tag) {
                // If tag 1 appears more than once, the last value read wins.
                1 -> latency_millis = INT64.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // endMessageAndGetUnknownFields must come after the loop and use the token from
        // beginMessage; it returns the bytes of every skipped tag.
        return ServerMeta(
            latencyMillis = latency_millis,
            unknownFields = reader.endMessageAndGetUnknownFields(token),
        )
    }

    override fun encode(writer: ProtoWriter, value: ServerMeta) {
        // A null latency writes nothing, but a latency of 0 is still written because only null is
        // skipped.
        INT64.encodeWithTag(writer, 1, value.latencyMillis)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: ServerMeta): Int {
        var size = value.unknownFields.size
        size += INT64.encodedSizeWithTag(1, value.latencyMillis)
        return size
    }

    /**
     * ReverseProtoWriter fills from the end, so the unknown bytes are written first to land last,
     * matching the forward layout.
     */
    override fun encode(writer: ReverseProtoWriter, value: ServerMeta) {
        writer.writeBytes(value.unknownFields)
        INT64.encodeWithTag(writer, 1, value.latencyMillis)
    }


    override fun redact(value: ServerMeta): ServerMeta = value
}
