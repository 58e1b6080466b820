/*
 * Holds the parameters of one integrity request as an immutable proto2 message, with Wire's
 * ProtoAdapter in the companion doing all binary conversion. Decoding gathers each tag into locals
 * and then builds one instance. Encoding writes fields 1 to 6 and then the preserved unknown
 * bytes, and the reverse writer emits the same bytes from the other end. equals, hashCode and
 * toString cover the same six fields together with unknownFields. Instances are only made through
 * the constructor, because newBuilder always throws.
 */
package com.google.android.finsky

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import org.cyrovio.vending.proto.Timestamp

/**
 * The constructor takes the repeated field as a plain parameter rather than a property, so the
 * body can store it through immutableCopyOf. unknownFields goes to Message, which exposes it to
 * equals, hashCode and both encoders.
 */
class IntegrityParams(
    @field:WireField(tag = 1, adapter = "com.google.android.finsky.PackageNameWrapper#ADAPTER")
    val packageName: PackageNameWrapper?,
    @field:WireField(tag = 2, adapter = "com.google.android.finsky.VersionCodeWrapper#ADAPTER")
    val versionCode: VersionCodeWrapper?,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val nonce: String?,
    certificateSha256Digests: List<String>,
    @field:WireField(tag = 5, adapter = "org.cyrovio.vending.proto.Timestamp#ADAPTER")
    val timestampAtRequest: Timestamp?,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    val cloudProjectNumber: Long?,
    unknownFields: ByteString
) : Message<IntegrityParams, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 4 is REPEATED, so there is no null here; an empty list means the field is absent and
     * writes no bytes.
     */
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
    val certificateSha256Digests: List<String> = immutableCopyOf("certificateSha256Digests", certificateSha256Digests)

    // This message has no builder
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Field-by-field equality that also compares unknownFields, so two messages differing only in
     * fields this class does not know are unequal; the lists compare element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntegrityParams) return false
        if (unknownFields != other.unknownFields) return false
        if (packageName != other.packageName) return false
        if (versionCode != other.versionCode) return false
        if (nonce != other.nonce) return false
        if (certificateSha256Digests != other.certificateSha256Digests) return false
        if (timestampAtRequest != other.timestampAtRequest) return false
        if (cloudProjectNumber != other.cloudProjectNumber) return false
        return true
    }

    /**
     * The result is cached in Message's hashCode field, with 0 meaning "not computed yet"; a
     * message whose hash really is 0 is recomputed on every call. Each field is folded in as
     * result * 37 + fieldHash, and a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (packageName?.hashCode() ?: 0)
        result = result * 37 + (versionCode?.hashCode() ?: 0)
        result = result * 37 + (nonce?.hashCode() ?: 0)
        result = result * 37 + certificateSha256Digests.hashCode()
        result = result * 37 + (timestampAtRequest?.hashCode() ?: 0)
        result = result * 37 + (cloudProjectNumber?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    /**
     * Null fields and an empty digest list are left out, so a message with only a nonce prints as
     * IntegrityParams{nonce=...}; string values pass through sanitize first.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        packageName?.let { result += """packageName=$it""" }
        versionCode?.let { result += """versionCode=$it""" }
        nonce?.let { result += """nonce=${sanitize(it)}""" }
        if (certificateSha256Digests.isNotEmpty()) result += """certificateSha256Digests=${sanitize(certificateSha256Digests)}"""
        timestampAtRequest?.let { result += """timestampAtRequest=$it""" }
        cloudProjectNumber?.let { result += """cloudProjectNumber=$it""" }
        return result.joinToString(prefix = "IntegrityParams{", separator = ", ", postfix = "}")
    }


    companion object {
        /**
         * LENGTH_DELIMITED is the encoding of an embedded message, which lets IntegrityRequest
         * nest this type under its tag 1.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<IntegrityParams> = object : ProtoAdapter<IntegrityParams>(
            FieldEncoding.LENGTH_DELIMITED,
            IntegrityParams::class,
            null,
            Syntax.PROTO_2
        ) {
            // Must agree byte for byte with what encode writes. A null field or an empty list adds
            // 0, so a default message is as large as its unknownFields.
            override fun encodedSize(value: IntegrityParams): Int {
                var size = value.unknownFields.size
                size += PackageNameWrapper.ADAPTER.encodedSizeWithTag(1, value.packageName)
                size += VersionCodeWrapper.ADAPTER.encodedSizeWithTag(2, value.versionCode)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.nonce)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.certificateSha256Digests)
                size += Timestamp.ADAPTER.encodedSizeWithTag(5, value.timestampAtRequest)
                size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.cloudProjectNumber)
                return size
            }

            // Writes known fields in ascending tag order and appends unknownFields last, so bytes
            // read and not understood are passed on unchanged.
            override fun encode(writer: ProtoWriter, value: IntegrityParams) {
                PackageNameWrapper.ADAPTER.encodeWithTag(writer, 1, value.packageName)
                VersionCodeWrapper.ADAPTER.encodeWithTag(writer, 2, value.versionCode)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nonce)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.certificateSha256Digests)
                Timestamp.ADAPTER.encodeWithTag(writer, 5, value.timestampAtRequest)
                ProtoAdapter.INT64.encodeWithTag(writer, 6, value.cloudProjectNumber)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds output from the end backwards, so the calls run in the
            // opposite order: unknownFields first, tag 1 last. The result matches the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: IntegrityParams) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.encodeWithTag(writer, 6, value.cloudProjectNumber)
                Timestamp.ADAPTER.encodeWithTag(writer, 5, value.timestampAtRequest)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.certificateSha256Digests)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nonce)
                VersionCodeWrapper.ADAPTER.encodeWithTag(writer, 2, value.versionCode)
                PackageNameWrapper.ADAPTER.encodeWithTag(writer, 1, value.packageName)
            }

            // forEachTag loops to the end of the message and returns the bytes that
            // readUnknownField keeps for unrecognised tags. A scalar tag seen twice keeps its last
            // value, while every tag 4 entry is appended in arrival order.
            override fun decode(reader: ProtoReader): IntegrityParams {
                var packageName: PackageNameWrapper? = null
                var versionCode: VersionCodeWrapper? = null
                var nonce: String? = null
                val certificateSha256Digests = mutableListOf<String>()
                var timestampAtRequest: Timestamp? = null
                var cloudProjectNumber: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> packageName = PackageNameWrapper.ADAPTER.decode(reader)
                        2 -> versionCode = VersionCodeWrapper.ADAPTER.decode(reader)
                        3 -> nonce = ProtoAdapter.STRING.decode(reader)
                        4 -> certificateSha256Digests.add(ProtoAdapter.STRING.decode(reader))
                        5 -> timestampAtRequest = Timestamp.ADAPTER.decode(reader)
                        6 -> cloudProjectNumber = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable digest list is passed here and copied by the constructor at the
                // property declaration.
                return IntegrityParams(
                    packageName = packageName,
                    versionCode = versionCode,
                    nonce = nonce,
                    certificateSha256Digests = certificateSha256Digests,
                    timestampAtRequest = timestampAtRequest,
                    cloudProjectNumber = cloudProjectNumber,
                    unknownFields = unknownFields
                )
            }

            // Nested messages are redacted by their own adapters; nonce, digests and
            // cloudProjectNumber are copied as they are, and unknownFields is cleared.
            override fun redact(value: IntegrityParams): IntegrityParams = IntegrityParams(
                packageName = value.packageName?.let(PackageNameWrapper.ADAPTER::redact),
                versionCode = value.versionCode?.let(VersionCodeWrapper.ADAPTER::redact),
                nonce = value.nonce,
                certificateSha256Digests = value.certificateSha256Digests,
                timestampAtRequest = value.timestampAtRequest?.let(Timestamp.ADAPTER::redact),
                cloudProjectNumber = value.cloudProjectNumber,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
