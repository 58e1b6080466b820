/*
 * Wraps a string-keyed map of TokenTime values as a proto2 message and serialises it through the
 * companion ADAPTER. On the wire the map is field 1, written as one length-delimited entry per
 * key, and a map adapter handles each key and value. Unrecognised tags are kept as raw bytes and
 * written back after the map entries.
 */
package com.google.android.finsky

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class IntegrityTokenTimeMap(
    timeMap: Map<String, TokenTime> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<IntegrityTokenTimeMap, Nothing>(ADAPTER, unknownFields) {

    /**
     * Equality, hashing and toString read this property, not the constructor argument.
     */
    val timeMap: Map<String, TokenTime> = immutableCopyOf("timeMap", timeMap)

    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntegrityTokenTimeMap) return false
        return unknownFields == other.unknownFields && timeMap == other.timeMap
    }

    override fun hashCode(): Int {
        // Uses the same caching as the other messages, where zero in the inherited field means the
        // hash is not yet computed.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + timeMap.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val parts = buildList {
            // An empty map adds nothing, so the result is just IntegrityTokenTimeMap{}.
            if (timeMap.isNotEmpty()) add("timeMap=$timeMap")
        }

        return parts.joinToString(prefix = "IntegrityTokenTimeMap{", separator = ", ", postfix = "}")
    }

    companion object {
        // Lazily created adapter for the timeMap map field (field 1).
        private val ADAPTER_DELEGATE by lazy {
            ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING,
                TokenTime.ADAPTER,
            )
        }

        @JvmField
        val ADAPTER: ProtoAdapter<IntegrityTokenTimeMap> = object : ProtoAdapter<IntegrityTokenTimeMap>(
            FieldEncoding.LENGTH_DELIMITED,
            IntegrityTokenTimeMap::class,
            null,
            Syntax.PROTO_2,
            null,
        ) {
            override fun encodedSize(value: IntegrityTokenTimeMap): Int {
                var size = value.unknownFields.size
                // An empty map adds no bytes, since the map adapter writes one record per entry
                // and there are none.
                size = size + ADAPTER_DELEGATE.encodedSizeWithTag(1, value.timeMap)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IntegrityTokenTimeMap) {
                ADAPTER_DELEGATE.encodeWithTag(writer, 1, value.timeMap)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes go first here because the reverse writer prepends, which leaves them
            // after the map entries in the final output.
            override fun encode(writer: ReverseProtoWriter, value: IntegrityTokenTimeMap) {
                writer.writeBytes(value.unknownFields)
                ADAPTER_DELEGATE.encodeWithTag(writer, 1, value.timeMap)
            }

            override fun decode(reader: ProtoReader): IntegrityTokenTimeMap {
                val timeMap = mutableMapOf<String, TokenTime>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // Each decode of the map adapter reads a single entry and returns it as a
                        // one-entry map, so += adds it to the map, and a key that repeats keeps
                        // the last value read.
                        1 -> timeMap += ADAPTER_DELEGATE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IntegrityTokenTimeMap(timeMap, reader.endMessageAndGetUnknownFields(token))
            }

            override fun redact(value: IntegrityTokenTimeMap): IntegrityTokenTimeMap = value
        }
    }
}
