/*
 * Models a proto2 message with seven fields: a string (tag 1), a 32-bit int (2), a repeated string
 * list (3), a 64-bit int (4), two byte strings (5 and 6) and a nested InstallSourceMetaData (7),
 * plus preserved unknown fields. ADAPTER converts between wire bytes and instances; decode gathers
 * values into locals and calls the constructor once at the end. There is no builder, so a changed
 * instance is made with copy, which redact also uses. The list is stored as a read-only copy, so
 * an instance does not change after construction.
 */
package com.google.android.finsky

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ClientKeyExtend(
    /**
     * 包名
     */
    val optPackageName: String? = null,
    /**
     * 版本号
     */
    val versionCode: Int? = null,
    /**
     * app 验证的hash值
     */
    certificateSha256Hashes: List<String> = emptyList(),
    /**
     * 项目编号
     */
    val cloudProjectNumber: Long? = null,
    val keySetHandle: ByteString? = null,
    /**
     * 设备序列号的hash
     */
    val deviceSerialHash: ByteString? = null,
    val installSourceMetaData: InstallSourceMetaData? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClientKeyExtend, Nothing>(ADAPTER, unknownFields) {
    /**
     * The constructor parameter is copied into a read-only list, so later changes to the list a
     * caller passed in do not reach this message.
     */
    val certificateSha256Hashes: List<String> = immutableCopyOf("certificateSha256Hashes", certificateSha256Hashes)

    // This message has no builder.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * certificateSha256Hashes is compared element by element in order, so lists [a, b] and [b, a]
     * make unequal messages; unknown fields count as well.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientKeyExtend) return false
        if (unknownFields != other.unknownFields) return false
        if (optPackageName != other.optPackageName) return false
        if (versionCode != other.versionCode) return false
        if (certificateSha256Hashes != other.certificateSha256Hashes) return false
        if (cloudProjectNumber != other.cloudProjectNumber) return false
        if (keySetHandle != other.keySetHandle) return false
        if (deviceSerialHash != other.deviceSerialHash) return false
        if (installSourceMetaData != other.installSourceMetaData) return false
        return true
    }

    /**
     * Cached the same way as in the other messages: 0 marks an uncomputed hash. An empty
     * certificateSha256Hashes adds 1, the hash of an empty list, while each null field adds 0.
     */
    override fun hashCode(): Int = hashCode.takeIf { it != 0 } ?: run {
        var result = unknownFields.hashCode()
        result = result * 37 + optPackageName.hashCode()
        result = result * 37 + versionCode.hashCode()
        result = result * 37 + certificateSha256Hashes.hashCode()
        result = result * 37 + cloudProjectNumber.hashCode()
        result = result * 37 + keySetHandle.hashCode()
        result = result * 37 + deviceSerialHash.hashCode()
        result = result * 37 + installSourceMetaData.hashCode()
        hashCode = result
        result
    }

    override fun toString(): String = mutableListOf<String>().also { results ->
        optPackageName?.let { _optPackageName -> results += "optPackageName=${_optPackageName}" }
        versionCode?.let { _versionCode -> results += "versionCode=${_versionCode}" }
        // The list appears only when it has at least one element, and is passed through the Wire
        // runtime's sanitize before printing.
        if (!certificateSha256Hashes.isEmpty()) results += "certificateSha256Hashes=${sanitize(certificateSha256Hashes)}"
        cloudProjectNumber?.let { _cloudProjectNumber -> results += "cloudProjectNumber=${_cloudProjectNumber}" }
        keySetHandle?.let { _keySetHandle -> results += "keySetHandle=${_keySetHandle}" }
        deviceSerialHash?.let { _deviceSerialHash -> results += "deviceSerialHash=${_deviceSerialHash}" }
        installSourceMetaData?.let { _installSourceMetaData -> results += "installSourceMetaData=${_installSourceMetaData}" }
    }.joinToString(", ", "ClientKeyExtend{", "}")

    /**
     * Each parameter defaults to the current value, so copy(versionCode = 5) changes only that
     * field; the result goes through the constructor again, so a list passed here is copied too.
     */
    fun copy(
        optPackageName: String? = this.optPackageName,
        versionCode: Int? = this.versionCode,
        certificateSha256Hashes: List<String> = this.certificateSha256Hashes,
        cloudProjectNumber: Long? = this.cloudProjectNumber,
        keySetHandle: ByteString? = this.keySetHandle,
        deviceSerialHash: ByteString? = this.deviceSerialHash,
        installSourceMetaData: InstallSourceMetaData? = this.installSourceMetaData,
        unknownFields: ByteString = this.unknownFields,
    ): ClientKeyExtend = ClientKeyExtend(
        optPackageName = optPackageName,
        versionCode = versionCode,
        certificateSha256Hashes = certificateSha256Hashes,
        cloudProjectNumber = cloudProjectNumber,
        keySetHandle = keySetHandle,
        deviceSerialHash = deviceSerialHash,
        installSourceMetaData = installSourceMetaData,
        unknownFields = unknownFields
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ClientKeyExtend> = object : ProtoAdapter<ClientKeyExtend>(
            FieldEncoding.LENGTH_DELIMITED,
            ClientKeyExtend::class,
            null,
            Syntax.PROTO_2,
        ) {
            // Null fields and an empty list cost 0 bytes. Each list element is its own record: a
            // 64-character string takes 1 key byte, 1 length byte and 64 content bytes, 66 in all,
            // so two such entries add 132. A negative versionCode such as -1 costs 11 bytes, since
            // INT32 writes negatives as 10-byte varints after the 1-byte key.
            override fun encodedSize(value: ClientKeyExtend): Int = 0 + ProtoAdapter.STRING.encodedSizeWithTag(
                1,
                value.optPackageName
            ) + ProtoAdapter.INT32.encodedSizeWithTag(
                2,
                value.versionCode
            ) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(
                3,
                value.certificateSha256Hashes
            ) + ProtoAdapter.INT64.encodedSizeWithTag(
                4,
                value.cloudProjectNumber
            ) + ProtoAdapter.BYTES.encodedSizeWithTag(
                5,
                value.keySetHandle
            ) + ProtoAdapter.BYTES.encodedSizeWithTag(
                6,
                value.deviceSerialHash
            ) + InstallSourceMetaData.ADAPTER.encodedSizeWithTag(
                7,
                value.installSourceMetaData
            ) + value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: ClientKeyExtend): Unit {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.optPackageName)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.versionCode)
                // Strings cannot be packed, so each entry is written as a separate tag 3 record,
                // in list order.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.certificateSha256Hashes)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.cloudProjectNumber)
                ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.keySetHandle)
                ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.deviceSerialHash)
                InstallSourceMetaData.ADAPTER.encodeWithTag(writer, 7, value.installSourceMetaData)
                writer.writeBytes(value.unknownFields)
            }

            // Mirror image of the forward encoder: the reverse writer builds from the end, so
            // unknown fields come first here and tag 1 last, giving identical bytes.
            override fun encode(writer: ReverseProtoWriter, value: ClientKeyExtend): Unit {
                writer.writeBytes(value.unknownFields)
                InstallSourceMetaData.ADAPTER.encodeWithTag(writer, 7, value.installSourceMetaData)
                ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.deviceSerialHash)
                ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.keySetHandle)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.cloudProjectNumber)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.certificateSha256Hashes)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.versionCode)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.optPackageName)
            }

            override fun decode(reader: ProtoReader): ClientKeyExtend = run {
                var optPackageName: String? = null
                var versionCode: Int? = null
                // Kept mutable so that each tag 3 record can be appended as it arrives; the
                // constructor then takes a read-only copy.
                val certificateSha256Hashes = mutableListOf<String>()
                var cloudProjectNumber: Long? = null
                var keySetHandle: ByteString? = null
                var deviceSerialHash: ByteString? = null
                var installSourceMetaData: InstallSourceMetaData? = null
                // For tags 1, 2 and 4 to 7, a repeated tag keeps only its last occurrence, while
                // tag 3 records accumulate; any other tag is collected into unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> optPackageName = ProtoAdapter.STRING.decode(reader)
                        2 -> versionCode = ProtoAdapter.INT32.decode(reader)
                        3 -> certificateSha256Hashes += ProtoAdapter.STRING.decode(reader)
                        4 -> cloudProjectNumber = ProtoAdapter.INT64.decode(reader)
                        5 -> keySetHandle = ProtoAdapter.BYTES.decode(reader)
                        6 -> deviceSerialHash = ProtoAdapter.BYTES.decode(reader)
                        // The nested message is read by its own adapter from one length-delimited
                        // record, and a later tag 7 replaces an earlier one instead of combining
                        // with it.
                        7 -> installSourceMetaData = InstallSourceMetaData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                ClientKeyExtend(
                    optPackageName = optPackageName,
                    versionCode = versionCode,
                    certificateSha256Hashes = certificateSha256Hashes,
                    cloudProjectNumber = cloudProjectNumber,
                    keySetHandle = keySetHandle,
                    deviceSerialHash = deviceSerialHash,
                    installSourceMetaData = installSourceMetaData,
                    unknownFields = unknownFields
                )
            }

            // Only the nested metadata is redacted and unknown fields are dropped; every other
            // field, both byte strings included, keeps its value through copy.
            override fun redact(value: ClientKeyExtend): ClientKeyExtend = value.copy(
                installSourceMetaData = value.installSourceMetaData?.let(InstallSourceMetaData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
