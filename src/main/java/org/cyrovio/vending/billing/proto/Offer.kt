/*
 * Holds one offer record of three scalar fields and converts it to and from protobuf bytes through
 * the companion ADAPTER. Fields equal to their proto3 default (0 or the empty string) are left out
 * when writing and come back as those defaults when reading, so decoding an encoded offer gives an
 * equal object. Bytes under tags other than 1, 8 and 19 are kept in unknownFields and written back
 * unchanged, and equals and hashCode include them.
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

class Offer(
    @JvmField
    val micros: Long,
    @JvmField
    val offerType: Int,
    @JvmField
    val offerId: String,
    unknownFields: ByteString
) : Message<Offer, Nothing>(ADAPTER, unknownFields) {
    // Builders are not used for this message
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "micros=$micros"
        result += "offerType=$offerType"
        result += "offerId=$offerId"
        return result.joinToString(prefix = "Offer{", separator = ", ", postfix = "}")
    }

    /**
     * Two offers are equal only when their preserved unknown bytes also match, so offers decoded
     * from inputs that differ only in unrecognized fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Offer) return false
        if (unknownFields != other.unknownFields) return false
        if (micros != other.micros) return false
        if (offerType != other.offerType) return false
        if (offerId != other.offerId) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is the cached value held by the Message base; 0 means not yet computed, so
        // a combined result that is itself 0 is recomputed on every call.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + micros.hashCode()
        result = result * 37 + offerType.hashCode()
        result = result * 37 + offerId.hashCode()
        hashCode = result
        return result
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Offer> = object : ProtoAdapter<Offer>(
            FieldEncoding.LENGTH_DELIMITED,
            Offer::class,
            null,
            Syntax.PROTO_3
        ) {
            // Sums the tagged size of each non-default field, then adds the unknownFields length.
            // For example, offerType 5 alone costs 2 bytes: 1 key byte for tag 8 and 1 varint
            // byte. offerId "abc" costs 6: 2 key bytes for tag 19, 1 length byte and 3 bytes of
            // text.
            override fun encodedSize(value: Offer): Int {
                var result = 0
                if (value.micros != 0L) result += ProtoAdapter.INT64.encodedSizeWithTag(1, value.micros)
                if (value.offerType != 0) result += ProtoAdapter.INT32.encodedSizeWithTag(8, value.offerType)
                if (value.offerId != "") result += ProtoAdapter.STRING.encodedSizeWithTag(19, value.offerId)
                result += value.unknownFields.size
                return result
            }

            override fun encode(writer: ProtoWriter, value: Offer) {
                if (value.micros != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.micros)
                if (value.offerType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.offerType)
                if (value.offerId != "") ProtoAdapter.STRING.encodeWithTag(writer, 19, value.offerId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output from the end, so unknown bytes come first here
            // and fields go in descending tag order. The finished bytes match the forward
            // encoder's order.
            override fun encode(writer: ReverseProtoWriter, value: Offer) {
                writer.writeBytes(value.unknownFields)
                if (value.offerId != "") ProtoAdapter.STRING.encodeWithTag(writer, 19, value.offerId)
                if (value.offerType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.offerType)
                if (value.micros != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.micros)
            }

            override fun decode(reader: ProtoReader): Offer {
                var micros = 0L
                var offerType = 0
                var offerId = ""

                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A tag seen more than once overwrites the earlier value, so the last
                        // occurrence wins.
                        1 -> micros = ProtoAdapter.INT64.decode(reader)
                        8 -> offerType = ProtoAdapter.INT32.decode(reader)
                        19 -> offerId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Offer(
                    micros = micros,
                    offerType = offerType,
                    offerId = offerId,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }


            override fun redact(value: Offer): Offer = value
        }

    }
}
