/*
 * Holds three optional strings under tags 1, 2 and 3 as a proto2 Wire message, with the companion
 * ADAPTER handling size, encoding, decoding and redaction. EncodedTripleWrapper reuses this
 * ADAPTER to nest the message as its field 1. Bytes under tags the adapter does not know are kept
 * in unknownFields and written back after the known fields.
 */
package org.cyrovio.vending.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

class EncodedTriple(
    val encoded1: String?,
    val encoded2: String?,
    val empty: String?,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EncodedTriple, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not generated for this type, so any call throws; values are made through the
     * constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (encoded1 != null) result += """encoded1=${sanitize(encoded1)}"""
        if (encoded2 != null) result += """encoded2=${sanitize(encoded2)}"""
        if (empty != null) result += """empty=${sanitize(empty)}"""
        // Null fields are left out, so a value with only encoded2 set prints as
        // EncodedTriple{encoded2=...} and an all-null value prints as EncodedTriple{}.
        return result.joinToString(prefix = "EncodedTriple{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EncodedTriple) return false
        if (unknownFields != other.unknownFields) return false
        if (encoded1 != other.encoded1) return false
        if (encoded2 != other.encoded2) return false
        if (empty != other.empty) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero means not yet computed, so a hash that truly comes out as 0 is recomputed on every
        // call. With all three fields null each hashes to 0, giving unknownFields.hashCode() times
        // 37 cubed, 50653, with Int overflow wrapping silently.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + encoded1.hashCode()
            result = result * 37 + encoded2.hashCode()
            result = result * 37 + empty.hashCode()
            hashCode = result
        }
        return result
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EncodedTriple> = object : ProtoAdapter<EncodedTriple>(FieldEncoding.LENGTH_DELIMITED, EncodedTriple::class, null, Syntax.PROTO_2, null) {
            override fun encodedSize(value: EncodedTriple): Int {
                // A null field adds nothing; a non-null one adds a key byte, a length varint and
                // its UTF-8 bytes, so encoded1 = "ab" with the rest null and no unknown fields
                // gives 1 + 1 + 2 = 4.
                return value.unknownFields.size +
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.encoded1) +
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.encoded2) +
                    ProtoAdapter.STRING.encodedSizeWithTag(3, value.empty)
            }

            override fun encode(writer: ProtoWriter, value: EncodedTriple) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.encoded1)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.encoded2)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.empty)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end, so unknown fields come first and tags
            // run 3 down to 1, leaving the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: EncodedTriple) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.empty)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.encoded2)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.encoded1)
            }

            override fun decode(reader: ProtoReader): EncodedTriple {
                var encoded1: String? = null
                var encoded2: String? = null
                var empty: String? = null
                // forEachTag reads to the end of this message and returns the bytes of unknown
                // tags; a repeated tag overwrites the earlier value, and a missing one leaves its
                // field null.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> encoded1 = ProtoAdapter.STRING.decode(reader)
                        2 -> encoded2 = ProtoAdapter.STRING.decode(reader)
                        3 -> empty = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EncodedTriple(
                    encoded1 = encoded1,
                    encoded2 = encoded2,
                    empty = empty,
                    unknownFields = unknownFields
                )
            }

            // Keeps all three strings unchanged and only drops unknownFields.
            override fun redact(value: EncodedTriple): EncodedTriple = EncodedTriple(
                encoded1 = value.encoded1,
                encoded2 = value.encoded2,
                empty = value.empty,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
