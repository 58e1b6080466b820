/*
 * Models a proto3 request carrying the parameters of a SKU details query, and converts it to and
 * from protobuf bytes through the ADAPTER in its companion. Instances come only from the
 * constructor, because newBuilder throws, and init freezes the four list fields. decode fills
 * local defaults and then calls the constructor. encodedSize and both encode overloads skip any
 * scalar still at its proto3 default, so an omitted field and a default one yield identical bytes.
 * Unrecognised tags survive a round trip in unknownFields and take part in equals and hashCode.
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

/**
 * Field numbers are fixed in ADAPTER: apiVersion 1, package_ 2, type 3, skuId 4, dynamicSku 5,
 * isWifi 6, skuDetailsExtra 7, skuPackage 8, offerSkus 9, multiOfferSkuDetail 10; renumbering
 * breaks compatibility with bytes written earlier.
 */
class SkuDetailsRequest(
    val apiVersion: Int,
    val package_: String,
    val type: String,
    skuId: List<String>,
    dynamicSku: List<DynamicSku>,
    val isWifi: Boolean,
    val skuDetailsExtra: SkuDetailsExtra?,
    val skuPackage: String,
    offerSkus: List<OfferSku>,
    multiOfferSkuDetail: List<MultiOfferSkuDetail>,
    unknownFields: ByteString
) : Message<SkuDetailsRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * These four lists are assigned in init from immutableCopyOf, and every other member reads
     * them rather than the constructor arguments.
     */
    val skuId: List<String>
    val dynamicSku: List<DynamicSku>
    val offerSkus: List<OfferSku>
    val multiOfferSkuDetail: List<MultiOfferSkuDetail>

    /**
     * To change a field, call the constructor again with the new values.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available")

    override fun hashCode(): Int {
        // The inherited hashCode field serves as a cache, with 0 meaning not yet computed, so a
        // hash that really equals 0 is recomputed on every call.
        var result = hashCode
        if (result != 0) return result
        // The hash is seeded with the unknown fields, then folds in each known field with factor
        // 37; a null skuDetailsExtra adds 0. This keeps the hash consistent with equals.
        result = unknownFields.hashCode()
        result = result * 37 + apiVersion
        result = result * 37 + package_.hashCode()
        result = result * 37 + type.hashCode()
        result = result * 37 + skuId.hashCode()
        result = result * 37 + dynamicSku.hashCode()
        result = result * 37 + isWifi.hashCode()
        result = result * 37 + (skuDetailsExtra?.hashCode() ?: 0)
        result = result * 37 + skuPackage.hashCode()
        result = result * 37 + offerSkus.hashCode()
        result = result * 37 + multiOfferSkuDetail.hashCode()
        hashCode = result
        return result
    }

    override fun toString(): String {
        // Scalars are always listed, even at default, while empty lists and a null skuDetailsExtra
        // are left out; unknown fields are never printed.
        val result = mutableListOf<String>()
        result += "apiVersion=$apiVersion"
        result += "package_=${sanitize(package_)}"
        result += "type=${sanitize(type)}"
        if (skuId.isNotEmpty()) result += "skuId=${sanitize(skuId)}"
        if (dynamicSku.isNotEmpty()) result += "dynamicSku=$dynamicSku"
        result += "isWifi=$isWifi"
        if (skuDetailsExtra != null) result += "skuDetailsExtra=$skuDetailsExtra"
        result += "skuPackage=${sanitize(skuPackage)}"
        if (offerSkus.isNotEmpty()) result += "offerSkus=$offerSkus"
        if (multiOfferSkuDetail.isNotEmpty()) result += "multiOfferSkuDetail=$multiOfferSkuDetail"
        return result.joinToString(prefix = "SkuDetailsRequest{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkuDetailsRequest) return false
        // Two requests with equal known fields are still unequal if only one was decoded from
        // bytes carrying extra tags.
        if (unknownFields != other.unknownFields) return false
        if (apiVersion != other.apiVersion) return false
        if (package_ != other.package_) return false
        if (type != other.type) return false
        if (skuId != other.skuId) return false
        if (dynamicSku != other.dynamicSku) return false
        if (isWifi != other.isWifi) return false
        if (skuDetailsExtra != other.skuDetailsExtra) return false
        if (skuPackage != other.skuPackage) return false
        if (offerSkus != other.offerSkus) return false
        if (multiOfferSkuDetail != other.multiOfferSkuDetail) return false
        return true
    }

    init {
        this.skuId = immutableCopyOf("skuId", skuId)
        this.dynamicSku = immutableCopyOf("dynamicSku", dynamicSku)
        this.offerSkus = immutableCopyOf("offerSkus", offerSkus)
        this.multiOfferSkuDetail = immutableCopyOf("multiOfferSkuDetail", multiOfferSkuDetail)
    }

    companion object {

        @JvmField
        val ADAPTER: ProtoAdapter<SkuDetailsRequest> = object : ProtoAdapter<SkuDetailsRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            SkuDetailsRequest::class,
            null,
            Syntax.PROTO_3,
            null
        ) {
            // This must match exactly what encode writes, since its result sizes length prefixes.
            // For example, apiVersion 3 adds 2 bytes (key plus one varint byte), and package_
            // "com.x" adds 7 (key, length, five characters), giving 9 plus unknown bytes when all
            // else is default.
            override fun encodedSize(value: SkuDetailsRequest): Int {
                var size = value.unknownFields.size
                if(value.apiVersion != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.apiVersion)
                if(value.package_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.package_)
                if(value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.type)
                // Repeated fields need no guard: an empty list adds 0 bytes, and each element gets
                // its own tag-4 record.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.skuId)
                size += DynamicSku.ADAPTER.asRepeated().encodedSizeWithTag(5, value.dynamicSku)
                if(value.isWifi) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.isWifi)
                if(value.skuDetailsExtra != null) size += SkuDetailsExtra.ADAPTER.encodedSizeWithTag(7, value.skuDetailsExtra)
                if(value.skuPackage != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.skuPackage)
                size += OfferSku.ADAPTER.asRepeated().encodedSizeWithTag(9, value.offerSkus)
                size += MultiOfferSkuDetail.ADAPTER.asRepeated().encodedSizeWithTag(10, value.multiOfferSkuDetail)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SkuDetailsRequest) {
                // Tags are written in ascending order, skipping 0, empty strings, false and null,
                // which readers restore as defaults; unknown bytes go last.
                if(value.apiVersion != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.apiVersion)
                if(value.package_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.package_)
                if(value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.skuId)
                DynamicSku.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.dynamicSku)
                if(value.isWifi) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.isWifi)
                if(value.skuDetailsExtra != null) SkuDetailsExtra.ADAPTER.encodeWithTag(writer, 7, value.skuDetailsExtra)
                if(value.skuPackage != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.skuPackage)
                OfferSku.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.offerSkus)
                MultiOfferSkuDetail.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.multiOfferSkuDetail)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writer: fields are emitted from last to first
            override fun encode(writer: ReverseProtoWriter, value: SkuDetailsRequest) {
                // Unknown bytes are written first because this writer prepends, so they still land
                // after tag 1, matching the forward encode.
                writer.writeBytes(value.unknownFields)
                MultiOfferSkuDetail.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.multiOfferSkuDetail)
                OfferSku.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.offerSkus)
                if(value.skuPackage != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.skuPackage)
                if(value.skuDetailsExtra != null) SkuDetailsExtra.ADAPTER.encodeWithTag(writer, 7, value.skuDetailsExtra)
                if(value.isWifi) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.isWifi)
                DynamicSku.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.dynamicSku)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.skuId)
                if(value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
                if(value.package_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.package_)
                if(value.apiVersion != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.apiVersion)
            }

            // Each field starts at its proto3 default, so tags absent from the input leave those
            // values.
            override fun decode(reader: ProtoReader): SkuDetailsRequest {
                var apiVersion = 0
                var package_ = ""
                var type = ""
                val skuId = mutableListOf<String>()
                val dynamicSku = mutableListOf<DynamicSku>()
                var isWifi = false
                var skuDetailsExtra: SkuDetailsExtra? = null
                var skuPackage = ""
                val offerSkus = mutableListOf<OfferSku>()
                val multiOfferSkuDetail = mutableListOf<MultiOfferSkuDetail>()
                val token = reader.beginMessage()
                while(true) {
                    // nextTag returns -1 at message end. A repeated scalar tag keeps its last
                    // value, a list tag appends one element, and a later tag 7 replaces the
                    // earlier skuDetailsExtra. Any other tag is buffered by readUnknownField.
                    when(val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> apiVersion = ProtoAdapter.INT32.decode(reader)
                        2 -> package_ = ProtoAdapter.STRING.decode(reader)
                        3 -> type = ProtoAdapter.STRING.decode(reader)
                        4 -> skuId += ProtoAdapter.STRING.decode(reader)
                        5 -> dynamicSku += DynamicSku.ADAPTER.decode(reader)
                        6 -> isWifi = ProtoAdapter.BOOL.decode(reader)
                        7 -> skuDetailsExtra = SkuDetailsExtra.ADAPTER.decode(reader)
                        8 -> skuPackage = ProtoAdapter.STRING.decode(reader)
                        9 -> offerSkus += OfferSku.ADAPTER.decode(reader)
                        10 -> multiOfferSkuDetail += MultiOfferSkuDetail.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage yields the buffered unknown tags, so they are
                // re-emitted when this request is encoded again.
                return SkuDetailsRequest(
                    apiVersion,
                    package_,
                    type,
                    skuId,
                    dynamicSku,
                    isWifi,
                    skuDetailsExtra,
                    skuPackage,
                    offerSkus,
                    multiOfferSkuDetail,
                    reader.endMessageAndGetUnknownFields(token)
                )
            }

            override fun redact(value: SkuDetailsRequest): SkuDetailsRequest = value
        }
    }
}
