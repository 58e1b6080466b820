/*
 * Holds a proto3 message with an integer status code and a text message, plus the Wire
 * ProtoAdapter that sizes, encodes, decodes and redacts it. The companion ADAPTER is handed to the
 * Message base class, so the base class's encode and ByteString helpers go through it. A field
 * holding its default (0 or empty string) is left off the wire and comes back as that default when
 * decoded. Tags the adapter does not know are kept in unknownFields, so encoding the message again
 * writes them back out.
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

class FailedResponse(
    val statusCode: Int = 0,
    val msg: String = "",
    unknownFields: ByteString = ByteString.EMPTY) : Message<FailedResponse, Nothing>(ADAPTER, unknownFields) {
    // Builders are not supported for this message
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Equality checks unknownFields before the declared fields, so two messages that differ only
     * in preserved unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FailedResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (statusCode != other.statusCode) return false
        if (msg != other.msg) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the base class's cache slot, where 0 means not yet computed; the
        // 37-multiplied mix is stored on the first call, and a mix that comes out as 0 is
        // recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + statusCode
            result = result * 37 + msg.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Both fields are always printed, even at their defaults: statusCode 3 with msg "x" gives
     * FailedResponse{statusCode=3, msg=x}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """statusCode=$statusCode"""
        result += """msg=$msg"""
        return result.joinToString(prefix = "FailedResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FailedResponse> = object : ProtoAdapter<FailedResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            FailedResponse::class, 
            null, 
            Syntax.PROTO_3, 
            null
        ) {
            // Must agree with encode byte for byte. For statusCode 5 and msg "ab", tag 1 costs a
            // key byte and a varint byte, and tag 2 costs key, length and two bytes, so the total
            // is 6. A negative statusCode takes a ten-byte varint, so -1 costs 11.
            override fun encodedSize(value: FailedResponse): Int {
                var size = value.unknownFields.size
                if (value.statusCode != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.statusCode)
                if (value.msg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FailedResponse) {
                if (value.statusCode != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.statusCode)
                if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields go in descending tag
            // order with unknownFields first; the output then matches the forward writer's order.
            override fun encode(writer: ReverseProtoWriter, value: FailedResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg)
                if (value.statusCode != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.statusCode)
            }

            override fun decode(reader: ProtoReader): FailedResponse {
                var statusCode: Int = 0
                var msg: String = ""
                // forEachTag visits every field in the input and returns the bytes of those passed
                // to readUnknownField; a tag seen twice overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> statusCode = ProtoAdapter.INT32.decode(reader)
                        2 -> msg = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FailedResponse(
                    statusCode = statusCode,
                    msg = msg,
                    unknownFields = unknownFields
                )
            }

            // Keeps both fields and drops only the unknown bytes.
            override fun redact(value: FailedResponse): FailedResponse = FailedResponse(
                statusCode = value.statusCode,
                msg = value.msg,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
