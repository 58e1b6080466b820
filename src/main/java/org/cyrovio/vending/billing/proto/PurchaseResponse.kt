/*
 * Defines a proto3 message holding a success flag and an optional nested ResponseBundle, along
 * with the Wire adapter that sizes, writes, reads and redacts it. Decoding walks the tags once and
 * builds an immutable instance through the constructor. Encoding writes the known fields and then
 * appends any unknown fields read earlier, so they survive a round trip. The nested field is
 * handed to ResponseBundle.ADAPTER.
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

class PurchaseResponse(
    val isSuccessful: Boolean,
    val responseBundle: ResponseBundle?,
    unknownFields: ByteString
) : Message<PurchaseResponse, Nothing>(ADAPTER, unknownFields) {

    /**
     * Instances have no builder and calling this throws, so a changed copy must be made through
     * the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?) : Boolean {
        if (other === this) return true
        if (other !is PurchaseResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (isSuccessful != other.isSuccessful) return false
        if (responseBundle != other.responseBundle) return false
        return true
    }

    override fun hashCode() : Int {
        // The inherited hashCode field acts as a cache where 0 means not yet computed, so a hash
        // that really comes out as 0 is recomputed on every call.
        var _hashCode = hashCode
        if (_hashCode == 0) {
            _hashCode = unknownFields.hashCode()
            _hashCode = _hashCode * 37 + isSuccessful.hashCode()
            _hashCode = _hashCode * 37 + (responseBundle?.hashCode() ?: 0)
            hashCode = _hashCode
        }
        return _hashCode
    }

    /**
     * isSuccessful is always listed and the bundle only when present, so a default message prints
     * as PurchaseResponse{isSuccessful=false}.
     */
    override fun toString() = ArrayList<String>().apply {
        add("isSuccessful=$isSuccessful")
        if (responseBundle != null) add("responseBundle=$responseBundle")
    }.joinToString(", ", "PurchaseResponse{", "}")

    companion object {
        @JvmField
        val ADAPTER : ProtoAdapter<PurchaseResponse> = object : ProtoAdapter<PurchaseResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            PurchaseResponse::class, 
            null, 
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: PurchaseResponse) : Int {
                var size = value.unknownFields.size
                // Proto3 leaves a false boolean off the wire. isSuccessful=true with no bundle and
                // no unknown fields sizes to 2 bytes (one key byte and one value byte), while
                // false sizes to 0.
                if (value.isSuccessful != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.isSuccessful)
                return size + (value.responseBundle?.let { ResponseBundle.ADAPTER.encodedSizeWithTag(2, it) } ?: 0)
            }

            override fun encode(writer: ProtoWriter, value: PurchaseResponse) {
                if (value.isSuccessful != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isSuccessful)
                value.responseBundle?.let { ResponseBundle.ADAPTER.encodeWithTag(writer, 2, it) }
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PurchaseResponse) {
                writer.writeBytes(value.unknownFields)
                value.responseBundle?.let { ResponseBundle.ADAPTER.encodeWithTag(writer, 2, it) }
                if (value.isSuccessful != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isSuccessful)
            }

            override fun decode(reader: ProtoReader) : PurchaseResponse {
                // Defaults apply when a tag is absent, so empty input decodes to
                // isSuccessful=false with a null bundle, the same result as decoding an encoded
                // default message.
                var isSuccessful = false
                var responseBundle: ResponseBundle? = null
                // If a tag repeats, the later value replaces the earlier one. Unrecognised tags
                // are read through readUnknownField and returned by forEachTag as unknownFields.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> isSuccessful = ProtoAdapter.BOOL.decode(reader)
                    2 -> responseBundle = ResponseBundle.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return PurchaseResponse(
                    isSuccessful = isSuccessful,
                    responseBundle = responseBundle,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps the flag, redacts the nested bundle through its own adapter and
            // drops unknown fields.
            override fun redact(value: PurchaseResponse) = PurchaseResponse(
                isSuccessful = value.isSuccessful,
                responseBundle = value.responseBundle?.let { ResponseBundle.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
