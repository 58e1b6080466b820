/*
 * Models a protobuf message with three optional fields and serializes it through Wire: an unsigned
 * 32-bit result (field 1) and the strings signedData (field 2) and signature (field 3). The
 * companion ADAPTER handles sizing, decoding and encoding in both writer directions. Equality,
 * hashing and toString cover the same three fields plus unknownFields. Unrecognised tags are
 * collected during decode and written back after the known fields.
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

class LicenseCheckV1Response(
    val result: Int?,
    val signedData: String?,
    val signature: String?,
    unknownFields: ByteString = ByteString.EMPTY
): Message<LicenseCheckV1Response, Nothing>(ADAPTER, unknownFields) {

    // Builders are not generated for this message.
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Inside this method the list is also named result, so the property must be read as
        // this.result; a bare result would refer to the list.
        if (this.result != null) result += """result=${this.result}"""
        if (signedData != null) result += """signedData=$signedData"""
        if (signature != null) result += """signature=$signature"""
        return result.joinToString(prefix = "LicenseCheckV1Response{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LicenseCheckV1Response) return false
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        if (signedData != other.signedData) return false
        if (signature != other.signature) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // As in toString, the local accumulator shadows the property, hence this.result. Null
            // fields contribute 0 through Kotlin's nullable hashCode.
            result = result * 37 + this.result.hashCode()
            result = result * 37 + signedData.hashCode()
            result = result * 37 + signature.hashCode()
            hashCode = result
        }
        return result
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LicenseCheckV1Response> = object : ProtoAdapter<LicenseCheckV1Response>(
            FieldEncoding.LENGTH_DELIMITED,
            LicenseCheckV1Response::class,
            null,
            Syntax.PROTO_2
        ) {
            override fun encodedSize(value: LicenseCheckV1Response): Int {
                var size = value.unknownFields.size
                // Each null field adds 0 bytes. For example, result = 1 takes 2 bytes (tag and a
                // one-byte varint) and signedData = "xy" takes 4 (tag, length and 2 data bytes).
                // With signature null and no unknown fields that totals 6.
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.signedData)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.signature)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LicenseCheckV1Response) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.signedData)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.signature)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter prepends, so fields are written in reverse order: unknownFields
            // first, then 3, 2 and 1. The finished bytes match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: LicenseCheckV1Response) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.signature)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.signedData)
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result)
            }

            override fun decode(reader: ProtoReader): LicenseCheckV1Response {
                var result: Int? = null
                var signedData: String? = null
                var signature: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // UINT32 maps onto a Kotlin Int, so a wire value above Int.MAX_VALUE comes
                        // out negative.
                        1 -> result = ProtoAdapter.UINT32.decode(reader)
                        2 -> signedData = ProtoAdapter.STRING.decode(reader)
                        3 -> signature = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Any field missing from the input stays null, and a repeated tag keeps its last
                // value.
                return LicenseCheckV1Response(
                    result = result,
                    signedData = signedData,
                    signature = signature,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: LicenseCheckV1Response): LicenseCheckV1Response = value
        }
    }
}
