/*
 * Models a protobuf message whose only known field, number 1, embeds an AppLicense, and serializes
 * it through Wire. Its ADAPTER hands the nested message to AppLicense.ADAPTER for sizing, encoding
 * and decoding, so any change to AppLicense's wire layout flows through here. As in the other
 * messages, unknown tags are kept in unknownFields and emitted after the license.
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

class LicenseCheckV2Response(
    val license: AppLicense?,
    unknownFields: ByteString = ByteString.EMPTY
): Message<LicenseCheckV2Response, Nothing>(ADAPTER, unknownFields) {

    // Builders are not generated for this message.
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LicenseCheckV2Response) return false
        if (unknownFields != other.unknownFields) return false
        if (license != other.license) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // license.hashCode() uses AppLicense's cached hash, or 0 when license is null.
            result = result * 37 + license.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (license != null) result += """license=$license"""
        return result.joinToString(prefix = "LicenseCheckV2Response{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LicenseCheckV2Response> = object : ProtoAdapter<LicenseCheckV2Response>(
            FieldEncoding.LENGTH_DELIMITED,
            LicenseCheckV2Response::class,
            null,
            Syntax.PROTO_2
        ) {
            override fun encodedSize(value: LicenseCheckV2Response): Int {
                var size = value.unknownFields.size
                // The nested message is length-delimited. For a license whose own encoding is 5
                // bytes, this adds 1 tag byte + 1 length byte + 5 = 7.
                size += AppLicense.ADAPTER.encodedSizeWithTag(1, value.license)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LicenseCheckV2Response) {
                AppLicense.ADAPTER.encodeWithTag(writer, 1, value.license)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: LicenseCheckV2Response) {
                writer.writeBytes(value.unknownFields)
                // Reverse writing puts unknownFields at the end of the output. The nested
                // AppLicense is written inside field 1 by its own ADAPTER.
                AppLicense.ADAPTER.encodeWithTag(writer, 1, value.license)
            }

            override fun decode(reader: ProtoReader): LicenseCheckV2Response {
                var license: AppLicense? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A second occurrence of field 1 replaces the AppLicense decoded first
                        // rather than merging with it.
                        1 -> license = AppLicense.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LicenseCheckV2Response(
                    license = license,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: LicenseCheckV2Response): LicenseCheckV2Response = value
        }
    }
}
