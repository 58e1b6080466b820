/*
 * Carries two strings, jsonData and signature, as a proto3 message, with the Wire adapter that
 * serializes it. Both default to the empty string, which proto3 leaves off the wire, so an empty
 * field and a missing one decode alike. Unknown tags survive a decode and encode round trip in
 * unknownFields.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class InAppPurchase(
    val jsonData: String = "",
    val signature: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InAppPurchase, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders aren't generated for this class. The override is hidden from Kotlin callers and
     * throws AssertionError if reached some other way, such as from Java.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InAppPurchase) return false
        if (unknownFields != other.unknownFields) return false
        if (jsonData != other.jsonData) return false
        if (signature != other.signature) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + jsonData.hashCode()
            result = result * 37 + signature.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Both strings appear in full, empty or not, so a default message prints
     * InAppPurchase{jsonData=, signature=}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """jsonData=$jsonData"""
        result += """signature=$signature"""
        return result.joinToString(prefix = "InAppPurchase{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InAppPurchase> = object : ProtoAdapter<InAppPurchase>(
            FieldEncoding.LENGTH_DELIMITED, 
            InAppPurchase::class, 
            null,
            Syntax.PROTO_3,
            null
        ) {
            // Strings are sized in UTF-8 bytes. For example, jsonData = "ab" adds tag byte 0x0A, a
            // length byte of 2 and two data bytes, 4 in all. A string of 128 bytes or more needs a
            // two-byte length varint.
            override fun encodedSize(value: InAppPurchase): Int {
                var size = value.unknownFields.size
                if (value.jsonData != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.jsonData)
                if (value.signature != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.signature)
                return size
            }

            override fun encode(writer: ProtoWriter, value: InAppPurchase) {
                if (value.jsonData != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.jsonData)
                if (value.signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.signature)
                writer.writeBytes(value.unknownFields)
            }

            // Signature is written before jsonData because the reverse writer prepends, which
            // leaves jsonData first on the wire, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: InAppPurchase) {
                writer.writeBytes(value.unknownFields)
                if (value.signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.signature)
                if (value.jsonData != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.jsonData)
            }

            // Each string is read as a length-delimited UTF-8 field, and a repeated tag keeps its
            // last value.
            override fun decode(reader: ProtoReader): InAppPurchase {
                var jsonData: String = ""
                var signature: String = ""
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> jsonData = ProtoAdapter.STRING.decode(reader)
                        2 -> signature = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InAppPurchase(
                    jsonData = jsonData,
                    signature = signature,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Both strings are kept; only unknown fields are cleared.
            override fun redact(value: InAppPurchase): InAppPurchase = InAppPurchase(
                jsonData = value.jsonData,
                signature = value.signature,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
