/*
 * Adds one more proto2 envelope around IntermediateIntegrityResponseWrapper at field 1. Decoding
 * therefore runs through three adapters in turn: this one, the wrapper's, and
 * IntermediateIntegrityResponse's. Each level keeps its own unrecognised tags in its own
 * unknownFields, so bytes survive a decode and re-encode at whichever depth they appeared.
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
 * Wraps an [IntermediateIntegrityResponseWrapper] under field tag 1.
 */
class IntermediateIntegrityResponseWrapperExtend(
  @field:JvmField
  val intermediateIntegrityResponseWrapper: IntermediateIntegrityResponseWrapper? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IntermediateIntegrityResponseWrapperExtend, Nothing>(ADAPTER, unknownFields) {
  // Builders are not supported for this message.
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Equality covers the raw unknownFields as well as the nested wrapper.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntermediateIntegrityResponseWrapperExtend) return false
    if (unknownFields != other.unknownFields) return false
    if (intermediateIntegrityResponseWrapper != other.intermediateIntegrityResponseWrapper) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached hash is stored in the base class, and zero means not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (intermediateIntegrityResponseWrapper?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Prints ...Extend{} when the wrapper is null, otherwise the nested wrapper's own toString
    // inside the braces.
    val result = mutableListOf<String>()
    if (intermediateIntegrityResponseWrapper != null) result += """intermediateIntegrityResponseWrapper=$intermediateIntegrityResponseWrapper"""
    return result.joinToString(prefix = "IntermediateIntegrityResponseWrapperExtend{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IntermediateIntegrityResponseWrapperExtend> = object :
        ProtoAdapter<IntermediateIntegrityResponseWrapperExtend>(
      FieldEncoding.LENGTH_DELIMITED, 
      IntermediateIntegrityResponseWrapperExtend::class, 
      null, 
      Syntax.PROTO_2, 
      null
    ) {
      // The key for field 1 is (1 shl 3) or 2 = 10, which fits in one byte. A nested wrapper of 8
      // bytes therefore adds 1 + 1 length byte + 8 = 10, and a null wrapper adds 0.
      override fun encodedSize(`value`: IntermediateIntegrityResponseWrapperExtend): Int {
        var size = value.unknownFields.size
        size += IntermediateIntegrityResponseWrapper.ADAPTER.encodedSizeWithTag(1, value.intermediateIntegrityResponseWrapper)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: IntermediateIntegrityResponseWrapperExtend) {
        // Writes field 1 before the unknown fields; when the wrapper is null, only unknownFields
        // is written.
        IntermediateIntegrityResponseWrapper.ADAPTER.encodeWithTag(writer, 1, value.intermediateIntegrityResponseWrapper)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: IntermediateIntegrityResponseWrapperExtend) {
        // Reversed order so the reverse writer yields the same bytes as the forward encode, with
        // unknownFields at the end.
        writer.writeBytes(value.unknownFields)
        IntermediateIntegrityResponseWrapper.ADAPTER.encodeWithTag(writer, 1, value.intermediateIntegrityResponseWrapper)
      }

      override fun decode(reader: ProtoReader): IntermediateIntegrityResponseWrapperExtend {
        var intermediateIntegrityResponseWrapper: IntermediateIntegrityResponseWrapper? = null
        // Only tag 1 is decoded. If it repeats, the last wrapper wins, and every other tag is kept
        // as raw bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> intermediateIntegrityResponseWrapper = IntermediateIntegrityResponseWrapper.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IntermediateIntegrityResponseWrapperExtend(
          intermediateIntegrityResponseWrapper = intermediateIntegrityResponseWrapper,
          unknownFields = unknownFields
        )
      }

      // Redacts down through both nested levels by delegating to the wrapper adapter, and clears
      // unknown fields here.
      override fun redact(`value`: IntermediateIntegrityResponseWrapperExtend): IntermediateIntegrityResponseWrapperExtend = IntermediateIntegrityResponseWrapperExtend(
        intermediateIntegrityResponseWrapper = value.intermediateIntegrityResponseWrapper?.let(IntermediateIntegrityResponseWrapper.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
