/*
 * Models a protobuf message that pairs an optional package name (field 1, string) with an optional
 * version code (field 2, int32), and turns it into bytes and back through the companion ADAPTER.
 * Decoding fills whichever fields are present and keeps any other tags as raw unknownFields bytes.
 * equals, hashCode and both encoders carry those bytes along, so a decode followed by an encode
 * keeps them. hashCode is worked out once and then cached in the base Message.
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

class ItemDependency(
    val packageName: String? = null,
    val versionCode: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ItemDependency, Nothing>(ADAPTER, unknownFields)
{
    // Builders are not used for these messages
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other !is ItemDependency -> false
            // Unknown bytes count toward equality, so two messages with the same package name and
            // version code but different unrecognized tags are unequal.
            unknownFields != other.unknownFields -> false
            packageName != other.packageName -> false
            versionCode != other.versionCode -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // A cached 0 means the hash has not been computed yet, so a hash that really works out to
        // 0 is recomputed on each call; a null field adds 0 through Kotlin's nullable hashCode.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + packageName.hashCode()
            result = result * 37 + versionCode.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (packageName != null) result += """packageName=$packageName"""
        if (versionCode != null) result += """versionCode=$versionCode"""
        // Null fields are left out, so a message with both fields null prints as
        // "ItemDependency{}".
        return result.joinToString(prefix = "ItemDependency{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ItemDependency> = object : ProtoAdapter<ItemDependency>(
            FieldEncoding.LENGTH_DELIMITED,
            ItemDependency::class,
            null,
            Syntax.PROTO_3
        ) {
            override fun encodedSize(value: ItemDependency): Int {
                var size = value.unknownFields.size
                // Example: packageName "ab" costs 1 key byte, 1 length byte and 2 data bytes, 4 in
                // all; a null field adds nothing to the size.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.packageName)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.versionCode)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ItemDependency) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.packageName)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.versionCode)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing unknown bytes first and
            // tags in descending order gives the same output as the forward encoder: tag 1, tag 2,
            // then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: ItemDependency) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.versionCode)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.packageName)
            }

            override fun decode(reader: ProtoReader): ItemDependency {
                var packageName: String? = null
                var versionCode: Int? = null
                // If a tag appears twice, the later value overwrites the earlier one; tags other
                // than 1 and 2 are gathered into the returned ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> packageName = ProtoAdapter.STRING.decode(reader)
                        2 -> versionCode = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ItemDependency(
                    packageName = packageName,
                    versionCode = versionCode,
                    unknownFields = unknownFields
                )
            }

            // Both known fields are copied unchanged, and only the retained unknown bytes are
            // dropped.
            override fun redact(value: ItemDependency): ItemDependency = ItemDependency(
                packageName = value.packageName,
                versionCode = value.versionCode,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
