/*
 * Holds a protobuf message made of a repeated list of TokenRequest messages under tag 1, with a
 * companion ADAPTER that converts it to and from proto2 wire format. Each TokenRequest is
 * length-delimited, so every list element is written as its own tag 1 record, and decoding appends
 * the records in the order they are read. Unknown tags are kept as bytes and take part in equals
 * and hashCode.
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
import okio.ByteString

class TokenRequestWrapper(
    request: List<TokenRequest>,
    unknownFields: ByteString
) : Message<TokenRequestWrapper, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        adapter = "com.google.android.finsky.TokenRequest#ADAPTER",
        label = WireField.Label.REPEATED,
        tag = 1
    )
    @JvmField
    val request: List<TokenRequest> = immutableCopyOf("request", request)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TokenRequestWrapper) return false
        return unknownFields == other.unknownFields
      && request == other.request
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // List hashCode depends on each element's hash and position, so two wrappers holding the
          // same requests in a different order hash and compare as different.
          result = result * 37 + request.hashCode()
          super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so a wrapper with no requests prints as
        // "TokenRequestWrapper{}".
        if (request.isNotEmpty()) result += """request=$request"""
        return result.joinToString(prefix = "TokenRequestWrapper{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TokenRequestWrapper> = object : ProtoAdapter<TokenRequestWrapper>(
          FieldEncoding.LENGTH_DELIMITED, 
          TokenRequestWrapper::class, 
          null,
          Syntax.PROTO_2
        ) {
          // Sums a key, a length prefix and the encoded body for each request; an empty list adds
          // nothing beyond the unknown bytes.
          override fun encodedSize(`value`: TokenRequestWrapper): Int = 
        value.unknownFields.size + TokenRequest.ADAPTER.asRepeated().encodedSizeWithTag(1, value.request)

          override fun encode(writer: ProtoWriter, `value`: TokenRequestWrapper) {
        TokenRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.request)
        writer.writeBytes(value.unknownFields)
      }

          override fun encode(writer: ReverseProtoWriter, `value`: TokenRequestWrapper) {
        // This writer works backward from the end of its buffer, so unknown fields are written
        // first here to appear last in the output.
        writer.writeBytes(value.unknownFields)
        TokenRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.request)
      }

          override fun decode(reader: ProtoReader): TokenRequestWrapper {
        val request = mutableListOf<TokenRequest>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 record decodes one nested TokenRequest through its own adapter, so that
            // request's unknown fields stay with that element.
            1 -> request.add(TokenRequest.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TokenRequestWrapper(
          request = request,
          unknownFields = unknownFields
        )
      }

          // Redacts each request through TokenRequest's adapter, which keeps its body and drops
          // its unknown fields, then drops the wrapper's own unknown fields.
          override fun redact(`value`: TokenRequestWrapper): TokenRequestWrapper = TokenRequestWrapper(
        request = value.request.redactElements(TokenRequest.ADAPTER), 
        unknownFields = ByteString.EMPTY
      )
        }
    }
}
