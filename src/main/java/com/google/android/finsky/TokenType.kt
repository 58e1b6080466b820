/*
 * Holds an optional nested TokenSessionWrapper in field 2 and an optional int64 type in field 1,
 * plus unrecognised field bytes, as an immutable protobuf message. The companion ADAPTER converts
 * between this class and wire bytes and provides redaction, and newBuilder, Builder and copy
 * rebuild instances with some fields changed. The constructor lists the wrapper first, but
 * encoding and size calculation work in tag order, so type is written before the wrapper.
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

class TokenType(
  val tokenSessionWrapper: com.google.android.finsky.TokenSessionWrapper?,
  val type: Long?,
  unknownFields: ByteString
        ) : Message<TokenType, TokenType.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.tokenSessionWrapper = tokenSessionWrapper
    builder.type = type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other:Any?):Boolean {
    if (other === this) return true
    if (other !is TokenType) return false
    if (unknownFields != other.unknownFields) return false
    if (tokenSessionWrapper != other.tokenSessionWrapper) return false
    if (type != other.type) return false
    return true
  }

  override fun hashCode():Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The hash folds in the unknown bytes, then the wrapper, then type, using multiplier 37. An
      // absent field contributes 0.
      result = result * 37 + (tokenSessionWrapper?.hashCode() ?:0)
      result = result * 37 + (type?.hashCode() ?:0)
      super.hashCode = result
    }
    return result
  }

  override fun toString():String {
    val result = mutableListOf<String>()
    if (tokenSessionWrapper != null) result += """tokenSessionWrapper=$tokenSessionWrapper"""
    if (type != null) result += """type=$type"""
    return result.joinToString(prefix = "TokenType{", separator = ", ", postfix = "}")
  }

  fun copy(
    tokenSessionWrapper:com.google.android.finsky.TokenSessionWrapper? = this.tokenSessionWrapper,
    type:Long? = this.type,
    unknownFields:ByteString = this.unknownFields
          ):TokenType = TokenType(tokenSessionWrapper, type, unknownFields)

  class Builder:Message.Builder<TokenType, Builder>() {
    @JvmField var tokenSessionWrapper:com.google.android.finsky.TokenSessionWrapper? = null
    @JvmField var type:Long? = null
    fun tokenSessionWrapper(tokenSessionWrapper:com.google.android.finsky.TokenSessionWrapper?):Builder { this.tokenSessionWrapper = tokenSessionWrapper
      return this }

    fun type(type:Long?):Builder { this.type = type
      return this }

    // build attaches whatever unknown bytes were added to the builder, for example by newBuilder,
    // to the new message.
    override fun build():TokenType = TokenType(tokenSessionWrapper, type, buildUnknownFields())
  }

  companion object {
    @JvmField val ADAPTER:ProtoAdapter<TokenType> = object : ProtoAdapter<TokenType>(FieldEncoding.LENGTH_DELIMITED, TokenType::class, null, Syntax.PROTO_2, null) {
      override fun encodedSize(value:TokenType):Int {
        var size = value.unknownFields.size
        // The size is each present field's tagged size plus the raw unknown bytes. For example,
        // type=300 under tag 1 takes 1 key byte and 2 varint bytes, 3 in all.
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.type)
        size += com.google.android.finsky.TokenSessionWrapper.ADAPTER.encodedSizeWithTag(2, value.tokenSessionWrapper)
        return size
      }

      // Fields go out in ascending tag order, and the unknown bytes are appended unchanged at the
      // end.
      override fun encode(writer:ProtoWriter, value:TokenType) { ProtoAdapter.INT64.encodeWithTag(writer,
        1, value.type)
        com.google.android.finsky.TokenSessionWrapper.ADAPTER.encodeWithTag(writer,
        2, value.tokenSessionWrapper)
        writer.writeBytes(value.unknownFields) }

      // Because this writer prepends, the order is reversed (unknown bytes, wrapper, type) so the
      // bytes come out the same as the forward encode.
      override fun encode(writer:ReverseProtoWriter, value:TokenType) { writer.writeBytes(value.unknownFields)
        com.google.android.finsky.TokenSessionWrapper.ADAPTER.encodeWithTag(writer,
        2, value.tokenSessionWrapper)
        ProtoAdapter.INT64.encodeWithTag(writer,
        1, value.type) }

      override fun decode(reader:ProtoReader):TokenType {
        var tokenSessionWrapper:com.google.android.finsky.TokenSessionWrapper? = null
        var type:Long? = null
        // Tag numbers are matched here, not constructor positions, so tag 1 fills type and tag 2
        // fills the wrapper. A repeated tag keeps only its last value.
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          1 -> type = ProtoAdapter.INT64.decode(reader)
          2 -> tokenSessionWrapper = com.google.android.finsky.TokenSessionWrapper.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        }
         }
        return TokenType(tokenSessionWrapper, type, unknownFields)
      }

      // Redaction keeps type, redacts the wrapper recursively through its adapter and empties
      // unknownFields.
      override fun redact(value:TokenType):TokenType = value.copy(tokenSessionWrapper = value.tokenSessionWrapper?.let { com.google.android.finsky.TokenSessionWrapper.ADAPTER.redact(it) }, unknownFields = ByteString.EMPTY)
    }
  }
}
