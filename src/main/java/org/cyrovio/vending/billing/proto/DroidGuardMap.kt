/*
 * Models a protobuf message with a string-to-string map at tag 1 and an int32 at tag 2, converted
 * by the companion ADAPTER. Decoding gathers known tags into locals and keeps every other tag as
 * raw unknown bytes. Both encode paths write those bytes back, so fields this class does not model
 * survive a round trip. Instances are immutable, and equals and hashCode cover the map, type and
 * unknown bytes.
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

class DroidGuardMap(
    map: Map<String, String>,
    val type: Int,
    unknownFields: ByteString,
) : Message<DroidGuardMap, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Stores an unmodifiable copy, so later changes to the caller's map do not reach this message
     * or its cached hash.
     */
    val map: Map<String, String> = immutableCopyOf("map", map)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DroidGuardMap) return false
        if (unknownFields != other.unknownFields) return false
        if (map != other.map) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited field, with zero meaning not yet computed, so a
        // message whose real hash is zero is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + map.hashCode()
            result = result * 37 + type.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty map is left out but type is always shown, e.g. DroidGuardMap{type=0}.
        if (map.isNotEmpty()) result += """map=$map"""
        result += """type=$type"""
        return result.joinToString(prefix = "DroidGuardMap{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DroidGuardMap> = object : ProtoAdapter<DroidGuardMap>(
            FieldEncoding.LENGTH_DELIMITED,
            DroidGuardMap::class,
            null,
            Syntax.PROTO_3,
        ) {
            val mapAdapter by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
            }

            // Each map entry counts as its own tag-1 record, and type adds nothing when it is 0,
            // matching what encode writes.
            override fun encodedSize(value: DroidGuardMap): Int {
                var size = value.unknownFields.size
                size += mapAdapter.encodedSizeWithTag(1, value.map)
                if (value.type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.type)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DroidGuardMap) {
                mapAdapter.encodeWithTag(writer, 1, value.map)
                if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so writing fields in reverse gives the same
            // byte layout as the forward encode: map, type, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: DroidGuardMap) {
                writer.writeBytes(value.unknownFields)
                if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type)
                mapAdapter.encodeWithTag(writer, 1, value.map)
            }

            override fun decode(reader: ProtoReader): DroidGuardMap {
                var map = mutableMapOf<String, String>()
                var type = 0
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // Each tag-1 record carries one entry, and entries are merged as they
                        // arrive, so a repeated key keeps its last value: a=1 then a=2 decodes to
                        // a=2.
                        1 -> map.putAll(mapAdapter.decode(reader))
                        2 -> type = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DroidGuardMap(map, type, reader.endMessageAndGetUnknownFields(token))
            }

            override fun redact(value: DroidGuardMap): DroidGuardMap = value
        }
    }
}
