/*
 * Models a proto2 message with two optional uint32 and two optional string fields, and converts it
 * to and from protobuf bytes through the Wire runtime. The class holds immutable values plus the
 * raw bytes of any tags it does not recognise. Its companion ADAPTER does all the serialisation
 * work: it computes the size, writes forward or in reverse, and reads tag by tag. Unrecognised
 * tags read by decode land in unknownFields and are written back after the known fields, so a
 * round trip keeps them.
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

/**
 * Each property is nullable; null means the tag was absent on decode, and the encoders skip that
 * tag.
 */
class AndroidVersionMeta(
    val androidSdk: Int?,
    val buildNumber: String?,
    val androidVersion: String?,
    val unknown: Int?,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AndroidVersionMeta, Nothing>(ADAPTER, unknownFields) {

    // This message has no builder
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AndroidVersionMeta) return false
        // Unknown bytes take part, so two messages whose four fields match but which carried
        // different unrecognised tags are unequal.
        return unknownFields == other.unknownFields && androidSdk == other.androidSdk && buildNumber == other.buildNumber && androidVersion == other.androidVersion && unknown == other.unknown
    }

    override fun hashCode(): Int {
        // The cache lives in the Message base class, and 0 means "not computed", so a hash that
        // happens to sum to 0 is worked out again on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, and a null field adds 0, so
            // field order affects the result.
            result = result * 37 + (androidSdk?.hashCode() ?: 0)
            result = result * 37 + (buildNumber?.hashCode() ?: 0)
            result = result * 37 + (androidVersion?.hashCode() ?: 0)
            result = result * 37 + (unknown?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (androidSdk != null) result += """androidSdk=$androidSdk"""
        if (buildNumber != null) result += """buildNumber=$buildNumber"""
        if (androidVersion != null) result += """androidVersion=$androidVersion"""
        if (unknown != null) result += """unknown=$unknown"""
        // Null fields are left out and unknownFields is never printed, so a message with nothing
        // set prints as AndroidVersionMeta{}.
        return result.joinToString(", ", prefix = "AndroidVersionMeta{", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER = object: ProtoAdapter<AndroidVersionMeta>(
            FieldEncoding.LENGTH_DELIMITED, 
            AndroidVersionMeta::class,
            null,
            Syntax.PROTO_2
        ) {
            // Sums the tag-plus-value bytes of each field; a null field adds 0, matching the
            // encoders, which write nothing for it.
            override fun encodedSize(`value`: AndroidVersionMeta): Int {
                var size = value.unknownFields.size
                // uint32 is carried in a signed Int, so wire values of 2^31 and above come back
                // negative.
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.androidSdk)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.buildNumber)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.androidVersion)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.unknown)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: AndroidVersionMeta) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.androidSdk)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.buildNumber)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.androidVersion)
                ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.unknown)
                // Unknown bytes go last, after fields 1 to 4 in tag order.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: AndroidVersionMeta) {
                // The reverse writer prepends, so the unknown bytes are written first and the
                // fields run from the highest tag down; the finished buffer has the same order as
                // the forward encoder.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.unknown)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.androidVersion)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.buildNumber)
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.androidSdk)
            }

            override fun decode(reader: ProtoReader): AndroidVersionMeta {
                var androidSdk: Int? = null
                var buildNumber: String? = null
                var androidVersion: String? = null
                var unknown: Int? = null
                // forEachTag hands each tag to the block and returns the bytes gathered by
                // readUnknownField; a repeated tag overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> androidSdk = ProtoAdapter.UINT32.decode(reader)
                        2 -> buildNumber = ProtoAdapter.STRING.decode(reader)
                        3 -> androidVersion = ProtoAdapter.STRING.decode(reader)
                        4 -> unknown = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AndroidVersionMeta(
                    androidSdk = androidSdk,
                    buildNumber = buildNumber,
                    androidVersion = androidVersion,
                    unknown = unknown,
                    unknownFields = unknownFields
                )
            }

            // Returns the same instance, with no field cleared.
            override fun redact(`value`: AndroidVersionMeta): AndroidVersionMeta = value
        }
    }
}
