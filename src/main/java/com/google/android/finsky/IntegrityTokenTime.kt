/*
 * Holds two optional TokenTime values as a proto2 message and converts it to and from protobuf
 * bytes through the ADAPTER in its companion object. Decoding reads tags until the message ends
 * and keeps any unrecognised fields as raw bytes. Encoding writes those bytes back, so a decode
 * and re-encode round trip preserves them. Equality, hashing and toString all cover the two fields
 * plus the unknown bytes.
 */
package com.google.android.finsky

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

// warmUpTokenTime is field 1 and requestTokenTime is field 2.
class IntegrityTokenTime(
    val warmUpTokenTime: TokenTime? = null,
    val requestTokenTime: TokenTime? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<IntegrityTokenTime, Nothing>(ADAPTER, unknownFields) {

    /**
     * There is no builder, so instances are made only through the constructor and this always
     * throws.
     */
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntegrityTokenTime) return false
        return unknownFields == other.unknownFields &&
            warmUpTokenTime == other.warmUpTokenTime &&
            requestTokenTime == other.requestTokenTime
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, with zero meaning not yet computed, so a
        // message whose hash really is zero recomputes it on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (warmUpTokenTime?.hashCode() ?: 0)
            result = result * 37 + (requestTokenTime?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString() = buildString {
        append("IntegrityTokenTime{")
        // Null fields are left out, so a message with only requestTokenTime set prints as
        // IntegrityTokenTime{requestTokenTime=...} and one with neither prints as
        // IntegrityTokenTime{}.
        append(listOfNotNull(
            warmUpTokenTime?.let { "warmUpTokenTime=$it" },
            requestTokenTime?.let { "requestTokenTime=$it" },
        ).joinToString(", "))
        append('}')
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IntegrityTokenTime> = object : ProtoAdapter<IntegrityTokenTime>(
            FieldEncoding.LENGTH_DELIMITED,
            IntegrityTokenTime::class,
            null,
            Syntax.PROTO_2,
            null,
        ) {
            override fun encodedSize(value: IntegrityTokenTime): Int {
                var size = value.unknownFields.size
                // A null field adds zero bytes because Wire writes nothing for a null value.
                size = size + TokenTime.ADAPTER.encodedSizeWithTag(1, value.warmUpTokenTime)
                size = size + TokenTime.ADAPTER.encodedSizeWithTag(2, value.requestTokenTime)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IntegrityTokenTime) {
                TokenTime.ADAPTER.encodeWithTag(writer, 1, value.warmUpTokenTime)
                TokenTime.ADAPTER.encodeWithTag(writer, 2, value.requestTokenTime)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end backwards, so the steps run
            // opposite to the forward encode and still produce field 1, then field 2, then the
            // unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: IntegrityTokenTime) {
                writer.writeBytes(value.unknownFields)
                TokenTime.ADAPTER.encodeWithTag(writer, 2, value.requestTokenTime)
                TokenTime.ADAPTER.encodeWithTag(writer, 1, value.warmUpTokenTime)
            }

            override fun decode(reader: ProtoReader): IntegrityTokenTime {
                var warmUpTokenTime: TokenTime? = null
                var requestTokenTime: TokenTime? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If a tag appears more than once, the later value replaces the earlier
                        // one instead of merging with it.
                        1 -> warmUpTokenTime = TokenTime.ADAPTER.decode(reader)
                        2 -> requestTokenTime = TokenTime.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IntegrityTokenTime(warmUpTokenTime, requestTokenTime, reader.endMessageAndGetUnknownFields(token))
            }

            override fun redact(value: IntegrityTokenTime): IntegrityTokenTime = value
        }
    }
}
