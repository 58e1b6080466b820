/*
 * Models a document identifier made of a string backendDocId (tag 1) and two integers, type (tag
 * 2) and backend (tag 3), encoded as a proto3 message through Wire's ProtoAdapter. Encoding skips
 * any field left at its default, which is an empty string or 0. Decoding restores those defaults
 * for absent tags, so a default-valued field and a missing one decode the same way. Tags other
 * than 1 to 3 are kept in unknownFields and written again after the known fields, which moves them
 * to the end if they were interleaved in the input.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

class DocId(
    val backendDocId: String = "",
    val type: Int = 0,
    val backend: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DocId, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun hashCode(): Int {
        // The hash is cached and recomputed while the stored value is 0. The fields are folded in
        // with a factor of 37, in declaration order.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + backendDocId.hashCode()
            result = result * 37 + type
            result = result * 37 + backend
            super.hashCode = result
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DocId) return false
        if (unknownFields != other.unknownFields) return false
        if (backendDocId != other.backendDocId) return false
        if (type != other.type) return false
        return backend == other.backend
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The string goes through Wire's sanitize helper, while the two integers are printed as
        // they are. All three fields appear even at their defaults.
        result += "backendDocId=${sanitize(backendDocId)}"
        result += "type=$type"
        result += "backend=$backend"
        return result.joinToString(prefix = "DocId{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DocId> = object : ProtoAdapter<DocId>(
            FieldEncoding.LENGTH_DELIMITED, 
            DocId::class, 
            null,
            Syntax.PROTO_3
        ) {
            override fun encodedSize(value: DocId): Int {
                var size = value.unknownFields.size
                // A STRING field's size is the tag byte, the length varint and the UTF-8 bytes, so
                // "abc" gives 1 + 1 + 3 = 5. A type of 2 adds 1 + 1 = 2, so a DocId of "abc" with
                // type 2 sizes to 7.
                if (value.backendDocId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.backendDocId)
                if (value.type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.type)
                if (value.backend != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.backend)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DocId) {
                if (value.backendDocId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.backendDocId)
                if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type)
                if (value.backend != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.backend)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DocId) {
                writer.writeBytes(value.unknownFields)
                // Descending tag order is needed here so that the prepending reverse writer
                // produces the same ascending layout as the forward encode.
                if (value.backend != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.backend)
                if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type)
                if (value.backendDocId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.backendDocId)
            }

            override fun decode(reader: ProtoReader): DocId {
                var backendDocId = ""
                var type = 0
                var backend = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        1 -> backendDocId = ProtoAdapter.STRING.decode(reader)
                        2 -> type = ProtoAdapter.INT32.decode(reader)
                        3 -> backend = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DocId(backendDocId = backendDocId, type = type, backend = backend, unknownFields = unknownFields)
            }

            // Redaction copies every field and drops only unknownFields.
            override fun redact(value: DocId): DocId = DocId(
                backendDocId = value.backendDocId,
                type = value.type,
                backend = value.backend,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
