/*
 * Wraps an optional AppDetails message as field 1 of a proto3 message, and delegates the encoding,
 * sizing and redaction of that nested value to AppDetails.ADAPTER. A null appDetails is simply not
 * written, and decoding leaves it null when tag 1 is absent, so an empty input gives an instance
 * with no details and no unknown fields. Any other tag is copied into unknownFields and written
 * back after field 1.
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

class DocumentDetails(
    val appDetails: AppDetails? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DocumentDetails, Nothing>(ADAPTER, unknownFields) {

    /**
     * No Wire builder exists for this type. New instances come only from the constructor, and
     * calling newBuilder raises an AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DocumentDetails) return false
        if (unknownFields != other.unknownFields) return false
        if (appDetails != other.appDetails) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null appDetails contributes 0, so an instance without details hashes only its
            // unknown fields.
            result = result * 37 + (appDetails?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null appDetails is left out, so an empty instance prints DocumentDetails{}.
        if (appDetails != null) result += "appDetails=$appDetails"
        return result.joinToString(prefix = "DocumentDetails{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DocumentDetails> = object : ProtoAdapter<DocumentDetails>(
            FieldEncoding.LENGTH_DELIMITED, 
            DocumentDetails::class, 
            null,
            Syntax.PROTO_3
        ) {
            override fun encodedSize(value: DocumentDetails): Int {
                var size = value.unknownFields.size
                // Nested messages are length-delimited, so this adds the tag, a length varint and
                // the size of the encoded AppDetails itself.
                if (value.appDetails != null) size += AppDetails.ADAPTER.encodedSizeWithTag(1, value.appDetails)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DocumentDetails) {
                if (value.appDetails != null) AppDetails.ADAPTER.encodeWithTag(writer, 1, value.appDetails)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DocumentDetails) {
                writer.writeBytes(value.unknownFields)
                if (value.appDetails != null) AppDetails.ADAPTER.encodeWithTag(writer, 1, value.appDetails)
            }

            override fun decode(reader: ProtoReader): DocumentDetails {
                var appDetails: AppDetails? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A second tag 1 replaces the first decoded AppDetails instead of merging
                        // with it.
                        1 -> appDetails = AppDetails.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DocumentDetails(appDetails = appDetails, unknownFields = unknownFields)
            }

            override fun redact(value: DocumentDetails): DocumentDetails = DocumentDetails(
                appDetails = value.appDetails?.let(AppDetails.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
