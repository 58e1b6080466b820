/*
 * Carries a pair of string fields under tags 1 and 2 and converts them to and from protobuf bytes
 * through the companion ADAPTER. An empty string is treated as absent: it is skipped on write and
 * is also what decode yields when the tag never appears, so absent and empty cannot be told apart
 * after a round trip. Any other tags are kept as raw unknownFields bytes and written again after
 * the known fields.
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

// Message with unknown content
class OfferSku(
    @JvmField
    val unknown1: String,
    @JvmField
    val unknown2: String,
    unknownFields: ByteString
) : Message<OfferSku, Nothing>(ADAPTER, unknownFields) {
    // Builders are not used for this message
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    /**
     * Prints both strings even when they are empty, unlike the list and nullable fields in the
     * other messages here, which are shown only when set.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "unknown1=$unknown1"
        result += "unknown2=$unknown2"
        return result.joinToString(prefix = "OfferSku{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OfferSku) return false
        if (unknownFields != other.unknownFields) return false
        if (unknown1 != other.unknown1) return false
        if (unknown2 != other.unknown2) return false
        return true
    }

    /**
     * Starts from the hash of the unknown bytes and folds in each field with multiplier 37. These
     * are the same fields equals compares, and the result is stored in the inherited cache.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + unknown1.hashCode()
        result = result * 37 + unknown2.hashCode()
        hashCode = result
        return result
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OfferSku> = object : ProtoAdapter<OfferSku>(
            FieldEncoding.LENGTH_DELIMITED,
            OfferSku::class,
            null,
            Syntax.PROTO_3
        ) {
            // Each present string costs 1 key byte, a varint length and its UTF-8 bytes. With
            // unknown1 "ab" and unknown2 empty, the size is 1 + 1 + 2 = 4, plus the unknownFields
            // length.
            override fun encodedSize(value: OfferSku): Int {
                var result = 0
                if (value.unknown1 != "") result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.unknown1)
                if (value.unknown2 != "") result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.unknown2)
                result += value.unknownFields.size
                return result
            }

            override fun encode(writer: ProtoWriter, value: OfferSku) {
                if (value.unknown1 != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unknown1)
                if (value.unknown2 != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unknown2)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output from the end, so unknown bytes are written
            // first and tag 2 before tag 1.
            override fun encode(writer: ReverseProtoWriter, value: OfferSku) {
                writer.writeBytes(value.unknownFields)
                if (value.unknown2 != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unknown2)
                if (value.unknown1 != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unknown1)
            }

            override fun decode(reader: ProtoReader): OfferSku {
                var unknown1 = ""
                var unknown2 = ""

                // beginMessage returns a token that endMessageAndGetUnknownFields needs in order
                // to close this nested message and collect the bytes that readUnknownField
                // skipped.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> unknown1 = ProtoAdapter.STRING.decode(reader)
                        2 -> unknown2 = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OfferSku(
                    unknown1 = unknown1,
                    unknown2 = unknown2,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }


            override fun redact(value: OfferSku): OfferSku = value
        }

    }
}
