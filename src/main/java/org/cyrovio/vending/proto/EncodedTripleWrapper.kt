/*
 * Wraps a single optional EncodedTriple as field 1 of a proto2 Wire message, handing that field's
 * sizing, encoding, decoding and redaction to EncodedTriple.ADAPTER so the nested message is
 * written length-delimited inside this one. Unknown tags are kept in unknownFields and written
 * back after field 1.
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

class EncodedTripleWrapper(
    val triple: EncodedTriple?,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EncodedTripleWrapper, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EncodedTripleWrapper) return false
        if (unknownFields != other.unknownFields) return false
        if (triple != other.triple) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null triple contributes 0, so an empty wrapper hashes to unknownFields.hashCode()
            // * 37; a non-null triple supplies its own cached hash.
            result = result * 37 + triple.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Uses the triple's own toString, which already sanitizes its strings; a null triple gives
        // EncodedTripleWrapper{}.
        if (triple != null) result += """triple=$triple"""
        return result.joinToString(prefix = "EncodedTripleWrapper{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EncodedTripleWrapper> = object : ProtoAdapter<EncodedTripleWrapper>(FieldEncoding.LENGTH_DELIMITED, EncodedTripleWrapper::class, null, Syntax.PROTO_2, null) {
            override fun encodedSize(value: EncodedTripleWrapper): Int {
                // A null triple adds 0; otherwise the size counts a key byte and a length varint
                // around EncodedTriple's own encoded size.
                return value.unknownFields.size +
                    EncodedTriple.ADAPTER.encodedSizeWithTag(1, value.triple)
            }

            override fun encode(writer: ProtoWriter, value: EncodedTripleWrapper) {
                EncodedTriple.ADAPTER.encodeWithTag(writer, 1, value.triple)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown fields are written first because the reverse writer prepends, which leaves
            // field 1 ahead of them in the finished bytes.
            override fun encode(writer: ReverseProtoWriter, value: EncodedTripleWrapper) {
                writer.writeBytes(value.unknownFields)
                EncodedTriple.ADAPTER.encodeWithTag(writer, 1, value.triple)
            }

            override fun decode(reader: ProtoReader): EncodedTripleWrapper {
                var triple: EncodedTriple? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // The nested decode reads only the length-delimited bytes of this field; a
                        // second tag 1 replaces the first triple rather than merging with it.
                        1 -> triple = EncodedTriple.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EncodedTripleWrapper(
                    triple = triple,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into the triple, which keeps its strings, and clears
            // unknownFields at both levels.
            override fun redact(value: EncodedTripleWrapper): EncodedTripleWrapper = EncodedTripleWrapper(
                triple = value.triple?.let(EncodedTriple.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
