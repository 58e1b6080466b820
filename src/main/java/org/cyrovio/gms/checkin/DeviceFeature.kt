/*
 * Wire-style protobuf message that holds an optional string name (tag 1) and an optional int32
 * value (tag 2), and keeps any unrecognized fields as raw bytes. The companion ADAPTER is how
 * instances are read and written: decode builds one from a ProtoReader, and encode and encodedSize
 * write it back with the unknown bytes included, so round trips keep them. Instances are
 * immutable, and equality and hashing cover both fields and the unknown bytes.
 */
package org.cyrovio.gms.checkin

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import java.io.IOException
import okio.ByteString

class DeviceFeature(
        @JvmField val name: String?,
        @JvmField val value_: Int?,
        unknownFields: ByteString) : Message<DeviceFeature, Nothing>(ADAPTER, unknownFields) {
    // This message has no builder.
    override fun newBuilder(): Nothing = throw UnsupportedOperationException("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceFeature) return false
        return unknownFields == other.unknownFields
                && name == other.name
                && value_ == other.value_
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash
        // that really comes out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (value_?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (name != null) result += """name=$name"""
        if (value_ != null) result += """value_=$value_"""
        return result.joinToString(", ", "DeviceFeature{", "}")
    }

    companion object {
        @JvmField val ADAPTER: ProtoAdapter<DeviceFeature> = object : ProtoAdapter<DeviceFeature>(
            FieldEncoding.LENGTH_DELIMITED, 
            DeviceFeature::class, 
            null,
            Syntax.PROTO_2
        ) {
            // A null field adds nothing to the size because Wire's encodedSizeWithTag returns 0
            // for null, which matches encodeWithTag skipping null values.
            override fun encodedSize(value: DeviceFeature): Int = value.unknownFields.size +
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) +
                    ProtoAdapter.INT32.encodedSizeWithTag(2, value.value_)

            override fun encode(writer: ProtoWriter, value: DeviceFeature) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.value_)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so these steps run in
            // the reverse order of the forward encode to produce the same bytes: tag 1, then tag
            // 2, then the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: DeviceFeature) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.value_)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): DeviceFeature {
                var name: String? = null
                var value_: Int? = null
                // forEachTag reads tags until the message ends and returns the bytes gathered by
                // readUnknownField. If a tag appears twice, the later value overwrites the earlier
                // one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> value_ = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A tag that was absent leaves its field null, because proto2 fields here are
                // optional and nothing checks for them.
                return DeviceFeature(
                    name = name,
                    value_ = value_,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: DeviceFeature): DeviceFeature = value
        }
    }
}
