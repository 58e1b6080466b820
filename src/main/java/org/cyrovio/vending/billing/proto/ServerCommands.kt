/*
 * Holds a message whose fields are never parsed: its whole body lives in unknownFields. The
 * adapter collects every tag into those bytes on decode and copies them out unchanged on encode,
 * so a command block passes through byte for byte. Equality and hash use only those bytes, and no
 * builder exists, so a value comes only from the constructor or the adapter.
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

/**
 * Commands of a GoogleApiResponse (tag 2). No field of it is read here, so every tag is kept as unknown bytes and written back as it
 * was read.
 */
class ServerCommands(unknownFields: ByteString = ByteString.EMPTY) : Message<ServerCommands, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder type is Nothing, so this can only throw.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ServerCommands) return false
        return unknownFields == other.unknownFields
    }

    /**
     * Matches equals, which compares nothing but the bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Prints no bytes, so a logged message shows none of the command content.
     */
    override fun toString(): String = "ServerCommands{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ServerCommands> = object : ProtoAdapter<ServerCommands>(
            FieldEncoding.LENGTH_DELIMITED,
            ServerCommands::class,
            null,
            Syntax.PROTO_3
        ) {
            // The raw byte count, because encode writes unknownFields with no tag or length of its
            // own; the enclosing field adds those.
            override fun encodedSize(value: ServerCommands): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: ServerCommands) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ServerCommands) {
                writer.writeBytes(value.unknownFields)
            }

            // forEachTag hands each tag to readUnknownField and returns the collected bytes, so
            // every field, whatever its number, ends up in unknownFields.
            override fun decode(reader: ProtoReader): ServerCommands =
                ServerCommands(reader.forEachTag(reader::readUnknownField))

            // Returned as is, with nothing removed.
            override fun redact(value: ServerCommands): ServerCommands = value
        }
    }
}
