/*
 * Wraps one optional TokenContent message as field 183 of a proto2 Wire message and keeps any
 * other fields it reads as raw unknown bytes. The companion ADAPTER encodes, sizes, decodes and
 * redacts the message. The class supplies value equality, a cached hash and a readable string.
 * encodedSize and both encode overloads must cover the same fields, or the computed size will not
 * match the bytes written.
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

class TokenWrapper(
  val tokenContent: TokenContent?,
  unknownFields: ByteString
) : Message<TokenWrapper, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances come only from the constructor or the adapter's decode.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in proto2 syntax. Use copy() instead. https://square.github.io/wire/wire_compiler/#migrating-from-proto-2-to-proto-3-syntax")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TokenWrapper) return false
    if (unknownFields != other.unknownFields) return false
    if (tokenContent != other.tokenContent) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base message field, where 0 means not yet computed, so a hash that
    // truly works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (tokenContent?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null tokenContent is left out, so an empty message prints as TokenWrapper{}.
    if (tokenContent != null) result += """tokenContent=$tokenContent"""
    return result.joinToString(prefix = "TokenWrapper{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TokenWrapper> = object : ProtoAdapter<TokenWrapper>(
      FieldEncoding.LENGTH_DELIMITED, 
      TokenWrapper::class, 
      null,
      Syntax.PROTO_2
    ) {
      public override fun encodedSize(`value`: TokenWrapper): Int {
        var size = value.unknownFields.size
        // A null tokenContent adds 0 here, and encode writes no field for it.
        size += TokenContent.ADAPTER.encodedSizeWithTag(183, value.tokenContent)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TokenWrapper) {
        TokenContent.ADAPTER.encodeWithTag(writer, 183, value.tokenContent)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer back to front, so writing the unknown bytes first puts
      // them after field 183, the same output as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: TokenWrapper) {
        writer.writeBytes(value.unknownFields)
        TokenContent.ADAPTER.encodeWithTag(writer, 183, value.tokenContent)
      }

      public override fun decode(reader: ProtoReader): TokenWrapper {
        var tokenContent: TokenContent? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 183 replaces the earlier value rather than merging with it.
            183 -> tokenContent = TokenContent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TokenWrapper(
          tokenContent = tokenContent,
          unknownFields = unknownFields
        )
      }

      // Drops the unknown bytes and redacts the nested content through its own adapter.
      public override fun redact(`value`: TokenWrapper): TokenWrapper = TokenWrapper(
        tokenContent = value.tokenContent?.let(TokenContent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
