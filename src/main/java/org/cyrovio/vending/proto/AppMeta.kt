/*
 * Models a proto3 message with a single string at tag 1 and serialises it through the Wire runtime
 * via the companion ADAPTER. Decoding keeps any other tags as raw bytes in unknownFields. The
 * encoders write those bytes back, and equals and hashCode compare them too.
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

class AppMeta(
    val packageName: String?,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppMeta, Nothing>(ADAPTER, unknownFields) {

    // This message has no builder
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppMeta) return false
        // The messages are unequal if their unrecognised bytes differ, even when packageName
        // matches.
        return unknownFields == other.unknownFields && packageName == other.packageName
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks the hash as not yet cached, so a hash that computes to 0 is recomputed each
        // time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (packageName?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (packageName != null) result += """packageName=$packageName"""
        // Prints AppMeta{} when packageName is null.
        return result.joinToString(", ", prefix = "AppMeta{", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER = object: ProtoAdapter<AppMeta>(
            FieldEncoding.LENGTH_DELIMITED, 
            AppMeta::class,
            null,
            Syntax.PROTO_3
        ) {
            override fun encodedSize(`value`: AppMeta): Int {
                var size = value.unknownFields.size
                // A null packageName adds nothing, the same as in the encoders, which skip it.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.packageName)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: AppMeta) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.packageName)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: AppMeta) {
                // Reverse writing starts with the trailing unknown bytes so that they end up after
                // tag 1 in the output.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.packageName)
            }

            override fun decode(reader: ProtoReader): AppMeta {
                var packageName: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value wins.
                        1 -> packageName = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AppMeta(
                    packageName = packageName,
                    unknownFields = unknownFields
                )
            }

            // Returns the input as is.
            override fun redact(`value`: AppMeta): AppMeta = value
        }
    }
}
