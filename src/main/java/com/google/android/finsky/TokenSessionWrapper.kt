/*
 * Holds a protobuf message with one optional SessionContentWrapper under tag 1, together with the
 * companion ADAPTER that converts it to and from proto2 wire format. Decoding keeps any other tag
 * as raw unknownFields, and both encoders write those bytes back out, so unrecognised data passes
 * through unchanged. Equality and hashing cover the wrapper and the unknown bytes together.
 */
package com.google.android.finsky

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class TokenSessionWrapper(
    @field:WireField(
        tag = 1,
        adapter = "com.google.android.finsky.SessionContentWrapper#ADAPTER"
    )
    @JvmField
    val wrapper: SessionContentWrapper?,
    unknownFields: ByteString
) : Message<TokenSessionWrapper, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TokenSessionWrapper) return false
        return unknownFields == other.unknownFields
      && wrapper == other.wrapper
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // A null wrapper counts as 0. The combined value is cached in super.hashCode unless it
          // comes out as 0, in which case it is recomputed on every call.
          result = result * 37 + (wrapper?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The field is omitted when absent, so a message with no wrapper prints as
        // "TokenSessionWrapper{}" whatever unknown bytes it holds.
        if (wrapper != null) result += """wrapper=$wrapper"""
        return result.joinToString(prefix = "TokenSessionWrapper{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TokenSessionWrapper> = object : ProtoAdapter<TokenSessionWrapper>(
          FieldEncoding.LENGTH_DELIMITED, 
          TokenSessionWrapper::class, 
          null,
          Syntax.PROTO_2
        ) {
          // encodedSizeWithTag returns 0 for null, so an absent wrapper leaves only the unknown
          // bytes. A present one adds a one-byte key, a length prefix and the nested size.
          override fun encodedSize(`value`: TokenSessionWrapper): Int = 
        value.unknownFields.size + SessionContentWrapper.ADAPTER.encodedSizeWithTag(1, value.wrapper)

          override fun encode(writer: ProtoWriter, `value`: TokenSessionWrapper) {
        SessionContentWrapper.ADAPTER.encodeWithTag(writer, 1, value.wrapper)
        writer.writeBytes(value.unknownFields)
      }

          // This writer prepends to its buffer, so the unknown fields go first here in order to
          // end up after tag 1 in the output.
          override fun encode(writer: ReverseProtoWriter, `value`: TokenSessionWrapper) {
        writer.writeBytes(value.unknownFields)
        SessionContentWrapper.ADAPTER.encodeWithTag(writer, 1, value.wrapper)
      }

          override fun decode(reader: ProtoReader): TokenSessionWrapper {
        var wrapper: SessionContentWrapper? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When tag 1 repeats, the later value replaces the earlier one rather than being
            // merged with it.
            1 -> wrapper = SessionContentWrapper.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TokenSessionWrapper(
          wrapper = wrapper,
          unknownFields = unknownFields
        )
      }

          // Redacts the nested wrapper through SessionContentWrapper's adapter if it is set, and
          // drops this message's unknown fields.
          override fun redact(`value`: TokenSessionWrapper): TokenSessionWrapper = TokenSessionWrapper(
        wrapper = value.wrapper?.let(SessionContentWrapper.ADAPTER::redact), 
        unknownFields = ByteString.EMPTY
      )
        }
    }
}
