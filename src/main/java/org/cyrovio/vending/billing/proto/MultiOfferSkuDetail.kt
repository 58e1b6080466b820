/*
 * Holds a proto3 message made of a required string key plus at most one value taken from a String,
 * a Boolean, a Long or a nested SkuSerializedDocIds. It converts the message to and from protobuf
 * wire format through the Wire ProtoAdapter in its companion. Decode collects fields into locals
 * and then calls the constructor, so the init check runs on parsed data too. The size, forward
 * encode and reverse encode methods must skip exactly the same fields, or the computed length
 * would disagree with the bytes written.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class MultiOfferSkuDetail(
    public val key: String,
    public val sv: String? = null,
    public val bv: Boolean? = null,
    public val iv: Long? = null,
    public val skuSerializedDocIds: SkuSerializedDocIds? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MultiOfferSkuDetail, Nothing>(ADAPTER, unknownFields) {
    /**
     * Enforces the oneof rule at construction: countNonNull counts non-null arguments, so sv="a"
     * with iv=5 gives 2 and require throws IllegalArgumentException, while all four null gives 0
     * and passes.
     */
    init {
        // sv, bv, iv and skuSerializedDocIds form a oneof
        require(countNonNull(sv, bv, iv, skuSerializedDocIds) <= 1) {
            "At most one of sv, bv, iv, " +
                    "skuSerializedDocIds may be non-null"
        }
    }

    /**
     * No builder exists, so a changed copy has to be made through the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MultiOfferSkuDetail) return false
        if (unknownFields != other.unknownFields) return false
        if (key != other.key) return false
        if (sv != other.sv) return false
        if (bv != other.bv) return false
        if (iv != other.iv) return false
        if (skuSerializedDocIds != other.skuSerializedDocIds) return false
        return true
    }

    /**
     * Caches the hash in the Message base field, where 0 means not yet computed, so a hash that
     * really comes out as 0 is recomputed on every call; null fields add 0 before the next
     * multiply by 37.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + key.hashCode()
            result = result * 37 + (sv?.hashCode() ?: 0)
            result = result * 37 + (bv?.hashCode() ?: 0)
            result = result * 37 + (iv?.hashCode() ?: 0)
            result = result * 37 + (skuSerializedDocIds?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Strings pass through sanitize and unset optional fields are left out, so a message holding
     * only key "k" prints MultiOfferSkuDetail{key=k}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """key=${sanitize(key)}"""
        if (sv != null) result += """sv=${sanitize(sv)}"""
        if (bv != null) result += """bv=$bv"""
        if (iv != null) result += """iv=$iv"""
        if (skuSerializedDocIds != null) result += """skuSerializedDocIds=$skuSerializedDocIds"""
        return result.joinToString(prefix = "MultiOfferSkuDetail{", separator = ", ", limit = -1, truncated =
        "", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<MultiOfferSkuDetail> = object : ProtoAdapter<MultiOfferSkuDetail>(
            FieldEncoding.LENGTH_DELIMITED,
            MultiOfferSkuDetail::class,
            null,
            Syntax.PROTO_3,
        ) {
            override fun encodedSize(`value`: MultiOfferSkuDetail): Int {
                var size = value.unknownFields.size
                // Proto3 leaves a scalar off the wire when it equals its default, so an empty key
                // costs no bytes; the oneof fields rely on encodedSizeWithTag returning 0 for
                // null.
                if (value.key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sv)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.bv)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.iv)
                size += SkuSerializedDocIds.ADAPTER.encodedSizeWithTag(5, value.skuSerializedDocIds)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: MultiOfferSkuDetail) {
                if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sv)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.bv)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.iv)
                SkuSerializedDocIds.ADAPTER.encodeWithTag(writer, 5, value.skuSerializedDocIds)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields go in reverse tag order
            // with unknown fields first, and the final bytes match the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: MultiOfferSkuDetail) {
                writer.writeBytes(value.unknownFields)
                SkuSerializedDocIds.ADAPTER.encodeWithTag(writer, 5, value.skuSerializedDocIds)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.iv)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.bv)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sv)
                if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
            }

            override fun decode(reader: ProtoReader): MultiOfferSkuDetail {
                var key: String = ""
                var sv: String? = null
                var bv: Boolean? = null
                var iv: Long? = null
                var skuSerializedDocIds: SkuSerializedDocIds? = null
                // forEachTag walks every tag and returns the bytes kept by readUnknownField; a tag
                // seen twice overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> key = ProtoAdapter.STRING.decode(reader)
                        2 -> sv = ProtoAdapter.STRING.decode(reader)
                        3 -> bv = ProtoAdapter.BOOL.decode(reader)
                        4 -> iv = ProtoAdapter.INT64.decode(reader)
                        5 -> skuSerializedDocIds = SkuSerializedDocIds.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // If the input carried more than one of tags 2 to 5, this constructor's init check
                // throws instead of returning a message.
                return MultiOfferSkuDetail(
                    key = key,
                    sv = sv,
                    bv = bv,
                    iv = iv,
                    skuSerializedDocIds = skuSerializedDocIds,
                    unknownFields = unknownFields
                )
            }

            // Keeps key and the scalar values, redacts the nested message through its own adapter,
            // and drops unknown fields.
            override fun redact(`value`: MultiOfferSkuDetail): MultiOfferSkuDetail = MultiOfferSkuDetail(
                value.key, value.sv, value.bv, value.iv,
                value.skuSerializedDocIds?.let(SkuSerializedDocIds.ADAPTER::redact),
                ByteString.EMPTY)
        }
    }
}
