/*
 * Holds a protobuf message with a single optional field, tag 5, carrying a DroidGuardBody, along
 * with the companion ADAPTER that sizes, encodes and decodes it in proto2 wire format. Any tag
 * other than 5 is kept as raw unknownFields and written after the known field. Equality and
 * hashing include those bytes as well.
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

class TokenRequest(
    @field:WireField(
        tag = 5,
        adapter = "com.google.android.finsky.DroidGuardBody#ADAPTER"
    )
    @JvmField
    val droidGuardBody: DroidGuardBody?,
    unknownFields: ByteString
) : Message<TokenRequest, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TokenRequest) return false
        return unknownFields == other.unknownFields
      && droidGuardBody == other.droidGuardBody
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // A missing body contributes 0, so a request with no body and no unknown fields hashes
          // to the hash of empty bytes times 37.
          result = result * 37 + (droidGuardBody?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (droidGuardBody != null) result += """droidGuardBody=$droidGuardBody"""
        return result.joinToString(prefix = "TokenRequest{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TokenRequest> = object : ProtoAdapter<TokenRequest>(
          FieldEncoding.LENGTH_DELIMITED, 
          TokenRequest::class, 
          null,
          Syntax.PROTO_2
        ) {
          // encodedSizeWithTag returns 0 for a null field, so an empty request is only its unknown
          // bytes. When the body is present, the key is 5 shifted left by 3, OR 2, which is 42 and
          // fits in one byte.
          override fun encodedSize(`value`: TokenRequest): Int = 
        value.unknownFields.size + DroidGuardBody.ADAPTER.encodedSizeWithTag(5, value.droidGuardBody)

          override fun encode(writer: ProtoWriter, `value`: TokenRequest) {
        DroidGuardBody.ADAPTER.encodeWithTag(writer, 5, value.droidGuardBody)
        writer.writeBytes(value.unknownFields)
      }

          // Reversed order because this writer builds its output backward, giving the same bytes
          // as the forward encode.
          override fun encode(writer: ReverseProtoWriter, `value`: TokenRequest) {
        writer.writeBytes(value.unknownFields)
        DroidGuardBody.ADAPTER.encodeWithTag(writer, 5, value.droidGuardBody)
      }

          override fun decode(reader: ProtoReader): TokenRequest {
        var droidGuardBody: DroidGuardBody? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 5 appears more than once, each decode replaces the previous value, so the
            // last occurrence is the one kept.
            5 -> droidGuardBody = DroidGuardBody.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TokenRequest(
          droidGuardBody = droidGuardBody,
          unknownFields = unknownFields
        )
      }

          // Passes droidGuardBody through unchanged rather than through its adapter's redact, and
          // discards unknown fields.
          override fun redact(`value`: TokenRequest): TokenRequest = TokenRequest(
        droidGuardBody = value.droidGuardBody,
        unknownFields = ByteString.EMPTY
      )
        }
    }
}
