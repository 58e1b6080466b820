/*
 * Models a protobuf message of three string fields at tags 1 to 3, converted by the companion
 * ADAPTER. Decoding starts every field as an empty string and overwrites it from each matching
 * tag. Encoding skips empty strings, so an empty field and a missing one decode the same way. Tags
 * outside 1 to 3 are kept as raw bytes and written back after the known fields, and equality and
 * hashing include them.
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

class DynamicSku(
    val unknown1: String,
    val unknown2: String,
    val unknown3: String,
    unknownFields: ByteString,
) : Message<DynamicSku, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DynamicSku) return false
        if (unknownFields != other.unknownFields) return false
        if (unknown1 != other.unknown1) return false
        if (unknown2 != other.unknown2) return false
        if (unknown3 != other.unknown3) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, with zero meaning not computed; multiplying by 37
     * before each step makes field order matter, so swapping unknown1 and unknown2 normally
     * changes the hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + unknown1.hashCode()
            result = result * 37 + unknown2.hashCode()
            result = result * 37 + unknown3.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Every string is printed even when empty, e.g. DynamicSku{unknown1=, unknown2=x,
        // unknown3=}.
        result += """unknown1=$unknown1"""
        result += """unknown2=$unknown2"""
        result += """unknown3=$unknown3"""
        return result.joinToString(prefix = "DynamicSku{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DynamicSku> = object : ProtoAdapter<DynamicSku>(
            FieldEncoding.LENGTH_DELIMITED,
            DynamicSku::class,
            null,
            Syntax.PROTO_3,
        ) {
            // Must count exactly the bytes the forward encode writes: the unknown bytes plus one
            // tagged, length-prefixed record for each non-empty string, while an empty string adds
            // 0.
            override fun encodedSize(value: DynamicSku): Int {
                var size = value.unknownFields.size
                if (value.unknown1 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.unknown1)
                if (value.unknown2 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.unknown2)
                if (value.unknown3 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.unknown3)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DynamicSku) {
                if (value.unknown1 != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unknown1)
                if (value.unknown2 != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unknown2)
                if (value.unknown3 != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.unknown3)
                writer.writeBytes(value.unknownFields)
            }

            // Written back to front so the finished buffer reads tag 1, tag 2, tag 3, then unknown
            // bytes, the same as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: DynamicSku) {
                writer.writeBytes(value.unknownFields)
                if (value.unknown3 != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.unknown3)
                if (value.unknown2 != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unknown2)
                if (value.unknown1 != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unknown1)
            }

            override fun decode(reader: ProtoReader): DynamicSku {
                var unknown1 = ""
                var unknown2 = ""
                var unknown3 = ""
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        1 -> unknown1 = ProtoAdapter.STRING.decode(reader)
                        2 -> unknown2 = ProtoAdapter.STRING.decode(reader)
                        3 -> unknown3 = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields closes the message opened by beginMessage and
                // returns the raw bytes that readUnknownField gathered for the unrecognised tags.
                return DynamicSku(unknown1, unknown2, unknown3, reader.endMessageAndGetUnknownFields(token))
            }

            override fun redact(value: DynamicSku): DynamicSku = value
        }
    }
}
