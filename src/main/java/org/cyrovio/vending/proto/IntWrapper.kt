/*
 * Wraps one optional unsigned 32-bit integer under tag 1 as a proto2 message. The companion
 * ADAPTER writes the integer as a varint and reads it back, and it keeps fields with any other tag
 * as raw bytes in unknownFields so they are written out again.
 */
package org.cyrovio.vending.proto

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
 * Wire maps uint32 onto Kotlin Int, so wire values above 2147483647 appear negative; 4294967295
 * reads as -1. A null integer means the field is absent, while 0 is still written.
 */
class IntWrapper(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "integer",
    )
    @JvmField
    val integer: Int?,
    unknownFields: ByteString,
) : Message<IntWrapper, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, because the builder type is Nothing; build new instances with the
     * constructor.
     */
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntWrapper) return false
        if (unknownFields != other.unknownFields) return false
        if (integer != other.integer) return false
        return true
    }

    override fun hashCode(): Int {
        // Caches the hash in the inherited field; a computed value of exactly 0 is recalculated on
        // each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (integer?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (integer != null) result += """integer=$integer"""
        return result.joinToString(prefix = "IntWrapper{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IntWrapper> = object : ProtoAdapter<IntWrapper>(
            FieldEncoding.LENGTH_DELIMITED, 
            IntWrapper::class, 
            null, 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: IntWrapper): Int {
                var size = value.unknownFields.size
                // For integer = 150 this adds 3: one key byte for tag 1 and two varint bytes,
                // since 150 needs more than 7 bits. A null integer adds 0.
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.integer)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IntWrapper) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.integer)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end, so unknownFields goes first here and
            // ends up last in the bytes.
            override fun encode(writer: ReverseProtoWriter, value: IntWrapper) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.integer)
            }

            override fun decode(reader: ProtoReader): IntWrapper {
                var integer: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last one read
                        // wins.
                        1 -> integer = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IntWrapper(
                    integer = integer,
                    unknownFields = unknownFields
                )
            }

            // Keeps integer unchanged and drops only the unknown bytes.
            override fun redact(value: IntWrapper): IntWrapper = IntWrapper(
                integer = value.integer,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
