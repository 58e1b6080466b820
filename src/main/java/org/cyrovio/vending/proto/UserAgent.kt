/*
 * Defines a protocol-buffer message holding seven optional device-description values, six strings
 * and one unsigned 64-bit number, along with the adapter that converts it to and from wire bytes.
 * Decoding builds an instance from a ProtoReader. Size measurement, both encoders and redaction
 * read the instance's properties back out through the same adapter, which the Message base class
 * also holds. A null field means the tag is absent on the wire. Bytes for unrecognized tags are
 * kept in unknownFields and written back after the known fields.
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

/**
 * The companion adapter repeats these tag numbers instead of reading the annotations, so any
 * change to a tag must be made in both places. androidId is a signed Long carrying an unsigned
 * 64-bit value, so numbers at or above 2^63 read back as negative.
 */
class UserAgent(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val deviceName: String?,

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val deviceHardware: String?,

    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val deviceModelName: String?,

    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val finskyVersion: String?,

    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val deviceProductName: String?,

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        jsonName = "androidId",
    )
    val androidId: Long?,

    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "buildFingerprint",
    )
    val buildFingerprint: String?,

    unknownFields: ByteString
) : Message<UserAgent, Nothing>(ADAPTER, unknownFields) {
    // Builders are not generated for this message.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for UserAgent")

    /**
     * Lists only non-null fields, in declaration order, with values unescaped. deviceName = "x"
     * with androidId = 5 prints UserAgent{deviceName=x, androidId=5}, and an instance with every
     * field null prints UserAgent{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (deviceName != null) result += """deviceName=$deviceName"""
        if (deviceHardware != null) result += """deviceHardware=$deviceHardware"""
        if (deviceModelName != null) result += """deviceModelName=$deviceModelName"""
        if (finskyVersion != null) result += """finskyVersion=$finskyVersion"""
        if (deviceProductName != null) result += """deviceProductName=$deviceProductName"""
        if (androidId != null) result += """androidId=$androidId"""
        if (buildFingerprint != null) result += """buildFingerprint=$buildFingerprint"""
        return result.joinToString(prefix = "UserAgent{", separator = ", ", postfix = "}")
    }

    /**
     * Unknown-field bytes count toward equality, so messages with the same known fields but
     * different unrecognized tags are unequal. This matches hashCode, which also mixes in
     * unknownFields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserAgent) return false
        if (unknownFields != other.unknownFields) return false
        if (deviceName != other.deviceName) return false
        if (deviceHardware != other.deviceHardware) return false
        if (deviceModelName != other.deviceModelName) return false
        if (finskyVersion != other.finskyVersion) return false
        if (deviceProductName != other.deviceProductName) return false
        if (androidId != other.androidId) return false
        if (buildFingerprint != other.buildFingerprint) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The base class caches the hash, with 0 meaning not yet computed, so a hash that happens
        // to come out as 0 is recomputed on every call.
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each step multiplies the running value by 37 and adds the next field's hash, with null
        // counting as 0 and Int overflow wrapping. The field order here fixes the result.
        result = result * 37 + (deviceName?.hashCode() ?: 0)
        result = result * 37 + (deviceHardware?.hashCode() ?: 0)
        result = result * 37 + (deviceModelName?.hashCode() ?: 0)
        result = result * 37 + (finskyVersion?.hashCode() ?: 0)
        result = result * 37 + (deviceProductName?.hashCode() ?: 0)
        result = result * 37 + (androidId?.hashCode() ?: 0)
        result = result * 37 + (buildFingerprint?.hashCode() ?: 0)
        super.hashCode = result
        return result
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserAgent> = object : ProtoAdapter<UserAgent>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserAgent::class, 
            null, 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: UserAgent): Int {
                var size = value.unknownFields.size
                // A null field adds 0 and writes nothing. A set string costs one key byte, since
                // tags 1 to 7 fit in one, plus a length varint plus its UTF-8 bytes, so deviceName
                // = "abc" adds 1 + 1 + 3 = 5.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.deviceName)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.deviceHardware)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.deviceModelName)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.finskyVersion)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.deviceProductName)
                // UINT64 writes the Long's bits as an unsigned varint. androidId = 300 adds 1 key
                // byte and 2 value bytes, while any negative Long takes 10 value bytes.
                size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.androidId)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.buildFingerprint)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UserAgent) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deviceName)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deviceHardware)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.deviceModelName)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.finskyVersion)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.deviceProductName)
                ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.androidId)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.buildFingerprint)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the start, so fields go in
            // the opposite order to the forward encode. The finished bytes have the same layout:
            // tags 1 to 7, then the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: UserAgent) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.buildFingerprint)
                ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.androidId)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.deviceProductName)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.finskyVersion)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.deviceModelName)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deviceHardware)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deviceName)
            }

            override fun decode(reader: ProtoReader): UserAgent {
                var deviceName: String? = null
                var deviceHardware: String? = null
                var deviceModelName: String? = null
                var finskyVersion: String? = null
                var deviceProductName: String? = null
                var androidId: Long? = null
                var buildFingerprint: String? = null
                // forEachTag reads tags until this message ends and returns the bytes that
                // readUnknownField captured. A tag seen twice keeps its last value, and a tag
                // never seen leaves its field null.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> deviceName = ProtoAdapter.STRING.decode(reader)
                        2 -> deviceHardware = ProtoAdapter.STRING.decode(reader)
                        3 -> deviceModelName = ProtoAdapter.STRING.decode(reader)
                        4 -> finskyVersion = ProtoAdapter.STRING.decode(reader)
                        5 -> deviceProductName = ProtoAdapter.STRING.decode(reader)
                        6 -> androidId = ProtoAdapter.UINT64.decode(reader)
                        7 -> buildFingerprint = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserAgent(
                    deviceName = deviceName,
                    deviceHardware = deviceHardware,
                    deviceModelName = deviceModelName,
                    finskyVersion = finskyVersion,
                    deviceProductName = deviceProductName,
                    androidId = androidId,
                    buildFingerprint = buildFingerprint,
                    unknownFields = unknownFields
                )
            }

            // No field is marked as redacted, so every known value, androidId included, is copied
            // unchanged and only the unknown-field bytes are dropped.
            override fun redact(value: UserAgent): UserAgent = UserAgent(
                deviceName = value.deviceName,
                deviceHardware = value.deviceHardware,
                deviceModelName = value.deviceModelName,
                finskyVersion = value.finskyVersion,
                deviceProductName = value.deviceProductName,
                androidId = value.androidId,
                buildFingerprint = value.buildFingerprint,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
