/*
 * Carries one optional byte string in field 1 as an immutable protobuf message, and keeps
 * unrecognised fields as raw bytes. The companion ADAPTER reads it, writes it, measures it and
 * redacts it, and Builder, newBuilder and copy produce modified instances.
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

class TokenV1Wrapper(
  val token: ByteString?,
  unknownFields: ByteString
        ) : Message<TokenV1Wrapper, TokenV1Wrapper.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.token = token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other:Any?):Boolean {
    if (other === this) return true
    if (other !is TokenV1Wrapper) return false
    if (unknownFields != other.unknownFields) return false
    // ByteString equality compares contents, not identity, so separately decoded equal tokens
    // match.
    if (token != other.token) return false
    return true
  }

  override fun hashCode():Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (token?.hashCode() ?:0)
      super.hashCode = result
    }
    return result
  }

  override fun toString():String {
    val result = mutableListOf<String>()
    // The token is printed through ByteString's own toString form.
    if (token != null) result += """token=$token"""
    return result.joinToString(prefix = "TokenV1Wrapper{", separator = ", ", postfix = "}")
  }

  fun copy(token:ByteString? = this.token, unknownFields:ByteString = this.unknownFields):TokenV1Wrapper
          = TokenV1Wrapper(token, unknownFields)

  class Builder:Message.Builder<TokenV1Wrapper, Builder>() {
    @JvmField var token:ByteString? = null
    fun token(token:ByteString?):Builder { this.token = token
      return this }

    override fun build():TokenV1Wrapper = TokenV1Wrapper(token, buildUnknownFields())
  }

  companion object { @JvmField val ADAPTER:ProtoAdapter<TokenV1Wrapper> = object : ProtoAdapter<TokenV1Wrapper>(FieldEncoding.LENGTH_DELIMITED, TokenV1Wrapper::class, null, Syntax.PROTO_2, null) {
    override fun encodedSize(value:TokenV1Wrapper):Int {
      var size = value.unknownFields.size
      // A 3-byte token costs 1 key byte, 1 length byte and 3 data bytes, 5 in all. An empty but
      // non-null token still costs 2 bytes, while a null one costs 0.
      size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.token)
      return size
    }

    override fun encode(writer:ProtoWriter, value:TokenV1Wrapper) { ProtoAdapter.BYTES.encodeWithTag(writer,
      1, value.token)
      writer.writeBytes(value.unknownFields) }

    override fun encode(writer:ReverseProtoWriter, value:TokenV1Wrapper) { writer.writeBytes(value.unknownFields)
      // The order is reversed here because this writer builds its output from the end backward.
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.token) }

    override fun decode(reader:ProtoReader):TokenV1Wrapper {
      var token:ByteString? = null
      val unknownFields = reader.forEachTag { tag -> when (tag) {
        // A repeated tag 1 replaces the earlier token, and other tags are kept as unknown bytes.
        1 -> token = ProtoAdapter.BYTES.decode(reader)
        else -> reader.readUnknownField(tag)
      }
       }
      return TokenV1Wrapper(token, unknownFields)
    }

    // Only unknown bytes are removed, so the token itself survives redaction unchanged.
    override fun redact(value:TokenV1Wrapper):TokenV1Wrapper = value.copy(unknownFields = ByteString.EMPTY)
  }
  }
}
