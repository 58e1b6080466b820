/*
 * Wraps one optional string as field 1 of a protobuf message, with a companion ADAPTER that sizes,
 * encodes and decodes it. Decoding keeps unrecognised tags as raw unknownFields. Both writer paths
 * emit those bytes after field 1, so they survive a decode and re-encode.
 */
package org.cyrovio.vending.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

class StringWrapper(
    val string: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<StringWrapper, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StringWrapper) return false
        if (unknownFields != other.unknownFields) return false
        if (string != other.string) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (string?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null string is left out entirely, so an empty message prints as StringWrapper{}.
        if (string != null) result += """string=${sanitize(string)}"""
        return result.joinToString(prefix = "StringWrapper{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<StringWrapper> = object : ProtoAdapter<StringWrapper>(
            FieldEncoding.LENGTH_DELIMITED,
            StringWrapper::class,
            null,
            Syntax.PROTO_2
        ) {
            override fun encodedSize(value: StringWrapper): Int {
                var size = value.unknownFields.size
                // A null string adds no bytes. The value "en" adds 4: one tag byte, one length
                // byte and two UTF-8 bytes.
                size += STRING.encodedSizeWithTag(1, value.string)
                return size
            }

            override fun encode(writer: ProtoWriter, value: StringWrapper) {
                STRING.encodeWithTag(writer, 1, value.string)
                writer.writeBytes(value.unknownFields)
            }

            // Written in reverse, with unknown fields first, so they land after field 1 in the
            // finished bytes.
            override fun encode(writer: ReverseProtoWriter, value: StringWrapper) {
                writer.writeBytes(value.unknownFields)
                STRING.encodeWithTag(writer, 1, value.string)
            }

            override fun decode(reader: ProtoReader): StringWrapper {
                var string: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 occurs more than once, each read overwrites the previous one,
                        // so the final occurrence wins.
                        1 -> string = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return StringWrapper(
                    string = string,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are dropped here; the string itself is kept.
            override fun redact(value: StringWrapper): StringWrapper {
                return StringWrapper(value.string, ByteString.EMPTY)
            }
        }
    }
}
