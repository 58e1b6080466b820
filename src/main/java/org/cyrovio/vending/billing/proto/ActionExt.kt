/*
 * Models a proto3 message holding one optional nested ExtAction at field 1, and keeps any fields
 * it does not recognise as raw bytes in unknownFields. ADAPTER is the single codec. Its decode
 * builds a new instance from the wire, while encodedSize and the two encode overloads write one
 * back. Instances are immutable, so equals, hashCode and toString read fixed values and the cached
 * hash stays valid.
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

class ActionExt(
    extAction: ExtAction? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActionExt, Nothing>(ADAPTER, unknownFields) {
    val extAction: ExtAction? = extAction

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ActionExt) return false
        // Unknown bytes count toward equality, so two messages with the same extAction but
        // different unrecognised fields compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (extAction != other.extAction) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // super.hashCode starts at 0 and doubles as the "not yet computed" flag; a hash that
        // really works out to 0 is just recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (extAction?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (extAction != null) result += """extAction=$extAction"""
        return result.joinToString(prefix = "ActionExt{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ActionExt> = object : ProtoAdapter<ActionExt>(
            FieldEncoding.LENGTH_DELIMITED, 
            ActionExt::class, 
            null, 
            Syntax.PROTO_3
        ) {
            override fun encodedSize(value: ActionExt): Int {
                var size = value.unknownFields.size
                // Must agree byte for byte with encode; a null extAction adds nothing, so an
                // instance with no extAction and no unknown fields has size 0.
                size += if (value.extAction != null) ExtAction.ADAPTER.encodedSizeWithTag(1, value.extAction) else 0
                return size
            }

            override fun encode(writer: ProtoWriter, value: ActionExt) {
                if (value.extAction != null) ExtAction.ADAPTER.encodeWithTag(writer, 1, value.extAction)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so unknown fields are written
            // first to land last, giving the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ActionExt) {
                writer.writeBytes(value.unknownFields)
                if (value.extAction != null) ExtAction.ADAPTER.encodeWithTag(writer, 1, value.extAction)
            }

            override fun decode(reader: ProtoReader): ActionExt {
                var extAction: ExtAction? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each decode replaces the earlier value
                        // instead of merging into it.
                        1 -> extAction = ExtAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ActionExt(
                    extAction = extAction,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared; extAction is passed through as is, not run through
            // its own adapter's redact.
            override fun redact(value: ActionExt): ActionExt = ActionExt(
                extAction = value.extAction,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
