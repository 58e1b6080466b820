/*
 * Wraps one optional string at tag 1 in a proto2 message and supplies the Wire adapter that sizes,
 * encodes, decodes and redacts it. Bytes under unrecognised tags are collected during decode and
 * written back after the string on encode. Those bytes also count in equality and hashing.
 */
package com.google.android.finsky

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The string defaults to null, so InstalledAppsSignalDataWrapper() is a valid message whose
 * encoded size is 0.
 */
class InstalledAppsSignalDataWrapper(
    val installedAppsSignalData: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InstalledAppsSignalDataWrapper, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin; reaching it from Java throws AssertionError instead of returning a
     * builder.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    /**
     * Cached in the base class's hashCode field, where 0 marks "not computed". A message that
     * truly hashes to 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (installedAppsSignalData?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The string is passed through sanitize before it is embedded. With a null string the
        // output is InstalledAppsSignalDataWrapper{}.
        if (installedAppsSignalData != null) result += "installedAppsSignalData=${sanitize(installedAppsSignalData)}"
        return result.joinToString(prefix = "InstalledAppsSignalDataWrapper{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InstalledAppsSignalDataWrapper) return false
        // Two wrappers holding the same string but different unknown bytes compare unequal.
        return unknownFields == other.unknownFields &&
                installedAppsSignalData == other.installedAppsSignalData
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InstalledAppsSignalDataWrapper> = object : ProtoAdapter<InstalledAppsSignalDataWrapper>(
            FieldEncoding.LENGTH_DELIMITED,
            InstalledAppsSignalDataWrapper::class,
            null,
            Syntax.PROTO_2
        ) {
            // STRING's tagged size is zero for null, so a wrapper without a string measures
            // exactly its unknown bytes.
            override fun encodedSize(value: InstalledAppsSignalDataWrapper): Int = value.unknownFields.size +
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.installedAppsSignalData)

            override fun encode(writer: ProtoWriter, value: InstalledAppsSignalDataWrapper) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.installedAppsSignalData)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes are written first, so in the reversed output they land after tag 1,
            // matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: InstalledAppsSignalDataWrapper) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.installedAppsSignalData)
            }

            override fun decode(reader: ProtoReader): InstalledAppsSignalDataWrapper {
                var installedAppsSignalData: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so only the last string
                        // is kept.
                        1 -> installedAppsSignalData = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InstalledAppsSignalDataWrapper(
                    installedAppsSignalData = installedAppsSignalData,
                    unknownFields = unknownFields
                )
            }

            // Keeps the string unchanged and drops only the unknown bytes.
            override fun redact(value: InstalledAppsSignalDataWrapper): InstalledAppsSignalDataWrapper =
                InstalledAppsSignalDataWrapper(
                    installedAppsSignalData = value.installedAppsSignalData,
                    unknownFields = ByteString.EMPTY
                )
        }
    }
}
