/*
 * Defines a proto2 message with three optional byte-string fields on tags 1, 3 and 4, plus the
 * adapter that sizes, encodes, decodes and redacts it. Decoding reads each tag in turn and stores
 * the value for a known tag. Any other tag is gathered into unknownFields, and both encoders write
 * those bytes back out, so a decode-then-encode round trip keeps data this class does not model.
 * Equality and hashing cover the three fields and unknownFields.
 */
package com.google.android.finsky

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class ExpressIntegrityResponse(
  deviceIntegrityToken: ByteString? = null,
  sessionHashAes128: ByteString? = null,
  appAccessRiskDetailsResponse: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ExpressIntegrityResponse, Nothing>(ADAPTER, unknownFields) {
  val deviceIntegrityToken: ByteString? = deviceIntegrityToken

  val sessionHashAes128: ByteString? = sessionHashAes128

  val appAccessRiskDetailsResponse: ByteString? = appAccessRiskDetailsResponse

  /**
   * No builder exists for this message, so calling this always throws; build instances through the
   * constructor instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExpressIntegrityResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (deviceIntegrityToken != other.deviceIntegrityToken) return false
    if (sessionHashAes128 != other.sessionHashAes128) return false
    if (appAccessRiskDetailsResponse != other.appAccessRiskDetailsResponse) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
    // yet. A message whose real hash is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0 here. With all three fields null, the result is
      // unknownFields.hashCode() multiplied by 37 three times.
      result = result * 37 + (deviceIntegrityToken?.hashCode() ?: 0)
      result = result * 37 + (sessionHashAes128?.hashCode() ?: 0)
      result = result * 37 + (appAccessRiskDetailsResponse?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are printed, so an all-null message prints as
    // ExpressIntegrityResponse{}.
    if (deviceIntegrityToken != null) result += """deviceIntegrityToken=$deviceIntegrityToken"""
    if (sessionHashAes128 != null) result += """sessionHashAes128=$sessionHashAes128"""
    if (appAccessRiskDetailsResponse != null) result +=
        """appAccessRiskDetailsResponse=$appAccessRiskDetailsResponse"""
    return result.joinToString(prefix = "ExpressIntegrityResponse{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExpressIntegrityResponse> = object :
        ProtoAdapter<ExpressIntegrityResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExpressIntegrityResponse::class, 
      null, 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: ExpressIntegrityResponse): Int {
        // The size starts from the raw byte length of the unknown fields. encodedSizeWithTag adds
        // 0 for a null value, so absent fields cost nothing.
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.deviceIntegrityToken)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.sessionHashAes128)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.appAccessRiskDetailsResponse)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ExpressIntegrityResponse) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.deviceIntegrityToken)
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.sessionHashAes128)
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.appAccessRiskDetailsResponse)
        // Unknown fields go after the known tags, which matches the order that encodedSize counts.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ExpressIntegrityResponse) {
        // The reverse writer fills its buffer from the end, so writing in the opposite order gives
        // the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.appAccessRiskDetailsResponse)
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.sessionHashAes128)
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.deviceIntegrityToken)
      }

      override fun decode(reader: ProtoReader): ExpressIntegrityResponse {
        var deviceIntegrityToken: ByteString? = null
        var sessionHashAes128: ByteString? = null
        var appAccessRiskDetailsResponse: ByteString? = null
        // forEachTag returns the bytes collected by readUnknownField for every tag not matched
        // below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the later value overwrites the earlier one.
            1 -> deviceIntegrityToken = ProtoAdapter.BYTES.decode(reader)
            3 -> sessionHashAes128 = ProtoAdapter.BYTES.decode(reader)
            4 -> appAccessRiskDetailsResponse = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExpressIntegrityResponse(
          deviceIntegrityToken = deviceIntegrityToken,
          sessionHashAes128 = sessionHashAes128,
          appAccessRiskDetailsResponse = appAccessRiskDetailsResponse,
          unknownFields = unknownFields
        )
      }

      // None of the fields is marked redacted, so all three are copied as they are and only
      // unknownFields is dropped.
      override fun redact(value: ExpressIntegrityResponse): ExpressIntegrityResponse =
          ExpressIntegrityResponse(
        deviceIntegrityToken = value.deviceIntegrityToken,
        sessionHashAes128 = value.sessionHashAes128,
        appAccessRiskDetailsResponse = value.appAccessRiskDetailsResponse,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
