/*
 * Carries one optional proto2 string, field 1, as an immutable Wire message whose ADAPTER turns it
 * into and out of length-delimited bytes. Tags other than 1 met while decoding are kept in
 * unknownFields. Both writers emit them after the string, so relaying a message keeps them.
 * Equality, the cached hash and toString all treat the string and the unknown bytes as the
 * message's whole value.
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

class ScreenCaptureSignalDataWrapper(
  val screenCaptureSignalData: String?,
  unknownFields: ByteString
) : Message<ScreenCaptureSignalDataWrapper, Nothing>(ADAPTER, unknownFields) {
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ScreenCaptureSignalDataWrapper> =
        object : ProtoAdapter<ScreenCaptureSignalDataWrapper>(FieldEncoding.LENGTH_DELIMITED,
            ScreenCaptureSignalDataWrapper::class, null, Syntax.PROTO_2, null) {
      // With "abc" the field costs 5 bytes: tag byte 10 ((1 shl 3) or 2 for length-delimited), one
      // length byte of 3, and three UTF-8 bytes. A null string costs 0, leaving only the unknown
      // bytes.
      override fun encodedSize(value: ScreenCaptureSignalDataWrapper): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.screenCaptureSignalData)
          return size
        }

        override fun encode(writer: ProtoWriter, value: ScreenCaptureSignalDataWrapper) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.screenCaptureSignalData)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes go first because this writer builds its output back to front. In the
        // finished output they still follow the string, as in the forward encoder.
        override fun encode(writer: ReverseProtoWriter, value: ScreenCaptureSignalDataWrapper) {
          writer.writeBytes(value.unknownFields)
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.screenCaptureSignalData)
        }

        override fun decode(reader: ProtoReader): ScreenCaptureSignalDataWrapper {
        var screenCaptureSignalData: String? = null
          // forEachTag hands back the bytes that readUnknownField gathered for each unrecognised
          // tag. With no fields present, the string stays null and unknownFields is empty.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> screenCaptureSignalData = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
            }
        }
            return ScreenCaptureSignalDataWrapper(
                screenCaptureSignalData = screenCaptureSignalData,
          unknownFields = unknownFields
            )
        }

        // The string is kept as is and only unknownFields is cleared.
        override fun redact(value: ScreenCaptureSignalDataWrapper): ScreenCaptureSignalDataWrapper =
            ScreenCaptureSignalDataWrapper(
          screenCaptureSignalData = value.screenCaptureSignalData,
          unknownFields = ByteString.EMPTY
            )
      }
  }

  // Builders aren't generated for this message.
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * A null string is left out, so an empty message prints as ScreenCaptureSignalDataWrapper{}. A
   * present string is printed raw, without quotes or escaping.
   */
  override fun toString(): String {
      val result = mutableListOf<String>()
      if (screenCaptureSignalData != null) result += "screenCaptureSignalData=$screenCaptureSignalData"
      return result.joinToString(separator = ", ", prefix = "ScreenCaptureSignalDataWrapper{", postfix = "}")
    }

  override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenCaptureSignalDataWrapper) return false
        // Two messages with the same string but different unknown bytes compare as unequal.
        if (unknownFields != other.unknownFields) return false
      if (screenCaptureSignalData != other.screenCaptureSignalData) return false
        return true
    }

  /**
   * The hash is unknownFields.hashCode() times 37 plus the string's hash, or plus 0 when the
   * string is null. It is stored in the inherited hashCode field and reused on later calls.
   */
  override fun hashCode(): Int = hashCode.takeIf { it != 0 } ?: unknownFields.hashCode().times(37)
      .plus(screenCaptureSignalData?.hashCode() ?: 0)
      .also { result -> hashCode = result }
}
