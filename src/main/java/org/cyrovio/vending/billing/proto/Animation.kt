/*
 * Models a proto3 message with two int32 fields, type at tag 1 and repeatCount at tag 2, and
 * carries unrecognised fields as raw bytes so they survive a decode-encode round trip. The
 * companion ADAPTER reads and writes the wire form, and equals, hashCode and toString work on the
 * same three properties. Both fields are non-null Ints, and 0 is the value that is left off the
 * wire.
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

class Animation(
    `type`: Int, 
    repeatCount: Int, 
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Animation, Nothing>(ADAPTER, unknownFields) {
    val type: Int = `type`

    val repeatCount: Int = repeatCount

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    /**
     * Equality needs type, repeatCount and the raw unknown bytes all to match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Animation) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (repeatCount != other.repeatCount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Fields are folded in declaration order as result * 37 + next, so swapping the values of
        // type and repeatCount normally changes the hash; the result is cached in super.hashCode.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + repeatCount.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """type=$type"""
        result += """repeatCount=$repeatCount"""
        return result.joinToString(prefix = "Animation{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Animation> = object : ProtoAdapter<Animation>(
            FieldEncoding.LENGTH_DELIMITED, 
            Animation::class, 
            null, 
            Syntax.PROTO_3
        ) {
            override fun encodedSize(value: Animation): Int {
                var size = value.unknownFields.size
                // Proto3 defaults are not written. For type = 2 and repeatCount = 0 this counts
                // one key byte plus one varint byte, 2 bytes before unknownFields. A negative
                // int32 is sign-extended to a 10-byte varint.
                if (value.type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.type)
                if (value.repeatCount != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.repeatCount)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Animation) {
                if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type)
                if (value.repeatCount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.repeatCount)
                writer.writeBytes(value.unknownFields)
            }

            // Tags go in descending order here because the reverse writer prepends; the final
            // bytes read tag 1, tag 2, then the unknown bytes, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: Animation) {
                writer.writeBytes(value.unknownFields)
                if (value.repeatCount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.repeatCount)
                if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type)
            }

            override fun decode(reader: ProtoReader): Animation {
                // Starting at 0 means a field missing from the input and a field sent as 0 decode
                // to the same value; the two cases can't be told apart.
                var type = 0
                var repeatCount = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> type = ProtoAdapter.INT32.decode(reader)
                        2 -> repeatCount = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Animation(
                    type = type,
                    repeatCount = repeatCount,
                    unknownFields = unknownFields
                )
            }

            // Both ints are kept as they are; only the unknown bytes are dropped.
            override fun redact(value: Animation): Animation = Animation(
                type = value.type,
                repeatCount = value.repeatCount,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
