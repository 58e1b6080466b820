/*
 * Holds one SkuItem message: an optional nested DocId under field 1 and the strings unknown2 and
 * token under fields 2 and 3, all coded by the companion ADAPTER. Under proto3 rules, a null docId
 * and empty strings are left off the wire, and decode restores them as null and "". A string set
 * to "" therefore cannot be told apart from an absent field. Tags the decoder does not know are
 * kept as unknown bytes and written back after the known fields.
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

class SkuItem(
    val docId: DocId?,
    val unknown2: String,
    val token: String,
    unknownFields: ByteString,
) : Message<SkuItem, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null docId contributes 0, but the running value is still multiplied by 37, so
            // every field shifts the hash.
            result = (result * 37) + (docId?.hashCode() ?: 0)
            result = (result * 37) + (unknown2.hashCode())
            result = (result * 37) + (token.hashCode())
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val items = ArrayList<String>()
        // Only docId is optional here; both strings always print, even when empty.
        if (docId != null) items += "docId=${docId}"
        items += "unknown2=${unknown2}"
        items += "token=${token}"
        return items.joinToString(
            prefix = "SkuItem{",
            separator = ", ",
            postfix = "}"
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkuItem) return false
        // Unknown bytes count toward equality, so two items with the same known fields but
        // different extra tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (docId != other.docId) return false
        if (unknown2 != other.unknown2) return false
        if (token != other.token) return false
        return true
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SkuItem> = object : ProtoAdapter<SkuItem>(
            FieldEncoding.LENGTH_DELIMITED, 
            SkuItem::class, 
            null, 
            Syntax.PROTO_3, 
            null
        ) {
            override fun encodedSize(value: SkuItem): Int {
                var size = value.unknownFields.size
                if (value.docId != null) size += DocId.ADAPTER.encodedSizeWithTag(1, value.docId)
                // For example, unknown2 = "ab" costs 1 key byte + 1 length byte + 2 data bytes =
                // 4. An empty string costs nothing because it is skipped, matching encode.
                if (value.unknown2 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.unknown2)
                if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.token)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SkuItem) {
                if (value.docId != null) DocId.ADAPTER.encodeWithTag(writer, 1, value.docId)
                if (value.unknown2 != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unknown2)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: SkuItem) {
                // This is the exact reverse of the forward encode: unknown bytes first and docId
                // last. The finished buffer reads docId, field 2, field 3, then the extras.
                writer.writeBytes(value.unknownFields)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
                if (value.unknown2 != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unknown2)
                if (value.docId != null) DocId.ADAPTER.encodeWithTag(writer, 1, value.docId)
            }

            override fun decode(reader: ProtoReader): SkuItem {
                var docId: DocId? = null
                var unknown2: String = ""
                var token: String = ""

                // Named token_ because token already holds the value of field 3.
                val token_ = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> {
                            // A second tag 1 replaces the earlier docId rather than merging the
                            // two.
                            docId = DocId.ADAPTER.decode(reader)
                        }

                        2 -> {
                            unknown2 = ProtoAdapter.STRING.decode(reader)
                        }

                        3 -> {
                            token = ProtoAdapter.STRING.decode(reader)
                        }

                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields never seen keep their defaults: null for docId and "" for both strings.
                return SkuItem(docId, unknown2, token, reader.endMessageAndGetUnknownFields(token_))
            }

            // Redacts the nested docId through its own adapter, keeps both strings and drops the
            // unknown bytes.
            override fun redact(value: SkuItem): SkuItem = SkuItem(
                value.docId?.let { DocId.ADAPTER.redact(it) },
                value.unknown2,
                value.token,
                ByteString.EMPTY
            )
        }
    }
}
