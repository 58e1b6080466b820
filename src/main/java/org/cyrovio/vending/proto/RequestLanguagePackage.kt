/*
 * Holds a repeated string as field 1 of a protobuf message and converts it to and from wire bytes
 * through the companion ADAPTER. Decoding collects every field-1 value in stream order. It keeps
 * any other tag as raw unknownFields, and both encode paths write those bytes back out. Instances
 * never change after construction, so the hash computed once can be cached.
 */
package org.cyrovio.vending.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class RequestLanguagePackage(language: List<String>, unknownFields: ByteString) :
    Message<RequestLanguagePackage, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * The list passed in is copied into an immutable list, so later changes to the caller's list
     * cannot alter this message or its cached hash.
     */
    val language: List<String> = immutableCopyOf("language", language)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RequestLanguagePackage) return false
        if (unknownFields != other.unknownFields) return false
        if (language != other.language) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero doubles as the 'not yet computed' marker, so a message whose hash works out to 0
        // recomputes it on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + language.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (language.isNotEmpty()) result += """language=${sanitize(language)}"""
        return result.joinToString(prefix = "RequestLanguagePackage{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RequestLanguagePackage> = object : ProtoAdapter<RequestLanguagePackage>(
            FieldEncoding.LENGTH_DELIMITED,
            RequestLanguagePackage::class,
            null,
            Syntax.PROTO_2
        ) {
            override fun encodedSize(value: RequestLanguagePackage): Int {
                var size = value.unknownFields.size
                // Each element costs its own tag byte plus a length prefix, so ["en", "de"] adds 4
                // + 4 = 8 bytes. An empty list adds nothing.
                size += STRING.asRepeated().encodedSizeWithTag(1, value.language)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RequestLanguagePackage) {
                STRING.asRepeated().encodeWithTag(writer, 1, value.language)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer back to front. Unknown fields go in first so
            // they end up after field 1, matching the forward encode above.
            override fun encode(writer: ReverseProtoWriter, value: RequestLanguagePackage) {
                writer.writeBytes(value.unknownFields)
                STRING.asRepeated().encodeWithTag(writer, 1, value.language)
            }

            override fun decode(reader: ProtoReader): RequestLanguagePackage {
                val language = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Duplicates and order are kept exactly as read, since each occurrence of
                        // tag 1 appends one element.
                        1 -> language.add(STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RequestLanguagePackage(
                    language = language,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: RequestLanguagePackage): RequestLanguagePackage {
                return RequestLanguagePackage(value.language, ByteString.EMPTY)
            }
        }
    }
}
