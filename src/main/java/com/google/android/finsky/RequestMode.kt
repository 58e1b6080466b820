/*
 * Holds an optional proto2 int32 at field 1 as an immutable Wire message, and the companion
 * ADAPTER measures, writes, reads and redacts it. Decoding keeps every tag other than 1 as raw
 * bytes in unknownFields. Both encoders write those bytes back after field 1, so they survive a
 * round trip.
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

class RequestMode(
  val mode: Int?,
  unknownFields: ByteString
) : Message<RequestMode, Nothing>(ADAPTER, unknownFields) {
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RequestMode> =
        object : ProtoAdapter<RequestMode>(FieldEncoding.LENGTH_DELIMITED, RequestMode::class,
            null, Syntax.PROTO_2, null) {
      // A null mode adds nothing. With mode = 1 the field costs 2 bytes: one tag byte (1 shl 3 =
      // 8, varint wire type) and one varint byte for the value.
      override fun encodedSize(value: RequestMode): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.mode)
          return size
        }

        override fun encode(writer: ProtoWriter, value: RequestMode) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.mode)
          writer.writeBytes(value.unknownFields)
        }

        // This writer fills its buffer from the end, so writing the unknown bytes first places
        // them after field 1, as in the forward encoder.
        override fun encode(writer: ReverseProtoWriter, value: RequestMode) {
          writer.writeBytes(value.unknownFields)
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.mode)
        }

        override fun decode(reader: ProtoReader): RequestMode {
        var mode: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                // If tag 1 appears more than once, each read overwrites mode, so the last value
                // wins.
                1 -> mode = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
            }
        }
            return RequestMode(
                mode = mode,
          unknownFields = unknownFields
            )
        }

        // Only the unknown bytes are dropped; mode is copied unchanged.
        override fun redact(value: RequestMode): RequestMode = RequestMode(
          mode = value.mode,
          unknownFields = ByteString.EMPTY
        )
      }
  }

  // Builders aren't generated for this message.
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * A null mode is skipped, so an empty message prints as RequestMode{} and mode = 3 prints as
   * RequestMode{mode=3}.
   */
  override fun toString(): String {
      val result = mutableListOf<String>()
      if (mode != null) result += "mode=$mode"
      return result.joinToString(separator = ", ", prefix = "RequestMode{", postfix = "}")
    }

  override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestMode) return false
        if (unknownFields != other.unknownFields) return false
      if (mode != other.mode) return false
        return true
    }

  /**
   * A stored 0 means the hash has not been computed yet, so a message whose hash works out to 0
   * recomputes it on every call.
   */
  override fun hashCode(): Int = hashCode.takeIf { it != 0 } ?: unknownFields.hashCode().times(37)
      .plus(mode ?: 0.hashCode())
      .also { result -> hashCode = result }
}
