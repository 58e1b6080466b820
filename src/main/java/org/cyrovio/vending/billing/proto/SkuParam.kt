/*
 * Holds one SkuParam message. name is field 1; sv, bv and i64v are a string, a bool and an int64
 * in fields 2 to 4; svList is a string list in field 5. All are coded by the companion Wire
 * ADAPTER. Scalars equal to their proto3 default ("", false, 0) are skipped when writing and come
 * back as those defaults when reading. For the computed size to match the bytes written,
 * encodedSize and both encode methods must test the same conditions. Unknown tags are carried
 * through as raw bytes and appended after the known fields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class SkuParam(
    val name: String,
    val sv: String,
    val bv: Boolean,
    val i64v: Long,
    svList: List<String>,
    unknownFields: ByteString,
) : Message<SkuParam, Nothing>(ADAPTER, unknownFields) {
    /**
     * Wire's immutableCopyOf makes a read-only copy that is independent of the list passed in.
     */
    val svList: List<String> = immutableCopyOf("svList", svList)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun hashCode(): Int {
        // Uses the same lazy cache as the base Message: the hash is computed once, then reused
        // while it is non-zero. Long.hashCode folds the high and low 32 bits together, so both
        // halves of i64v affect the result.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = (result * 37) + (name.hashCode())
            result = (result * 37) + (sv.hashCode())
            result = (result * 37) + (bv.hashCode())
            result = (result * 37) + (i64v.hashCode())
            result = (result * 37) + (svList.hashCode())
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val items = ArrayList<String>()
        items += "name=${name}"
        // sv and svList pass through Wire's sanitize and name does not. Every scalar always
        // prints, but the list appears only when it is non-empty.
        items += "sv=${sanitize(sv)}"
        items += "bv=${bv}"
        items += "i64v=${i64v}"
        if (svList.isNotEmpty()) items += "svList=${sanitize(svList)}"
        return items.joinToString(
            prefix = "SkuParam{",
            separator = ", ",
            postfix = "}"
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkuParam) return false
        // Unknown bytes are compared first, so otherwise identical params with different extra
        // tags are unequal.
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (sv != other.sv) return false
        if (bv != other.bv) return false
        if (i64v != other.i64v) return false
        if (svList != other.svList) return false
        return true
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SkuParam> = object : ProtoAdapter<SkuParam>(
            FieldEncoding.LENGTH_DELIMITED, 
            SkuParam::class, 
            null, 
            Syntax.PROTO_3, 
            null
        ) {
            override fun encodedSize(value: SkuParam): Int {
                var size = value.unknownFields.size
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                if (value.sv != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sv)
                // A true bv costs 2 bytes (a key and one varint byte), and false is skipped.
                if (value.bv != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.bv)
                // For example, i64v = 1 takes 2 bytes. Any negative value is a 10-byte varint plus
                // the key, 11 in all, because INT64 does not zigzag-encode.
                if (value.i64v != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.i64v)
                // Strings cannot be packed, so each list element gets its own tag-5 key and
                // length. For example, ["a","bc"] adds (1+1+1)+(1+1+2) = 7 bytes.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.svList)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SkuParam) {
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                if (value.sv != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sv)
                if (value.bv != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.bv)
                if (value.i64v != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.i64v)
                // The list is passed even when empty, in which case the repeated adapter writes
                // nothing.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.svList)
                writer.writeBytes(value.unknownFields)
            }

            // Fields go in the mirror order of the forward encode because ReverseProtoWriter
            // prepends. The resulting bytes list fields 1 to 5, then the unknown ones.
            override fun encode(writer: ReverseProtoWriter, value: SkuParam) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.svList)
                if (value.i64v != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.i64v)
                if (value.bv != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.bv)
                if (value.sv != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sv)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            override fun decode(reader: ProtoReader): SkuParam {
                var name: String = ""
                var sv: String = ""
                var bv: Boolean = false
                var i64v: Long = 0L
                val svList: MutableList<String> = mutableListOf()

                // token marks where this message begins. It must be handed to
                // endMessageAndGetUnknownFields to close the same message and collect the skipped
                // tags.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> {
                            name = ProtoAdapter.STRING.decode(reader)
                        }

                        2 -> {
                            sv = ProtoAdapter.STRING.decode(reader)
                        }

                        3 -> {
                            // If a scalar tag repeats, the last value read wins, for fields 1 to 4
                            // alike.
                            bv = ProtoAdapter.BOOL.decode(reader)
                        }

                        4 -> {
                            i64v = ProtoAdapter.INT64.decode(reader)
                        }

                        5 -> {
                            // Each tag-5 entry appends one string, keeping wire order and
                            // duplicates.
                            svList += ProtoAdapter.STRING.decode(reader)
                        }

                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields that never appeared keep the defaults set above, so an empty message
                // decodes to "", "", false, 0 and an empty list.
                return SkuParam(name, sv, bv, i64v, svList, reader.endMessageAndGetUnknownFields(token))
            }

            // Only the unknown bytes are removed; every declared field, including sv and svList,
            // is copied unchanged.
            override fun redact(value: SkuParam): SkuParam = SkuParam(
                value.name,
                value.sv,
                value.bv,
                value.i64v,
                value.svList,
                ByteString.EMPTY
            )
        }
    }
}
