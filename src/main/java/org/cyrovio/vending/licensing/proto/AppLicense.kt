/*
 * Models a protobuf message holding one optional string, jwt, as field 1, and serializes it with
 * Wire. The companion ADAPTER does all sizing, encoding and decoding, and the class adds value
 * equality, a cached hash and a text form. Tags the adapter does not know are kept in
 * unknownFields and written back after jwt, so decoding and then re-encoding keeps them.
 */
package org.cyrovio.vending.licensing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class AppLicense(
    val jwt: String?,
    unknownFields: ByteString = ByteString.EMPTY
): Message<AppLicense, Nothing>(ADAPTER, unknownFields) {

    // Builders are not generated for this message.
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppLicense) return false
        if (unknownFields != other.unknownFields) return false
        if (jwt != other.jwt) return false
        return true
    }

    override fun hashCode(): Int {
        // The hashCode property is the cached value held by Message, and 0 means not yet computed.
        // A hash that really works out to 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + jwt.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message without a jwt prints as AppLicense{}.
        if (jwt != null) result += """jwt=$jwt"""
        return result.joinToString(prefix = "AppLicense{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AppLicense> = object : ProtoAdapter<AppLicense>(
            FieldEncoding.LENGTH_DELIMITED,
            AppLicense::class,
            null,
            Syntax.PROTO_2
        ) {
            // A null jwt adds 0 bytes. With jwt = "abc" and no unknown fields the size is 1 tag
            // byte + 1 length byte + 3 data bytes = 5.
            override fun encodedSize(value: AppLicense): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.jwt)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AppLicense) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.jwt)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds the output from the end backwards. Writing unknownFields
            // first places them after field 1, which matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: AppLicense) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.jwt)
            }

            override fun decode(reader: ProtoReader): AppLicense {
                var jwt: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If field 1 appears more than once, the last value read replaces the
                        // earlier ones.
                        1 -> jwt = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AppLicense(
                    jwt = jwt,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: AppLicense): AppLicense = value
        }
    }
}
