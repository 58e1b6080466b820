/*
 * Holds one optional IntermediateIntegrityResponse as the only known field of a proto2 message and
 * serialises it through the companion ADAPTER. The adapter hands the nested bytes to
 * IntermediateIntegrityResponse.ADAPTER for sizing, encoding, decoding and redaction. Any other
 * tag is kept in unknownFields and written back after the nested message.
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

/**
 * Wraps an [IntermediateIntegrityResponse] under field tag 221.
 */
class IntermediateIntegrityResponseWrapper(
  @field:JvmField
  val intermediateIntegrityResponse: IntermediateIntegrityResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IntermediateIntegrityResponseWrapper, Nothing>(ADAPTER, unknownFields) {
  // Builders are not supported for this message.
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Compares the raw unknownFields as well as the nested message, so equal payloads with different
   * unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntermediateIntegrityResponseWrapper) return false
    if (unknownFields != other.unknownFields) return false
    if (intermediateIntegrityResponse != other.intermediateIntegrityResponse) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the same cached-hash scheme as the nested message: zero means not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (intermediateIntegrityResponse?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (intermediateIntegrityResponse != null) result += """intermediateIntegrityResponse=$intermediateIntegrityResponse"""
    return result.joinToString(prefix = "IntermediateIntegrityResponseWrapper{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IntermediateIntegrityResponseWrapper> = object :
        ProtoAdapter<IntermediateIntegrityResponseWrapper>(
      FieldEncoding.LENGTH_DELIMITED, 
      IntermediateIntegrityResponseWrapper::class, 
      null, 
      Syntax.PROTO_2, 
      null
    ) {
      // The key for field 221 is (221 shl 3) or 2 = 1770, which needs two varint bytes. A 5-byte
      // inner message therefore adds 2 + 1 length byte + 5 = 8, and a null one adds 0.
      override fun encodedSize(`value`: IntermediateIntegrityResponseWrapper): Int {
        var size = value.unknownFields.size
        size += IntermediateIntegrityResponse.ADAPTER.encodedSizeWithTag(221,
            value.intermediateIntegrityResponse)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: IntermediateIntegrityResponseWrapper) {
        // Writes nothing when the inner message is null, so an empty wrapper encodes to its
        // unknown fields alone.
        IntermediateIntegrityResponse.ADAPTER.encodeWithTag(writer, 221,
            value.intermediateIntegrityResponse)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          `value`: IntermediateIntegrityResponseWrapper) {
        // The reverse writer builds from the end, so unknownFields is written first here to come
        // out after field 221, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        IntermediateIntegrityResponse.ADAPTER.encodeWithTag(writer, 221,
            value.intermediateIntegrityResponse)
      }

      override fun decode(reader: ProtoReader): IntermediateIntegrityResponseWrapper {
        var intermediateIntegrityResponse: IntermediateIntegrityResponse? = null
        // Every tag other than 221 goes to readUnknownField. A repeated 221 keeps only the last
        // decoded message, and the earlier ones are not merged into it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            221 -> intermediateIntegrityResponse = IntermediateIntegrityResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IntermediateIntegrityResponseWrapper(
          intermediateIntegrityResponse = intermediateIntegrityResponse,
          unknownFields = unknownFields
        )
      }

      // Redacts the inner message through its own adapter and drops this level's unknown fields.
      override fun redact(`value`: IntermediateIntegrityResponseWrapper):
          IntermediateIntegrityResponseWrapper = IntermediateIntegrityResponseWrapper(
        intermediateIntegrityResponse = value.intermediateIntegrityResponse?.let(IntermediateIntegrityResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
