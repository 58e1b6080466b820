/*
 * Converts SkuDetailsRequest values to and from the protobuf wire format through Wire's
 * ProtoAdapter. encodedSize and both encode methods share one proto3 rule: a scalar equal to its
 * default (0, "" or false) and a null skuDetailsExtra are left out, and repeated fields write one
 * entry per element, so an empty list writes nothing. decode reverses this, starting each field at
 * its default and keeping tags it does not know in unknownFields so encode writes them back out.
 * redact rebuilds the message with its nested messages redacted and its unknown fields dropped.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The two nulls leave the type URL and the identity value unset; LENGTH_DELIMITED is the encoding
 * used when this message is embedded inside another.
 */
internal class SkuDetailsRequestAdapter : ProtoAdapter<SkuDetailsRequest>(
  FieldEncoding.LENGTH_DELIMITED, 
  SkuDetailsRequest::class, 
  null,
  Syntax.PROTO_3, 
  null
) {
  /**
   * The result must match the bytes encode writes exactly, because it becomes the length prefix
   * when the message is nested, so each condition here mirrors one in encode; for example,
   * apiVersion 3 with every other field at its default gives 1 key byte plus 1 varint byte, which
   * is 2 bytes plus the size of unknownFields.
   */
  override fun encodedSize(`value`: SkuDetailsRequest): Int {
    var size = value.unknownFields.size
    if (value.apiVersion != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.apiVersion)
    if (value.package_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.package_)
    if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.type)
    // Repeated strings are not packed: each element carries its own tag and length prefix, and an
    // empty list adds 0.
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.skuId)
    size += DynamicSku.ADAPTER.asRepeated().encodedSizeWithTag(5, value.dynamicSku)
    if (value.isWifi) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.isWifi)
    if (value.skuDetailsExtra != null) size += SkuDetailsExtra.ADAPTER.encodedSizeWithTag(7, value.skuDetailsExtra)
    if (value.skuPackage != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.skuPackage)
    size += OfferSku.ADAPTER.asRepeated().encodedSizeWithTag(9, value.offerSkus)
    size += MultiOfferSkuDetail.ADAPTER.asRepeated().encodedSizeWithTag(10, value.multiOfferSkuDetail)
    return size
  }

  /**
   * Fields go out in ascending tag order, with the preserved unknown bytes appended last.
   */
  override fun encode(writer: ProtoWriter, `value`: SkuDetailsRequest) {
    if (value.apiVersion != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.apiVersion)
    if (value.package_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.package_)
    if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.skuId)
    DynamicSku.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.dynamicSku)
    if (value.isWifi) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.isWifi)
    if (value.skuDetailsExtra != null) SkuDetailsExtra.ADAPTER.encodeWithTag(writer, 7, value.skuDetailsExtra)
    if (value.skuPackage != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.skuPackage)
    OfferSku.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.offerSkus)
    MultiOfferSkuDetail.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.multiOfferSkuDetail)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its output from the end backward, so fields are written in descending
   * tag order with unknownFields first, which produces the same byte order as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: SkuDetailsRequest) {
    writer.writeBytes(value.unknownFields)
    MultiOfferSkuDetail.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.multiOfferSkuDetail)
    OfferSku.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.offerSkus)
    if (value.skuPackage != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.skuPackage)
    if (value.skuDetailsExtra != null) SkuDetailsExtra.ADAPTER.encodeWithTag(writer, 7, value.skuDetailsExtra)
    if (value.isWifi) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.isWifi)
    DynamicSku.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.dynamicSku)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.skuId)
    if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
    if (value.package_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.package_)
    if (value.apiVersion != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.apiVersion)
  }

  /**
   * If a singular tag appears more than once, the last value wins; for tag 7 the later message
   * replaces the earlier one and the two are not merged. Repeated tags append in the order they
   * arrive.
   */
  override fun decode(reader: ProtoReader): SkuDetailsRequest {
    var apiVersion: Int = 0
    var package_: String = ""
    var type: String = ""
    val skuId = mutableListOf<String>()
    val dynamicSku = mutableListOf<DynamicSku>()
    var isWifi: Boolean = false
    var skuDetailsExtra: SkuDetailsExtra? = null
    var skuPackage: String = ""
    val offerSkus = mutableListOf<OfferSku>()
    val multiOfferSkuDetail = mutableListOf<MultiOfferSkuDetail>()
    // forEachTag reads tags until the message ends and returns the bytes that readUnknownField
    // captured for tags not handled below.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> apiVersion = ProtoAdapter.INT32.decode(reader)
        2 -> package_ = ProtoAdapter.STRING.decode(reader)
        3 -> type = ProtoAdapter.STRING.decode(reader)
        4 -> skuId.add(ProtoAdapter.STRING.decode(reader))
        5 -> dynamicSku.add(DynamicSku.ADAPTER.decode(reader))
        6 -> isWifi = ProtoAdapter.BOOL.decode(reader)
        7 -> skuDetailsExtra = SkuDetailsExtra.ADAPTER.decode(reader)
        8 -> skuPackage = ProtoAdapter.STRING.decode(reader)
        9 -> offerSkus.add(OfferSku.ADAPTER.decode(reader))
        10 -> multiOfferSkuDetail.add(MultiOfferSkuDetail.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return SkuDetailsRequest(
      apiVersion = apiVersion,
      package_ = package_,
      type = type,
      skuId = skuId,
      dynamicSku = dynamicSku,
      isWifi = isWifi,
      skuDetailsExtra = skuDetailsExtra,
      skuPackage = skuPackage,
      offerSkus = offerSkus,
      multiOfferSkuDetail = multiOfferSkuDetail,
      unknownFields = unknownFields
    )
  }

  /**
   * Only skuDetailsExtra, offerSkus and multiOfferSkuDetail pass through their adapters' redact;
   * skuId, dynamicSku and the scalars are carried over as they are. Emptying unknownFields means
   * the result holds no unparsed bytes.
   */
  override fun redact(`value`: SkuDetailsRequest): SkuDetailsRequest = SkuDetailsRequest(
    apiVersion = value.apiVersion,
    package_ = value.package_,
    type = value.type,
    skuId = value.skuId,
    dynamicSku = value.dynamicSku,
    isWifi = value.isWifi,
    skuDetailsExtra = value.skuDetailsExtra?.let(SkuDetailsExtra.ADAPTER::redact),
    offerSkus = value.offerSkus.redactElements(OfferSku.ADAPTER),
    skuPackage = value.skuPackage,
    multiOfferSkuDetail = value.multiOfferSkuDetail.redactElements(MultiOfferSkuDetail.ADAPTER),
    unknownFields = ByteString.EMPTY
  )
}
