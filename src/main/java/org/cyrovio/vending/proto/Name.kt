/*
 * Holds one optional display name string as a protobuf message and converts it to and from bytes
 * through the Wire adapter in its companion. Decoding keeps field 1 and stores every other field
 * as raw unknown bytes. Both encoders write those bytes back after the name, so a decode followed
 * by an encode does not lose them. equals and hashCode take both the name and those bytes into
 * account, while toString shows only the name.
 */
package org.cyrovio.vending.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class Name(
    val displayName: String?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Name, Nothing>(ADAPTER, unknownFields) {

    // Builders are not generated for this message.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Two instances are equal only if their preserved unknown bytes match as well as the name, so
     * the same name decoded from inputs with different extra fields gives unequal values.
     */
    override fun equals(other: Any?) = when {
        other === this -> true
        other !is Name -> false
        unknownFields != other.unknownFields -> false
        displayName != other.displayName -> false
        else -> true
    }

    override fun hashCode(): Int {
        // The value is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose hash really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (displayName?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null name is left out, so Name(null) prints as Name{} and Name("ab") as
        // Name{displayName=ab}.
        if (displayName != null) result += """displayName=$displayName"""
        return result.joinToString(prefix = "Name{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Name> = object : ProtoAdapter<Name>(
            FieldEncoding.LENGTH_DELIMITED,
            Name::class,
            null,
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: Name): Int {
                var size = value.unknownFields.size
                // Adds nothing when the name is null; for "abc" it adds 5 bytes: one key byte for
                // tag 1, one length byte and three UTF-8 bytes.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.displayName)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Name) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.displayName)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Name) {
                // The reverse writer fills its buffer from the end, so the steps run opposite to
                // the forward encoder to give the same byte order, with field 1 first and the
                // unknown bytes last.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.displayName)
            }

            override fun decode(reader: ProtoReader): Name {
                var displayName: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value read replaces the
                        // earlier ones.
                        1 -> displayName = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Name(
                    displayName = displayName,
                    unknownFields = unknownFields
                )
            }

            // Keeps the name as it is and drops only the unknown bytes.
            override fun redact(value: Name): Name = Name(
                displayName = value.displayName,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
