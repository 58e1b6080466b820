/*
 * Wraps a single optional proto2 string at field 1 in an immutable Wire message, with a companion
 * ADAPTER for size, encoding, decoding and redaction. Bytes for any other tag are captured during
 * decode and re-emitted after field 1 by both encoders, so they pass through untouched. The class
 * derives value equality, a hash computed once and cached, and a string form from the field plus
 * those unknown bytes.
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

class ScreenOverlaySignalDataWrapper(
  val screenOverlaySignalData: String?,
  unknownFields: ByteString
) : Message<ScreenOverlaySignalDataWrapper, Nothing>(ADAPTER, unknownFields) {
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ScreenOverlaySignalDataWrapper> =
        object : ProtoAdapter<ScreenOverlaySignalDataWrapper>(FieldEncoding.LENGTH_DELIMITED,
            ScreenOverlaySignalDataWrapper::class, null, Syntax.PROTO_2, null) {
      // For "hi" the size is 4: one tag byte (10, field 1 length-delimited), one length byte of 2,
      // and two UTF-8 bytes. A null field contributes nothing.
      override fun encodedSize(value: ScreenOverlaySignalDataWrapper): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.screenOverlaySignalData)
          return size
        }

        // The forward writer emits field 1 first and then appends the unknown bytes unchanged.
        override fun encode(writer: ProtoWriter, value: ScreenOverlaySignalDataWrapper) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.screenOverlaySignalData)
          writer.writeBytes(value.unknownFields)
        }

        // The unknown bytes come first here because the reverse writer prepends, so the final byte
        // order matches the forward encoder.
        override fun encode(writer: ReverseProtoWriter, value: ScreenOverlaySignalDataWrapper) {
          writer.writeBytes(value.unknownFields)
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.screenOverlaySignalData)
        }

        override fun decode(reader: ProtoReader): ScreenOverlaySignalDataWrapper {
        var screenOverlaySignalData: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                // A repeated tag 1 replaces the earlier string, so only the last occurrence is
                // kept.
                1 -> screenOverlaySignalData = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
            }
        }
            return ScreenOverlaySignalDataWrapper(
                screenOverlaySignalData = screenOverlaySignalData,
          unknownFields = unknownFields
            )
        }

        // The unknown bytes are discarded; the string field is carried over as is.
        override fun redact(value: ScreenOverlaySignalDataWrapper): ScreenOverlaySignalDataWrapper =
            ScreenOverlaySignalDataWrapper(
          screenOverlaySignalData = value.screenOverlaySignalData,
          unknownFields = ByteString.EMPTY
            )
      }
  }

  // Builders aren't generated for this message.
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun toString(): String {
      val result = mutableListOf<String>()
      // Nothing is added for null, giving ScreenOverlaySignalDataWrapper{} for an empty message.
      if (screenOverlaySignalData != null) result += "screenOverlaySignalData=$screenOverlaySignalData"
      return result.joinToString(separator = ", ", prefix = "ScreenOverlaySignalDataWrapper{", postfix = "}")
    }

  override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenOverlaySignalDataWrapper) return false
        // Unknown bytes are compared before the string, and any difference in either makes the
        // messages unequal.
        if (unknownFields != other.unknownFields) return false
      if (screenOverlaySignalData != other.screenOverlaySignalData) return false
        return true
    }

  /**
   * The cached value is reused unless it is 0, which is also what a computed hash of 0 would
   * store, so that case is recomputed each time.
   */
  override fun hashCode(): Int = hashCode.takeIf { it != 0 } ?: unknownFields.hashCode().times(37)
      .plus(screenOverlaySignalData?.hashCode() ?: 0)
      .also { result -> hashCode = result }
}
