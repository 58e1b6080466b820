/*
 * Holds a protobuf message with two repeated fields, tag 1 holding TokenType messages and tag 3
 * holding strings, and converts it to and from proto2 wire format through the companion ADAPTER.
 * Decoding gathers every occurrence of a tag into its list and keeps any other tag as raw
 * unknownFields bytes. Equality, hashing and both encoders include those bytes, so they survive a
 * decode followed by an encode. Instances are immutable and have no builder, so callers use the
 * constructor directly.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class TokenContent(
    tokenType: List<TokenType>,
    strings: List<String>,
    unknownFields: ByteString
) : Message<TokenContent, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        adapter = "com.google.android.finsky.TokenType#ADAPTER",
        label = WireField.Label.REPEATED,
        tag = 1
    )
    @JvmField
    val tokenType: List<TokenType> = immutableCopyOf("tokenType", tokenType)

    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "c",
        label = WireField.Label.REPEATED,
        tag = 3
    )
    @JvmField
    val strings: List<String> = immutableCopyOf("c", strings)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TokenContent) return false
        return unknownFields == other.unknownFields
      && tokenType == other.tokenType
      && strings == other.strings
    }

    override fun hashCode(): Int {
        // A stored value of 0 means the hash has not been computed yet, so a message whose real
        // hash is 0 recomputes it on every call.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + tokenType.hashCode()
          result = result * 37 + strings.hashCode()
          super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (tokenType.isNotEmpty()) result += """tokenType=$tokenType"""
        // The strings go through sanitize before they are printed, while tokenType relies on each
        // element's own toString.
        if (strings.isNotEmpty()) result += """c=${sanitize(strings)}"""
        return result.joinToString(prefix = "TokenContent{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TokenContent> = object : ProtoAdapter<TokenContent>(
          FieldEncoding.LENGTH_DELIMITED, 
          TokenContent::class, 
          null,
          Syntax.PROTO_2
        ) {
          // Each list costs one key and one length prefix per element. For strings = ["ab"], the
          // key for tag 3 (length-delimited) is 1 byte, the length is 1 byte and the data is 2
          // bytes, giving 4 bytes plus the unknown bytes.
          override fun encodedSize(`value`: TokenContent): Int = 
        value.unknownFields.size + TokenType.ADAPTER.asRepeated().encodedSizeWithTag(1, value.tokenType) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.strings)

          override fun encode(writer: ProtoWriter, `value`: TokenContent) {
        TokenType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tokenType)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.strings)
        writer.writeBytes(value.unknownFields)
      }

          // ReverseProtoWriter fills its buffer from the end, so writing unknown fields first and
          // tag 1 last yields the same byte order as the forward encoder.
          override fun encode(writer: ReverseProtoWriter, `value`: TokenContent) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.strings)
        TokenType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tokenType)
      }

          override fun decode(reader: ProtoReader): TokenContent {
        val tokenType = mutableListOf<TokenType>()
        val strings = mutableListOf<String>()
        // Repeated values may arrive interleaved in any order; each one is appended to its own
        // list in the order it is read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> tokenType.add(TokenType.ADAPTER.decode(reader))
            3 -> strings.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TokenContent(
          tokenType = tokenType,
          strings = strings,
          unknownFields = unknownFields
        )
      }

          // Runs each tokenType element through its adapter's redact, keeps strings unchanged and
          // drops all unknown fields.
          override fun redact(`value`: TokenContent): TokenContent = TokenContent(
        tokenType = value.tokenType.redactElements(TokenType.ADAPTER), 
        strings = value.strings,
        unknownFields = ByteString.EMPTY
      )
        }
    }
}
