/*
 * Holds a protobuf message with a single optional TokenWrapper under tag 1, with the companion
 * ADAPTER that sizes, encodes and decodes it in proto2 wire format. Unrecognised tags are kept as
 * raw unknownFields and written after the known field on encode. Equality and hashing include
 * those bytes, so two responses that differ only in unknown data are not equal.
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

class TokenResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.google.android.finsky.TokenWrapper#ADAPTER"
    )
    @JvmField
    val tokenWrapper: TokenWrapper?,
    unknownFields: ByteString
) : Message<TokenResponse, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TokenResponse) return false
        return unknownFields == other.unknownFields
      && tokenWrapper == other.tokenWrapper
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // Uses 0 for a missing tokenWrapper, so the hash then depends only on the unknown bytes,
          // multiplied by 37.
          result = result * 37 + (tokenWrapper?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (tokenWrapper != null) result += """tokenWrapper=$tokenWrapper"""
        return result.joinToString(prefix = "TokenResponse{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TokenResponse> = object : ProtoAdapter<TokenResponse>(
          FieldEncoding.LENGTH_DELIMITED, 
          TokenResponse::class, 
          null,
          Syntax.PROTO_2
        ) {
          // A null tokenWrapper contributes 0 bytes. Otherwise this adds a one-byte key for tag 1
          // (1 shifted left by 3, OR 2, which is 10), the length prefix and the nested encoded
          // size.
          override fun encodedSize(`value`: TokenResponse): Int = 
        value.unknownFields.size + TokenWrapper.ADAPTER.encodedSizeWithTag(1, value.tokenWrapper)

          override fun encode(writer: ProtoWriter, `value`: TokenResponse) {
        TokenWrapper.ADAPTER.encodeWithTag(writer, 1, value.tokenWrapper)
        writer.writeBytes(value.unknownFields)
      }

          // Written in reverse field order because this writer fills its buffer from the end,
          // which matches the forward encoder's byte layout.
          override fun encode(writer: ReverseProtoWriter, `value`: TokenResponse) {
        writer.writeBytes(value.unknownFields)
        TokenWrapper.ADAPTER.encodeWithTag(writer, 1, value.tokenWrapper)
      }

          override fun decode(reader: ProtoReader): TokenResponse {
        var tokenWrapper: TokenWrapper? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value instead of merging it, so only the
            // last TokenWrapper read is kept.
            1 -> tokenWrapper = TokenWrapper.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TokenResponse(
          tokenWrapper = tokenWrapper,
          unknownFields = unknownFields
        )
      }

          // Redacts the nested TokenWrapper through its own adapter when it is present, leaves
          // null as null and clears unknown fields.
          override fun redact(`value`: TokenResponse): TokenResponse = TokenResponse(
        tokenWrapper = value.tokenWrapper?.let(TokenWrapper.ADAPTER::redact), 
        unknownFields = ByteString.EMPTY
      )
        }
    }
}
