/*
 * Holds a message's whole body as raw bytes and writes them back byte for byte. ADAPTER's decode
 * gathers every tag into one ByteString, encode and encodedSize use only those bytes, and equals
 * and hashCode follow them, so two wrappers decoded from the same bytes compare equal.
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

/**
 * Content of an IntegrityResponse (tag 1). No field of it is read here, so every tag is kept as unknown bytes and written back as it
 * was read.
 */
class IntegrityContentWrapper(unknownFields: ByteString = ByteString.EMPTY) : Message<IntegrityContentWrapper, Nothing>(ADAPTER, unknownFields) {
    /**
     * A copy is made only by passing bytes to the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntegrityContentWrapper) return false
        return unknownFields == other.unknownFields
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The stored bytes are not shown.
     */
    override fun toString(): String = "IntegrityContentWrapper{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IntegrityContentWrapper> = object : ProtoAdapter<IntegrityContentWrapper>(
            FieldEncoding.LENGTH_DELIMITED,
            IntegrityContentWrapper::class,
            null,
            Syntax.PROTO_2
        ) {
            // The size is the byte count alone, so 12 stored bytes give 12; the outer tag and
            // length belong to the message that embeds this one.
            override fun encodedSize(value: IntegrityContentWrapper): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: IntegrityContentWrapper) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: IntegrityContentWrapper) {
                writer.writeBytes(value.unknownFields)
            }

            // forEachTag runs to the end of the message, hands each tag to readUnknownField and
            // returns the bytes it collected.
            override fun decode(reader: ProtoReader): IntegrityContentWrapper =
                IntegrityContentWrapper(reader.forEachTag(reader::readUnknownField))

            // Redaction returns the same instance, bytes included.
            override fun redact(value: IntegrityContentWrapper): IntegrityContentWrapper = value
        }
    }
}
