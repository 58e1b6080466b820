/*
 * Wraps one optional TokenV1Wrapper message in field 1 as an immutable protobuf message, and keeps
 * unrecognised fields as raw bytes. Decoding, encoding in both writer directions, size measurement
 * and redaction all go through the companion ADAPTER. ADAPTER hands the nested field to
 * TokenV1Wrapper.ADAPTER. newBuilder copies the field and the unknown bytes into a Builder, whose
 * build produces a new instance.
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

class TokenV1Content(
  val tokenWrapper: com.google.android.finsky.TokenV1Wrapper?,
  unknownFields: ByteString
        ) : Message<TokenV1Content, TokenV1Content.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.tokenWrapper = tokenWrapper
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other:Any?):Boolean {
    if (other === this) return true
    if (other !is TokenV1Content) return false
    if (unknownFields != other.unknownFields) return false
    if (tokenWrapper != other.tokenWrapper) return false
    return true
  }

  override fun hashCode():Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The nested message's own hash is combined with the unknown bytes' hash. A null wrapper
      // adds 0.
      result = result * 37 + (tokenWrapper?.hashCode() ?:0)
      super.hashCode = result
    }
    return result
  }

  override fun toString():String {
    val result = mutableListOf<String>()
    // With no wrapper set, the result is TokenV1Content{}.
    if (tokenWrapper != null) result += """tokenWrapper=$tokenWrapper"""
    return result.joinToString(prefix = "TokenV1Content{", separator = ", ", postfix = "}")
  }

  fun copy(tokenWrapper:
  com.google.android.finsky.TokenV1Wrapper? = this.tokenWrapper, unknownFields:
  ByteString = this.unknownFields
          ):TokenV1Content = TokenV1Content(tokenWrapper, unknownFields)

  class Builder:Message.Builder<TokenV1Content, Builder>() {
    @JvmField var tokenWrapper:com.google.android.finsky.TokenV1Wrapper? = null
    fun tokenWrapper(tokenWrapper:com.google.android.finsky.TokenV1Wrapper?):Builder { this.tokenWrapper = tokenWrapper
      return this }

    override fun build():TokenV1Content = TokenV1Content(tokenWrapper, buildUnknownFields())
  }

  companion object {
    @JvmField val ADAPTER:ProtoAdapter<TokenV1Content> = object : ProtoAdapter<TokenV1Content>(FieldEncoding.LENGTH_DELIMITED, TokenV1Content::class, null, Syntax.PROTO_2, null) {
      override fun encodedSize(value:TokenV1Content):Int {
        var size = value.unknownFields.size
        // The nested message is length-delimited, so its cost is 1 key byte, a length varint and
        // the nested bytes. A 5-byte wrapper therefore takes 7 bytes, and a null wrapper takes 0.
        size += com.google.android.finsky.TokenV1Wrapper.ADAPTER.encodedSizeWithTag(1, value.tokenWrapper)
        return size
      }

      override fun encode(writer:ProtoWriter, value:TokenV1Content) { com.google.android.finsky.TokenV1Wrapper.ADAPTER.encodeWithTag(writer,
        1, value.tokenWrapper)
        writer.writeBytes(value.unknownFields) }

      // The reverse writer prepends, so unknown bytes are written first to end up after field 1.
      override fun encode(writer:ReverseProtoWriter, value:TokenV1Content) { writer.writeBytes(value.unknownFields)
        com.google.android.finsky.TokenV1Wrapper.ADAPTER.encodeWithTag(writer,
        1, value.tokenWrapper) }

      override fun decode(reader:ProtoReader):TokenV1Content {
        var tokenWrapper:com.google.android.finsky.TokenV1Wrapper? = null
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          // Each occurrence of tag 1 is decoded on its own and assigned, so only the last
          // occurrence is kept.
          1 -> tokenWrapper = com.google.android.finsky.TokenV1Wrapper.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        }
         }
        return TokenV1Content(tokenWrapper, unknownFields)
      }

      // Redaction passes the wrapper through its adapter's redact and drops unknown bytes.
      override fun redact(value:TokenV1Content):TokenV1Content = value.copy(tokenWrapper = value.tokenWrapper?.let { com.google.android.finsky.TokenV1Wrapper.ADAPTER.redact(it) }, unknownFields = ByteString.EMPTY)
    }
  }
}
