/*
 * Converts SkuDetailsResponse values to and from the protobuf wire format through Wire's
 * ProtoAdapter, handling tags 1, 2, 4 and 6. A false unknown2, a null failedResponse and empty
 * lists are not written. Any other tag survives decoding in unknownFields and is written again on
 * encode.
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

internal class SkuDetailsResponseAdapter : ProtoAdapter<SkuDetailsResponse>(
  FieldEncoding.LENGTH_DELIMITED, 
  SkuDetailsResponse::class, 
  null,
  Syntax.PROTO_3, 
  null
) {
  /**
   * This must agree with encode byte for byte; for example, unknown2 set to true adds 2 bytes, one
   * key byte and one varint byte.
   */
  override fun encodedSize(`value`: SkuDetailsResponse): Int {
    var size = value.unknownFields.size
    size += SkuDetails.ADAPTER.asRepeated().encodedSizeWithTag(1, value.details)
    if (value.unknown2 != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.unknown2)
    if (value.failedResponse != null) size += FailedResponse.ADAPTER.encodedSizeWithTag(4, value.failedResponse)
    size += SkuInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, value.skuInfo)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: SkuDetailsResponse) {
    SkuDetails.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.details)
    if (value.unknown2 != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.unknown2)
    if (value.failedResponse != null) FailedResponse.ADAPTER.encodeWithTag(writer, 4, value.failedResponse)
    SkuInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.skuInfo)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * This writes in reverse tag order, unknownFields first, because the reverse writer prepends, so
   * the final bytes match the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: SkuDetailsResponse) {
    writer.writeBytes(value.unknownFields)
    SkuInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.skuInfo)
    if (value.failedResponse != null) FailedResponse.ADAPTER.encodeWithTag(writer, 4, value.failedResponse)
    if (value.unknown2 != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.unknown2)
    SkuDetails.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.details)
  }

  /**
   * Tags 3 and 5 have no case here, so they fall into readUnknownField and are kept. A repeated
   * tag 4 keeps only the last failedResponse.
   */
  override fun decode(reader: ProtoReader): SkuDetailsResponse {
    val details = mutableListOf<SkuDetails>()
    var unknown2: Boolean = false
    var failedResponse: FailedResponse? = null
    val skuInfo = mutableListOf<SkuInfo>()
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> details.add(SkuDetails.ADAPTER.decode(reader))
        2 -> unknown2 = ProtoAdapter.BOOL.decode(reader)
        4 -> failedResponse = FailedResponse.ADAPTER.decode(reader)
        6 -> skuInfo.add(SkuInfo.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return SkuDetailsResponse(
      details = details,
      unknown2 = unknown2,
      failedResponse = failedResponse,
      skuInfo = skuInfo,
      unknownFields = unknownFields
    )
  }

  /**
   * The nested details, failedResponse and skuInfo go through their own adapters' redact, while
   * unknown2 is copied as is. Unknown fields are discarded.
   */
  override fun redact(`value`: SkuDetailsResponse): SkuDetailsResponse = SkuDetailsResponse(
    details = value.details.redactElements(SkuDetails.ADAPTER),
    unknown2 = value.unknown2,
    failedResponse = value.failedResponse?.let(FailedResponse.ADAPTER::redact),
    skuInfo = value.skuInfo.redactElements(SkuInfo.ADAPTER),
    unknownFields = ByteString.EMPTY
  )
}
