/*
 * Defines a protobuf message that carries a single string, version, in field 1, plus the Wire
 * adapter that encodes and decodes it. An empty version counts as unset. It is left out when
 * writing, and decoding returns it when field 1 is missing, so such a message encodes to nothing
 * but its kept unknown bytes. Bytes for any other field number are kept and written back after
 * field 1.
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

class SkuDetailsExtra(
    val version: String,
    unknownFields: ByteString,
) : Message<SkuDetailsExtra, Nothing>(ADAPTER, unknownFields) {

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SkuDetailsExtra> =
            object : ProtoAdapter<SkuDetailsExtra>(
                FieldEncoding.LENGTH_DELIMITED,
                SkuDetailsExtra::class,
                null,
                Syntax.PROTO_3,
                null
            ) {
                // Unknown bytes plus, for a non-empty version, one tag byte, a length varint and
                // the UTF-8 bytes. For example, "1.0" adds 1 + 1 + 3 = 5 bytes.
                override fun encodedSize(value: SkuDetailsExtra): Int {
                    var size = value.unknownFields.size
                    if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                        1,
                        value.version
                    )
                    return size
                }

                override fun encode(writer: ProtoWriter, value: SkuDetailsExtra) {
                    if (value.version != "") ProtoAdapter.STRING.encodeWithTag(
                        writer,
                        1,
                        value.version
                    )
                    writer.writeBytes(value.unknownFields)
                }

                // Unknown bytes are written first because the reverse writer prepends each later
                // step. They therefore end up after field 1 in the output.
                override fun encode(writer: ReverseProtoWriter, value: SkuDetailsExtra) {
                    writer.writeBytes(value.unknownFields)
                    if (value.version != "") ProtoAdapter.STRING.encodeWithTag(
                        writer,
                        1,
                        value.version
                    )
                }

                override fun decode(reader: ProtoReader): SkuDetailsExtra {
                    var version = ""
                    // A repeated field 1 keeps the last value read, and every other tag is kept as
                    // raw unknown bytes.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> version = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SkuDetailsExtra(
                        version = version,
                        unknownFields = unknownFields
                    )
                }

                override fun redact(value: SkuDetailsExtra): SkuDetailsExtra = value
            }
    }

    /**
     * Always throws, so new instances must come from the constructor.
     */
    override fun newBuilder(): Nothing = throw NotImplementedError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkuDetailsExtra) return false
        if (unknownFields != other.unknownFields) return false
        if (version != other.version) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the Message slot and recomputed only while that slot is zero.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + version.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """version=$version"""
        return result.joinToString(prefix = "SkuDetailsExtra{", separator = ", ", postfix = "}")
    }
}
