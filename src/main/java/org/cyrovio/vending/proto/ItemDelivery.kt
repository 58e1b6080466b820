/*
 * Holds a list of ItemDependency messages under tag 10 and an optional string key under tag 14.
 * The companion ADAPTER writes each dependency as its own tagged entry and reads entries back in
 * order of appearance. Fields with other tags are kept as raw bytes in unknownFields and written
 * again after the known ones.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * dependencies is a plain constructor parameter, not a property. The property declared in the body
 * is built from it, so the object keeps its own immutable list.
 */
class ItemDelivery(
    dependencies: List<ItemDependency>,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val key: String?,
    unknownFields: ByteString,
) : Message<ItemDelivery, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 10,
        adapter = "org.cyrovio.vending.proto.ItemDependency#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "dependencies",
    )
    /**
     * Wire's immutableCopyOf gives a list that can't be changed through this message; the name
     * argument labels the field in its error messages.
     */
    @JvmField
    val dependencies: List<ItemDependency> = immutableCopyOf("dependencies", dependencies)

    /**
     * Always throws, because the builder type is Nothing.
     */
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ItemDelivery) return false
        if (unknownFields != other.unknownFields) return false
        // List equality depends on order, so the same dependencies in a different order make the
        // messages unequal.
        if (dependencies != other.dependencies) return false
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + dependencies.hashCode()
            result = result * 37 + (key?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list and a null key are both left out of the text, so a message with neither
        // prints "ItemDelivery{}".
        if (dependencies.isNotEmpty()) result += """dependencies=$dependencies"""
        if (key != null) result += """key=$key"""
        return result.joinToString(prefix = "ItemDelivery{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ItemDelivery> = object : ProtoAdapter<ItemDelivery>(
            FieldEncoding.LENGTH_DELIMITED, 
            ItemDelivery::class, 
            null, 
            Syntax.PROTO_3, 
            null
        ) {
            override fun encodedSize(value: ItemDelivery): Int {
                var size = value.unknownFields.size
                // asRepeated sizes each element as a separate tag-10 entry, and an empty list adds
                // 0. For key "abc", the next line adds 1 key byte + 1 length byte + 3 = 5.
                size += ItemDependency.ADAPTER.asRepeated().encodedSizeWithTag(10, value.dependencies)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.key)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ItemDelivery) {
                ItemDependency.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.dependencies)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.key)
                writer.writeBytes(value.unknownFields)
            }

            // The writer prepends, so key goes before dependencies here and the output order
            // matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ItemDelivery) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.key)
                ItemDependency.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.dependencies)
            }

            override fun decode(reader: ProtoReader): ItemDelivery {
                val dependencies = mutableListOf<ItemDependency>()
                var key: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-10 entry is appended, so entries stay in the order they appear
                        // in the input.
                        10 -> dependencies.add(ItemDependency.ADAPTER.decode(reader))
                        // A repeated tag 14 replaces the earlier key, so the last one wins.
                        14 -> key = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ItemDelivery(
                    dependencies = dependencies,
                    key = key,
                    unknownFields = unknownFields
                )
            }

            // Each dependency is redacted through ItemDependency.ADAPTER, and unknown bytes are
            // dropped; key is kept as it is.
            override fun redact(value: ItemDelivery): ItemDelivery = ItemDelivery(
                dependencies = value.dependencies.redactElements(ItemDependency.ADAPTER),
                key = value.key,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
