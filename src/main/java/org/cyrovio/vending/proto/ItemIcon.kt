/*
 * Wraps a single optional IconVariant, stored at field 1, as a protobuf message. Its ADAPTER
 * sizes, encodes, decodes and redacts the message by handing the nested value to
 * IconVariant.ADAPTER. Tags other than 1 that are read during decode stay in unknownFields and are
 * written back after field 1, so re-encoding keeps them. equals and hashCode cover both the icon
 * and those unknown bytes.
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

class ItemIcon(
    val icon: IconVariant? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ItemIcon, Nothing>(ADAPTER, unknownFields)
{
    // Builders are not used for these messages
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other !is ItemIcon -> false
            unknownFields != other.unknownFields -> false
            icon != other.icon -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // A cached 0 means not yet computed, so a real hash of 0 is recomputed on every call; a
        // null icon adds 0.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + icon.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (icon != null) result += """icon=$icon"""
        return result.joinToString(prefix = "ItemIcon{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ItemIcon> = object : ProtoAdapter<ItemIcon>(
            FieldEncoding.LENGTH_DELIMITED,
            ItemIcon::class,
            null,
            Syntax.PROTO_3
        ) {
            override fun encodedSize(value: ItemIcon): Int {
                var size = value.unknownFields.size
                // The nested icon is length-delimited, so its cost is the key byte plus a length
                // prefix plus IconVariant's own encoded size; a null icon adds 0.
                size += IconVariant.ADAPTER.encodedSizeWithTag(1, value.icon)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ItemIcon) {
                IconVariant.ADAPTER.encodeWithTag(writer, 1, value.icon)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes are written first because this writer builds its output backwards,
            // which puts them last, as the forward encoder does.
            override fun encode(writer: ReverseProtoWriter, value: ItemIcon) {
                writer.writeBytes(value.unknownFields)
                IconVariant.ADAPTER.encodeWithTag(writer, 1, value.icon)
            }

            override fun decode(reader: ProtoReader): ItemIcon {
                var icon: IconVariant? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If field 1 appears more than once, the last copy replaces the earlier
                        // one and the two are not merged.
                        1 -> icon = IconVariant.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ItemIcon(
                    icon = icon,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: ItemIcon): ItemIcon = ItemIcon(
                icon = value.icon?.let(IconVariant.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
