/*
 * Models a proto3 message with one repeated string field (tag 1) and converts it to and from
 * protobuf bytes through Wire. The companion ADAPTER is passed to the Message base class. decode
 * gathers each tag-1 string in input order and keeps every other tag as unknown bytes. Both encode
 * overloads write the list and then those unknown bytes, so a decode-then-encode round trip keeps
 * fields this class does not model. Instances are immutable, which is what lets hashCode cache its
 * result.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class SkuSerializedDocIds(
    docIds: List<String> = emptyList(), unknownFields: ByteString = ByteString.EMPTY
) : Message<SkuSerializedDocIds, Nothing>(ADAPTER, unknownFields) {
    /**
     * Repeated strings are not packed, so each element becomes its own tag-1 record: a list of 3
     * ids yields 3 records, and an empty list writes nothing.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val docIds: List<String> = immutableCopyOf("docIds", docIds)

    // Kotlin messages have no builders
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Unknown fields take part in equality, so two messages with the same docIds but different
     * unparsed bytes are not equal; the lists are compared element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkuSerializedDocIds) return false
        if (unknownFields != other.unknownFields) return false
        if (docIds != other.docIds) return false
        return true
    }

    /**
     * The hash is cached in the base class's hashCode field, where 0 means not yet computed; a
     * hash that happens to come out as 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + docIds.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (docIds.isNotEmpty()) result += """docIds=${sanitize(docIds)}"""
        return result.joinToString(prefix = "SkuSerializedDocIds{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SkuSerializedDocIds> = object : ProtoAdapter<SkuSerializedDocIds>(
            FieldEncoding.LENGTH_DELIMITED,
            SkuSerializedDocIds::class,
            null,
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: SkuSerializedDocIds): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.docIds)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SkuSerializedDocIds) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.docIds)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the calls run opposite to the
            // forward encode and produce the same bytes, with the unknown fields last on the wire.
            override fun encode(writer: ReverseProtoWriter, value: SkuSerializedDocIds) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.docIds)
            }

            override fun decode(reader: ProtoReader): SkuSerializedDocIds {
                val docIds = mutableListOf<String>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> docIds.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SkuSerializedDocIds(
                    docIds = docIds,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            override fun redact(value: SkuSerializedDocIds): SkuSerializedDocIds = value
        }
    }
}
