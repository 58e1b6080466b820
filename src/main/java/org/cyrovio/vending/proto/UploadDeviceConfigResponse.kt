/*
 * Decodes and encodes a response that carries an optional device config token string at field 1,
 * keeping unrecognized fields as raw bytes for re-encoding. The adapter is declared with proto3
 * syntax, yet presence is still tracked through nullability: a null token is left out, while any
 * non-null value, an empty string included, is written. decode, both encode variants and
 * encodedSize share one layout, field 1 followed by the unknown bytes. equals and hashCode cover
 * both parts.
 */
package org.cyrovio.vending.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class UploadDeviceConfigResponse(
    val deviceConfigToken: String?,
    unknownFields: ByteString
) : Message<UploadDeviceConfigResponse, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UploadDeviceConfigResponse) return false
        // Unknown bytes take part in equality, so two responses with the same token but different
        // extra fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (deviceConfigToken != other.deviceConfigToken) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (deviceConfigToken?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (deviceConfigToken != null) result += """deviceConfigToken=$deviceConfigToken"""
        // A null token is left out, so an empty response prints as UploadDeviceConfigResponse{}; a
        // set token appears in full.
        return result.joinToString(
            prefix = "UploadDeviceConfigResponse{",
            separator = ", ",
            postfix = "}"
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UploadDeviceConfigResponse> = object : ProtoAdapter<UploadDeviceConfigResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            UploadDeviceConfigResponse::class,
            null,
            Syntax.PROTO_3
        ) {
            override fun decode(reader: ProtoReader): UploadDeviceConfigResponse {
                var deviceConfigToken: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 repeats, the last string read is the one kept, and fields with
                        // other numbers are gathered into the returned unknown bytes.
                        1 -> deviceConfigToken = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UploadDeviceConfigResponse(deviceConfigToken, unknownFields)
            }

            override fun encode(writer: ProtoWriter, value: UploadDeviceConfigResponse) {
                // Only null skips the field, so an empty token still writes its key byte and a
                // zero length.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deviceConfigToken)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: UploadDeviceConfigResponse) {
                writer.writeBytes(value.unknownFields)
                // This mirrors the forward encoder in reverse, because the reverse writer builds
                // its output from the end.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deviceConfigToken)
            }

            // For the token "abc" the size is 5, plus the unknown bytes: key byte 10 (1 shifted
            // left 3, ORed with 2), one length byte and three UTF-8 bytes.
            override fun encodedSize(value: UploadDeviceConfigResponse): Int =
                ProtoAdapter.STRING.encodedSizeWithTag(1, value.deviceConfigToken) + value.unknownFields.size

            override fun redact(value: UploadDeviceConfigResponse): UploadDeviceConfigResponse = value
        }
    }
}
