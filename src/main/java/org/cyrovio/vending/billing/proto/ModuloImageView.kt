/*
 * Defines a small protobuf message pairing an optional image with an optional action, encoded and
 * decoded by its Wire adapter under field numbers 1 and 2. Unrecognised fields are carried through
 * in unknownFields and count in equality and hashing. Redaction produces a copy with both nested
 * values redacted.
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

class ModuloImageView(
    val imageView: ImageView? = null,

    val action: Action? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<ModuloImageView, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ModuloImageView) return false
        // Unknown bytes are compared first, so the same image and action still compare unequal if
        // one value was decoded with extra unrecognised fields.
        if (unknownFields != other.unknownFields) return false
        if (imageView != other.imageView) return false
        if (action != other.action) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field contributes 0 before the next multiply by 37, so a value with both
            // fields null hashes to the unknown bytes' hash times 37 squared.
            result = result * 37 + (imageView?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (imageView != null) result.add("imageView=$imageView")
        if (action != null) result.add("action=$action")
        // With only an action set this yields ModuloImageView{action=...}.
        return result.joinToString(
            prefix = "ModuloImageView{", separator = ", ", postfix = "}"
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ModuloImageView> = object : ProtoAdapter<ModuloImageView>(
            FieldEncoding.LENGTH_DELIMITED,
            ModuloImageView::class,
            null,
            Syntax.PROTO_3) {
            override fun encodedSize(value: ModuloImageView): Int {
                // With both fields null and no unknown bytes, the total is 0, so such a message
                // encodes to no bytes at all.
                var size = value.unknownFields.size
                size += ImageView.ADAPTER.encodedSizeWithTag(1, value.imageView)
                size += Action.ADAPTER.encodedSizeWithTag(2, value.action)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ModuloImageView) {
                ImageView.ADAPTER.encodeWithTag(writer, 1, value.imageView)
                Action.ADAPTER.encodeWithTag(writer, 2, value.action)
                // Unknown bytes go after the known fields, the same layout the reverse encoder
                // produces.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ModuloImageView) {
                writer.writeBytes(value.unknownFields)
                Action.ADAPTER.encodeWithTag(writer, 2, value.action)
                ImageView.ADAPTER.encodeWithTag(writer, 1, value.imageView)
            }

            override fun decode(reader: ProtoReader): ModuloImageView {
                var imageView: ImageView? = null
                var action: Action? = null
                // Any field other than 1 or 2 is copied into unknownFields, and an empty input
                // leaves both properties null.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> imageView = ImageView.ADAPTER.decode(reader)
                        2 -> action = Action.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ModuloImageView(imageView, action, unknownFields)
            }

            // Both nested values are redacted independently and unknown bytes are cleared.
            override fun redact(value: ModuloImageView): ModuloImageView = ModuloImageView(
                imageView = value.imageView?.let(ImageView.ADAPTER::redact),
                action = value.action?.let(Action.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
