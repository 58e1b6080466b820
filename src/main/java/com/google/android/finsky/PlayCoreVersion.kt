/*
 * Carries three optional 32-bit integers, fields 1 to 3, as one protobuf message serialized
 * through the companion ADAPTER. The forward and reverse encoders emit the same bytes, and decode
 * rebuilds an instance from them. Redact copies the three numbers and drops unknown fields. Each
 * number may be null on its own, and a null is left out of the encoding.
 */
package com.google.android.finsky

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Constructor arguments are stored as given. No range or ordering among major, minor and patch is
 * checked.
 */
public class PlayCoreVersion(major: Int?, minor: Int?, patch: Int?, unknownFields: ByteString = ByteString.EMPTY) : Message<PlayCoreVersion, Nothing>(ADAPTER, unknownFields) {
    @JvmField
    public final val major: Int? = major

    @JvmField
    public final val minor: Int? = minor

    @JvmField
    public final val patch: Int? = patch

    // Builders are not generated for this message
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (major != null) result += """major=$major"""
        if (minor != null) result += """minor=$minor"""
        if (patch != null) result += """patch=$patch"""
        return result.joinToString(prefix = "PlayCoreVersion{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PlayCoreVersion) return false
        if (unknownFields != other.unknownFields) return false
        if (major != other.major) return false
        if (minor != other.minor) return false
        if (patch != other.patch) return false
        return true
    }

    /**
     * Each step multiplies by 37 before adding the next field, so field order matters. With major
     * 1 and minor 2 versus major 2 and minor 1, the results differ by 37 × 36.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + major.hashCode()
            result = result * 37 + minor.hashCode()
            result = result * 37 + patch.hashCode()
            hashCode = result
        }
        return result
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PlayCoreVersion> = object : ProtoAdapter<PlayCoreVersion>(
            FieldEncoding.LENGTH_DELIMITED, 
            PlayCoreVersion::class, 
            null, 
            Syntax.PROTO_2, 
            null
        ) {
            // INT32 is written as a varint: values 0 to 127 take one byte and any negative value
            // takes ten. Example: major 1, minor 2 and patch 3 cost one key byte and one value
            // byte each, 6 bytes in all.
            override fun encodedSize(value: PlayCoreVersion): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.major)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.minor)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.patch)
                return size
            }
            override fun encode(writer: ProtoWriter, value: PlayCoreVersion) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.major)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.minor)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.patch)
                writer.writeBytes(value.unknownFields)
            }
            // Fields are written last first because the reverse writer prepends, which yields the
            // same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: PlayCoreVersion) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.patch)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.minor)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.major)
            }
            // A field stays null unless its tag appears. Tags 1 to 3 fill the matching number, a
            // repeated tag overwrites it, and any other tag goes to unknownFields.
            override fun decode(reader: ProtoReader): PlayCoreVersion {
                var major: Int? = null
                var minor: Int? = null
                var patch: Int? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> major = ProtoAdapter.INT32.decode(reader)
                        2 -> minor = ProtoAdapter.INT32.decode(reader)
                        3 -> patch = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                var unknownFields = reader.endMessageAndGetUnknownFields(token)
                return PlayCoreVersion(major = major, minor = minor, patch = patch, unknownFields = unknownFields)
            }
            override fun redact(value: PlayCoreVersion): PlayCoreVersion = PlayCoreVersion(major = value.major, minor = value.minor, patch = value.patch, unknownFields = ByteString.EMPTY)
        }
    }

}
