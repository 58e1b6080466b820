/*
 * Represents a proto3 message with no declared fields. Every tag it decodes is copied into
 * unknownFields, and encoding writes those bytes back unchanged, so Wire can carry the message
 * through a round trip without interpreting its contents.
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

class DividerView(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DividerView, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DividerView) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Unlike the other messages, this hash is not cached in super.hashCode. It depends only on
     * unknownFields, which matches equals.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Unknown fields are never shown, so every instance prints the same text whatever it contains.
     */
    override fun toString(): String = "DividerView{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DividerView> = object : ProtoAdapter<DividerView>(
            FieldEncoding.LENGTH_DELIMITED, 
            DividerView::class, 
            null,
            Syntax.PROTO_3
        ) {
            override fun encodedSize(value: DividerView): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: DividerView) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DividerView) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): DividerView {
                // The when has only an else branch, so each tag, whatever its number, is routed to
                // readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DividerView(unknownFields = unknownFields)
            }

            // With no known fields, redaction leaves an empty message.
            override fun redact(value: DividerView): DividerView = DividerView(unknownFields = ByteString.EMPTY)
        }
    }
}
