/*
 * Models a proto2 message that carries an intermediate token, a server timestamp, a risk-verdict
 * flag, error info and integrity advice, and converts it to and from protobuf bytes through the
 * Wire ADAPTER in the companion object. Decoding collects each tag into a local variable and then
 * builds one immutable instance. encodedSize, both encode paths and decode all use the same five
 * tag numbers, so any field change must be made in all of them and also in equals, hashCode,
 * toString and redact. Tags the adapter does not know are kept as raw bytes in unknownFields and
 * written back on encode.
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
import org.cyrovio.vending.proto.Timestamp

class IntermediateIntegrityResponse(
  @field:JvmField
  val intermediateToken: ByteString? = null,
  @field:JvmField
  val serverGenerated: Timestamp? = null,
  @field:JvmField
  val appAccessRiskVerdictEnabled: Boolean? = null,
  @field:JvmField
  val errorInfo: TestErrorResponse? = null,
  @field:JvmField
  val integrityAdvice: IntegrityAdvice? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IntermediateIntegrityResponse, Nothing>(ADAPTER, unknownFields) {
  // Builders are not supported for this message.
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Two instances are equal only when every field and the raw unknownFields bytes match, so
   * messages decoded from inputs with different unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntermediateIntegrityResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (intermediateToken != other.intermediateToken) return false
    if (serverGenerated != other.serverGenerated) return false
    if (appAccessRiskVerdictEnabled != other.appAccessRiskVerdictEnabled) return false
    if (errorInfo != other.errorInfo) return false
    if (integrityAdvice != other.integrityAdvice) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base Message field, and zero means it has not been computed yet,
    // so a result that happens to be zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, counting null
      // as 0, so reordering these lines changes the hash.
      result = result * 37 + (intermediateToken?.hashCode() ?: 0)
      result = result * 37 + (serverGenerated?.hashCode() ?: 0)
      result = result * 37 + (appAccessRiskVerdictEnabled?.hashCode() ?: 0)
      result = result * 37 + (errorInfo?.hashCode() ?: 0)
      result = result * 37 + (integrityAdvice?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null fields are listed, so an instance with every field null prints as
    // IntermediateIntegrityResponse{}.
    val result = mutableListOf<String>()
    if (intermediateToken != null) result += """intermediateToken=$intermediateToken"""
    if (serverGenerated != null) result += """serverGenerated=$serverGenerated"""
    if (appAccessRiskVerdictEnabled != null) result += """appAccessRiskVerdictEnabled=$appAccessRiskVerdictEnabled"""
    if (errorInfo != null) result += """errorInfo=$errorInfo"""
    if (integrityAdvice != null) result += """integrityAdvice=$integrityAdvice"""
    return result.joinToString(prefix = "IntermediateIntegrityResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IntermediateIntegrityResponse> = object :
        ProtoAdapter<IntermediateIntegrityResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      IntermediateIntegrityResponse::class, 
      null, 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields add nothing because encodedSizeWithTag returns 0 for null. Example:
      // appAccessRiskVerdictEnabled = true costs 2 bytes, one key byte (4 shl 3 = 32) plus one
      // varint byte. A 3-byte intermediateToken costs 5 bytes: key, length and data.
      override fun encodedSize(`value`: IntermediateIntegrityResponse): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.intermediateToken)
        size += Timestamp.ADAPTER.encodedSizeWithTag(2, value.serverGenerated)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.appAccessRiskVerdictEnabled)
        size += TestErrorResponse.ADAPTER.encodedSizeWithTag(5, value.errorInfo)
        size += IntegrityAdvice.ADAPTER.encodedSizeWithTag(6, value.integrityAdvice)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: IntermediateIntegrityResponse) {
        // Writes the fields in ascending tag order, skips nulls, and appends the unknown fields
        // last.
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.intermediateToken)
        Timestamp.ADAPTER.encodeWithTag(writer, 2, value.serverGenerated)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.appAccessRiskVerdictEnabled)
        TestErrorResponse.ADAPTER.encodeWithTag(writer, 5, value.errorInfo)
        IntegrityAdvice.ADAPTER.encodeWithTag(writer, 6, value.integrityAdvice)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: IntermediateIntegrityResponse) {
        // ReverseProtoWriter fills its buffer from the end, so these steps run in the opposite
        // order to the forward encode. The result is the same byte layout, with unknownFields
        // after tag 1.
        writer.writeBytes(value.unknownFields)
        IntegrityAdvice.ADAPTER.encodeWithTag(writer, 6, value.integrityAdvice)
        TestErrorResponse.ADAPTER.encodeWithTag(writer, 5, value.errorInfo)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.appAccessRiskVerdictEnabled)
        Timestamp.ADAPTER.encodeWithTag(writer, 2, value.serverGenerated)
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.intermediateToken)
      }

      override fun decode(reader: ProtoReader): IntermediateIntegrityResponse {
        var intermediateToken: ByteString? = null
        var serverGenerated: Timestamp? = null
        var appAccessRiskVerdictEnabled: Boolean? = null
        var errorInfo: TestErrorResponse? = null
        var integrityAdvice: IntegrityAdvice? = null
        // forEachTag reads the whole message and returns the bytes of every tag passed to
        // readUnknownField, which means any tag other than 1, 2, 4, 5 and 6. If a known tag
        // appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> intermediateToken = ProtoAdapter.BYTES.decode(reader)
            2 -> serverGenerated = Timestamp.ADAPTER.decode(reader)
            4 -> appAccessRiskVerdictEnabled = ProtoAdapter.BOOL.decode(reader)
            5 -> errorInfo = TestErrorResponse.ADAPTER.decode(reader)
            6 -> integrityAdvice = IntegrityAdvice.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IntermediateIntegrityResponse(
          intermediateToken = intermediateToken,
          serverGenerated = serverGenerated,
          appAccessRiskVerdictEnabled = appAccessRiskVerdictEnabled,
          errorInfo = errorInfo,
          integrityAdvice = integrityAdvice,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each nested message goes through its own redact, the token and
      // flag are kept unchanged, and unknown fields are dropped.
      override fun redact(`value`: IntermediateIntegrityResponse): IntermediateIntegrityResponse =
          IntermediateIntegrityResponse(
        intermediateToken = value.intermediateToken,
        serverGenerated = value.serverGenerated?.let(Timestamp.ADAPTER::redact),
        appAccessRiskVerdictEnabled = value.appAccessRiskVerdictEnabled,
        errorInfo = value.errorInfo?.let(TestErrorResponse.ADAPTER::redact),
        integrityAdvice = value.integrityAdvice?.let(IntegrityAdvice.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
