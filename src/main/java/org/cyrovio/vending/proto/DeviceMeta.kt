/*
 * Models a proto2 message that nests an AndroidVersionMeta at tag 1 alongside a string and a
 * uint32, and converts it to and from bytes with Wire. Its ADAPTER delegates the nested field to
 * AndroidVersionMeta.ADAPTER for size, both encoders and decode. That nested message is therefore
 * written length-prefixed inside this one. Unrecognised tags are kept in unknownFields and written
 * back after the known fields.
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

class DeviceMeta(
    val android: AndroidVersionMeta?,
    val unknown1: String?,
    val unknown2: Int?,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceMeta, Nothing>(ADAPTER, unknownFields) {

    // This message has no builder
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceMeta) return false
        // android is compared with AndroidVersionMeta.equals, which also includes that message's
        // own unknown bytes.
        return unknownFields == other.unknownFields && android == other.android && unknown1 == other.unknown1 && unknown2 == other.unknown2
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The nested message's own cached hash feeds in here; a null android adds 0.
            result = result * 37 + (android?.hashCode() ?: 0)
            result = result * 37 + (unknown1?.hashCode() ?: 0)
            result = result * 37 + (unknown2?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The nested message appears through its own toString, for example
        // android=AndroidVersionMeta{androidSdk=30}.
        if (android != null) result += """android=$android"""
        if (unknown1 != null) result += """unknown1=$unknown1"""
        if (unknown2 != null) result += """unknown2=$unknown2"""
        return result.joinToString(", ", prefix = "DeviceMeta{", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER = object: ProtoAdapter<DeviceMeta>(
            FieldEncoding.LENGTH_DELIMITED, 
            DeviceMeta::class,
            null,
            Syntax.PROTO_2
        ) {
            override fun encodedSize(`value`: DeviceMeta): Int {
                var size = value.unknownFields.size
                // Counts the tag, the length prefix and the nested message's own encodedSize.
                size += AndroidVersionMeta.ADAPTER.encodedSizeWithTag(1, value.android)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.unknown1)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.unknown2)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: DeviceMeta) {
                // Writes tag 1, the nested size, then the nested bytes; nothing is written when
                // android is null.
                AndroidVersionMeta.ADAPTER.encodeWithTag(writer, 1, value.android)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unknown1)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.unknown2)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: DeviceMeta) {
                // Tags go in descending order because the reverse writer places each one before
                // the previous one, which leaves tag 1 first in the output.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.unknown2)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unknown1)
                AndroidVersionMeta.ADAPTER.encodeWithTag(writer, 1, value.android)
            }

            override fun decode(reader: ProtoReader): DeviceMeta {
                var android: AndroidVersionMeta? = null
                var unknown1: String? = null
                var unknown2: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Reads the length-prefixed nested message; a second tag 1 replaces the
                        // first rather than merging with it.
                        1 -> android = AndroidVersionMeta.ADAPTER.decode(reader)
                        2 -> unknown1 = ProtoAdapter.STRING.decode(reader)
                        3 -> unknown2 = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeviceMeta(
                    android = android,
                    unknown1 = unknown1,
                    unknown2 = unknown2,
                    unknownFields = unknownFields
                )
            }

            // Returns value unchanged, and the nested message is not redacted either.
            override fun redact(`value`: DeviceMeta): DeviceMeta = value
        }
    }
}
