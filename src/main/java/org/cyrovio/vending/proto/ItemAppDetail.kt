/*
 * Joins an optional Name under tag 1 and an optional ItemIcon under tag 2 into one message. The
 * companion ADAPTER only adds tags and length prefixes around them; each nested message is sized,
 * written and read by its own ADAPTER. Any field with another tag is kept as raw bytes in
 * unknownFields, which are compared, hashed and written back along with the two fields.
 */
package org.cyrovio.vending.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class ItemAppDetail(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.proto.Name#ADAPTER",
        jsonName = "name",
    )
    @JvmField
    val name: Name?,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.proto.ItemIcon#ADAPTER",
        jsonName = "icon",
    )
    @JvmField
    val icon: ItemIcon?,
    unknownFields: ByteString,
) : Message<ItemAppDetail, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, because the builder type is Nothing.
     */
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ItemAppDetail) return false
        // Unknown bytes are part of equality, so two details with the same name and icon but
        // different unrecognised fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Folds each field in with multiplier 37; a null field adds 0 at its step, so the
            // order name then icon changes the result.
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (icon?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (name != null) result += """name=$name"""
        if (icon != null) result += """icon=$icon"""
        return result.joinToString(prefix = "ItemAppDetail{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ItemAppDetail> = object : ProtoAdapter<ItemAppDetail>(
            FieldEncoding.LENGTH_DELIMITED, 
            ItemAppDetail::class, 
            null, 
            Syntax.PROTO_3, 
            null
        ) {
            override fun encodedSize(value: ItemAppDetail): Int {
                var size = value.unknownFields.size
                // Each absent field adds 0; a present one adds a one-byte key, its length prefix
                // and the nested message's own encoded size.
                size += Name.ADAPTER.encodedSizeWithTag(1, value.name)
                size += ItemIcon.ADAPTER.encodedSizeWithTag(2, value.icon)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ItemAppDetail) {
                Name.ADAPTER.encodeWithTag(writer, 1, value.name)
                ItemIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
                writer.writeBytes(value.unknownFields)
            }

            // Steps run in reverse because this writer prepends, so the final bytes still read
            // name, icon, then unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: ItemAppDetail) {
                writer.writeBytes(value.unknownFields)
                ItemIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
                Name.ADAPTER.encodeWithTag(writer, 1, value.name)
            }

            override fun decode(reader: ProtoReader): ItemAppDetail {
                var name: Name? = null
                var icon: ItemIcon? = null
                // Tags may arrive in any order; a field that never appears stays null, and a
                // repeated tag keeps the last value read.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = Name.ADAPTER.decode(reader)
                        2 -> icon = ItemIcon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ItemAppDetail(
                    name = name,
                    icon = icon,
                    unknownFields = unknownFields
                )
            }

            // Drops unknownFields and redacts name and icon through their own adapters.
            override fun redact(value: ItemAppDetail): ItemAppDetail = ItemAppDetail(
                name = value.name?.let { Name.ADAPTER.redact(it) },
                icon = value.icon?.let { ItemIcon.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
