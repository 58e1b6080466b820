/*
 * Models one keyed entry that holds at most one value: a string, a boolean, a 64-bit or 32-bit
 * integer, or a BundleStringList. ADAPTER converts it to and from proto3 wire bytes.
 * ADAPTER.decode gathers tags 1 to 6 into locals and passes them to the constructor, which
 * enforces the single-value rule. Tags it does not know are kept in unknownFields and written back
 * after the known fields.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import java.io.IOException
import okio.ByteString

class BundleItem(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY)
    @JvmField
    val key: String,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", oneofName = "value")
    @JvmField
    val sv: String?,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL", oneofName = "value")
    @JvmField
    val bv: Boolean?,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64", oneofName = "value")
    @JvmField
    val i64v: Long?,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32", oneofName = "value")
    @JvmField
    val i32v: Int?,
    @field:WireField(tag = 6, adapter = "org.cyrovio.vending.billing.proto.BundleStringList#ADAPTER", oneofName = "value")
    @JvmField
    val sList: BundleStringList?,
    unknownFields: ByteString
) : Message<BundleItem, Nothing>(ADAPTER, unknownFields) {
    init {
        // countNonNull counts the value fields that are set. With sv and bv both set the count is
        // 2 and require throws IllegalArgumentException, while an item with no value at all (count
        // 0) is allowed.
        require(countNonNull(sv, bv, i64v, i32v, sList) <= 1) {
            "At most one of sv, bv, i64v, i32v, sList may be non-null"
        }
    }

    /**
     * Builders are not generated for this type, so this always throws; create instances through
     * the constructor or ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BundleItem) return false
        if (unknownFields != other.unknownFields) return false
        if (key != other.key) return false
        if (sv != other.sv) return false
        if (bv != other.bv) return false
        if (i64v != other.i64v) return false
        if (i32v != other.i32v) return false
        if (sList != other.sList) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Message.hashCode starts at 0 and the result is cached here, so a hash that happens to
        // come out as 0 is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + key.hashCode()
            result = result * 37 + (sv?.hashCode() ?: 0)
            result = result * 37 + (bv?.hashCode() ?: 0)
            result = result * 37 + (i64v?.hashCode() ?: 0)
            result = result * 37 + (i32v?.hashCode() ?: 0)
            result = result * 37 + (sList?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """key=${key}"""
        if (sv != null) result += """sv=${sv}"""
        if (bv != null) result += """bv=${bv}"""
        if (i64v != null) result += """i64v=${i64v}"""
        if (i32v != null) result += """i32v=${i32v}"""
        if (sList != null) result += """sList=${sList}"""
        return result.joinToString(prefix = "BundleItem{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BundleItem> = object : ProtoAdapter<BundleItem>(
            FieldEncoding.LENGTH_DELIMITED,
            BundleItem::class,
            null,
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: BundleItem): Int {
                var size = value.unknownFields.size
                // key uses proto3 identity omission: an empty key adds no bytes, and decode
                // restores it as the default empty string. Example: key "ab" costs 1 tag byte, 1
                // length byte and 2 data bytes, 4 in all.
                if (value.key != "") size += STRING.encodedSizeWithTag(1, value.key)
                // encodedSizeWithTag returns 0 for a null value, so only the one set value field
                // adds bytes. bv = true adds 2 (tag byte plus a one-byte varint), and i32v = -1
                // adds 11 because a negative INT32 is sign-extended to a 10-byte varint.
                size += STRING.encodedSizeWithTag(2, value.sv)
                size += BOOL.encodedSizeWithTag(3, value.bv)
                size += INT64.encodedSizeWithTag(4, value.i64v)
                size += INT32.encodedSizeWithTag(5, value.i32v)
                size += BundleStringList.ADAPTER.encodedSizeWithTag(6, value.sList)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: BundleItem) {
                if (value.key != "") STRING.encodeWithTag(writer, 1, value.key)
                STRING.encodeWithTag(writer, 2, value.sv)
                BOOL.encodeWithTag(writer, 3, value.bv)
                INT64.encodeWithTag(writer, 4, value.i64v)
                INT32.encodeWithTag(writer, 5, value.i32v)
                BundleStringList.ADAPTER.encodeWithTag(writer, 6, value.sList)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: BundleItem) {
                // ReverseProtoWriter builds its output from the end backward, so fields go in the
                // reverse of the ProtoWriter order; the finished bytes still read tag 1 first and
                // unknown fields last.
                writer.writeBytes(value.unknownFields)
                BundleStringList.ADAPTER.encodeWithTag(writer, 6, value.sList)
                INT32.encodeWithTag(writer, 5, value.i32v)
                INT64.encodeWithTag(writer, 4, value.i64v)
                BOOL.encodeWithTag(writer, 3, value.bv)
                STRING.encodeWithTag(writer, 2, value.sv)
                if (value.key != "") STRING.encodeWithTag(writer, 1, value.key)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): BundleItem {
                // Locals start at the proto3 defaults, so an absent key becomes the empty string
                // and absent value fields stay null.
                var key: String = ""
                var sv: String? = null
                var bv: Boolean? = null
                var i64v: Long? = null
                var i32v: Int? = null
                var sList: BundleStringList? = null
                // forEachTag runs this block once per field and returns the bytes of every field
                // handed to readUnknownField. A repeated tag overwrites the earlier value. If the
                // input carries two different tags from 2 to 6, both locals are set and the
                // constructor's require throws.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> key = STRING.decode(reader)
                        2 -> sv = STRING.decode(reader)
                        3 -> bv = BOOL.decode(reader)
                        4 -> i64v = INT64.decode(reader)
                        5 -> i32v = INT32.decode(reader)
                        6 -> sList = BundleStringList.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BundleItem(
                    key = key,
                    sv = sv,
                    bv = bv,
                    i64v = i64v,
                    i32v = i32v,
                    sList = sList,
                    unknownFields = unknownFields
                )
            }

            // Only the nested sList goes through its adapter's redact; key and the scalar values
            // are kept as they are, and unknownFields are dropped.
            override fun redact(value: BundleItem): BundleItem = BundleItem(
                key = value.key,
                sv = value.sv,
                bv = value.bv,
                i64v = value.i64v,
                i32v = value.i32v,
                sList = value.sList?.let(BundleStringList.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
