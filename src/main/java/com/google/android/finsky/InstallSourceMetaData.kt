/*
 * Defines an immutable proto2 message that holds install-source details: four optional
 * installer-type enums, a repeated list of system-app flags, an optional package-source-type enum,
 * and any bytes the decoder did not recognise. The companion ADAPTER converts between instances
 * and wire bytes. Its encode, encodedSize and decode methods all use tag numbers 1 to 6, so a tag
 * change must be made in every one of them. Equality, hashing and toString all read the same six
 * fields, and equality and hashing also include the unknown-field bytes.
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
import okio.ByteString

/**
 * Instances are built directly with named arguments, because newBuilder is hidden. The base
 * Message is handed ADAPTER and the unknown-field bytes, which default to empty.
 */
class InstallSourceMetaData(
    val initiatingPackageName: InstallerType?,
    val installingPackageName: InstallerType?,
    val originatingPackageName: InstallerType?,
    val updateOwnerPackageName: InstallerType?,
    appFlags: List<SystemAppFlag>,
    val packageSourceType: PackageSourceType?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InstallSourceMetaData, Nothing>(ADAPTER, unknownFields) {
    /**
     * The constructor parameter is not stored as given. It is passed through immutableCopyOf with
     * the field's name, and every other method reads that result.
     */
    val appFlags: List<SystemAppFlag> = immutableCopyOf("appFlags", appFlags)

    /**
     * Hidden from Kotlin callers; any call that still reaches it, for example from Java, ends in
     * an AssertionError instead of returning a builder.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    /**
     * The hash is cached in the base class's hashCode field, where 0 means not yet computed. A
     * message whose hash really is 0 is recomputed on each call, which gives the same value.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null adding 0.
            // Example: with all fields null and appFlags empty (list hash 1), the result is u·37^6
            // + 37, where u is the unknown-field hash; Int overflow wraps silently.
            result = result * 37 + (initiatingPackageName?.hashCode() ?: 0)
            result = result * 37 + (installingPackageName?.hashCode() ?: 0)
            result = result * 37 + (originatingPackageName?.hashCode() ?: 0)
            result = result * 37 + (updateOwnerPackageName?.hashCode() ?: 0)
            result = result * 37 + appFlags.hashCode()
            result = result * 37 + (packageSourceType?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only set fields appear, and unknown bytes are never printed. An empty message prints
     * InstallSourceMetaData{}, and one with only packageSourceType set prints
     * InstallSourceMetaData{packageSourceType=<value>}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (initiatingPackageName != null) result += "initiatingPackageName=$initiatingPackageName"
        if (installingPackageName != null) result += "installingPackageName=$installingPackageName"
        if (originatingPackageName != null) result += "originatingPackageName=$originatingPackageName"
        if (updateOwnerPackageName != null) result += "updateOwnerPackageName=$updateOwnerPackageName"
        if (appFlags.isNotEmpty()) result += "appFlags=$appFlags"
        if (packageSourceType != null) result += "packageSourceType=$packageSourceType"
        return result.joinToString(prefix = "InstallSourceMetaData{", separator = ", ", postfix = "}")
    }

    /**
     * Unknown-field bytes take part in the comparison, so two messages with the same six fields
     * but different unrecognised data are unequal. appFlags is compared as a list, so order and
     * duplicates matter.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InstallSourceMetaData) return false
        return unknownFields == other.unknownFields &&
                initiatingPackageName == other.initiatingPackageName &&
                installingPackageName == other.installingPackageName &&
                originatingPackageName == other.originatingPackageName &&
                updateOwnerPackageName == other.updateOwnerPackageName &&
                appFlags == other.appFlags &&
                packageSourceType == other.packageSourceType
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InstallSourceMetaData> = object : ProtoAdapter<InstallSourceMetaData>(
            FieldEncoding.LENGTH_DELIMITED,
            InstallSourceMetaData::class,
            null,
            Syntax.PROTO_2
        ) {
            // Adds the unknown bytes to each field's tagged size. A null singular field or an
            // empty list adds nothing. asRepeated gives every flag its own tag instead of packing
            // them.
            override fun encodedSize(value: InstallSourceMetaData): Int = value.unknownFields.size +
                    InstallerType.ADAPTER.encodedSizeWithTag(1, value.initiatingPackageName) +
                    InstallerType.ADAPTER.encodedSizeWithTag(2, value.installingPackageName) +
                    InstallerType.ADAPTER.encodedSizeWithTag(3, value.originatingPackageName) +
                    InstallerType.ADAPTER.encodedSizeWithTag(4, value.updateOwnerPackageName) +
                    SystemAppFlag.ADAPTER.asRepeated().encodedSizeWithTag(5, value.appFlags) +
                    PackageSourceType.ADAPTER.encodedSizeWithTag(6, value.packageSourceType)

            // Forward writer: fields go out in tag order 1 to 6, followed by the preserved unknown
            // bytes. A re-encoded message therefore carries any unrecognised data after the known
            // fields.
            override fun encode(writer: ProtoWriter, value: InstallSourceMetaData) {
                InstallerType.ADAPTER.encodeWithTag(writer, 1, value.initiatingPackageName)
                InstallerType.ADAPTER.encodeWithTag(writer, 2, value.installingPackageName)
                InstallerType.ADAPTER.encodeWithTag(writer, 3, value.originatingPackageName)
                InstallerType.ADAPTER.encodeWithTag(writer, 4, value.updateOwnerPackageName)
                SystemAppFlag.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.appFlags)
                PackageSourceType.ADAPTER.encodeWithTag(writer, 6, value.packageSourceType)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writer: it emits everything in the opposite order, unknown bytes first and
            // tag 1 last, so the final bytes match the forward encode. Reordering one method
            // without mirroring the other makes the two writers disagree.
            override fun encode(writer: ReverseProtoWriter, value: InstallSourceMetaData) {
                writer.writeBytes(value.unknownFields)
                PackageSourceType.ADAPTER.encodeWithTag(writer, 6, value.packageSourceType)
                SystemAppFlag.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.appFlags)
                InstallerType.ADAPTER.encodeWithTag(writer, 4, value.updateOwnerPackageName)
                InstallerType.ADAPTER.encodeWithTag(writer, 3, value.originatingPackageName)
                InstallerType.ADAPTER.encodeWithTag(writer, 2, value.installingPackageName)
                InstallerType.ADAPTER.encodeWithTag(writer, 1, value.initiatingPackageName)
            }

            // Fields start null or empty and are filled as tags arrive. If a singular tag appears
            // more than once, the last value wins, while every tag-5 entry appends to appFlags.
            override fun decode(reader: ProtoReader): InstallSourceMetaData {
                var initiatingPackageName: InstallerType? = null
                var installingPackageName: InstallerType? = null
                var originatingPackageName: InstallerType? = null
                var updateOwnerPackageName: InstallerType? = null
                val appFlags = mutableListOf<SystemAppFlag>()
                var packageSourceType: PackageSourceType? = null
                // Unrecognized enum values are kept as unknown varint fields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Every enum field follows the same pattern. A number with no matching
                        // constant is not assigned, so the field keeps its earlier value (null if
                        // none). The raw number goes into the unknown fields instead, and encode
                        // writes it back after the known fields.
                        1 -> try {
                            initiatingPackageName = InstallerType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> try {
                            installingPackageName = InstallerType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> try {
                            originatingPackageName = InstallerType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> try {
                            updateOwnerPackageName = InstallerType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // tryDecode adds decoded flags to appFlags instead of returning them. An
                        // unknown number adds nothing to the list and survives only among the
                        // unknown fields, so re-encoding moves it behind the known flags.
                        5 -> try {
                            SystemAppFlag.ADAPTER.tryDecode(reader, appFlags)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> try {
                            packageSourceType = PackageSourceType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // forEachTag returns the collected unknown-field bytes once the message ends. The
                // mutable appFlags list is passed on, and the constructor routes it through
                // immutableCopyOf.
                return InstallSourceMetaData(
                    initiatingPackageName = initiatingPackageName,
                    installingPackageName = installingPackageName,
                    originatingPackageName = originatingPackageName,
                    updateOwnerPackageName = updateOwnerPackageName,
                    appFlags = appFlags,
                    packageSourceType = packageSourceType,
                    unknownFields = unknownFields
                )
            }

            // Returns a message with the same six fields and the unknown bytes dropped; no known
            // field is altered, so only unrecognised data is removed.
            override fun redact(value: InstallSourceMetaData): InstallSourceMetaData = InstallSourceMetaData(
                initiatingPackageName = value.initiatingPackageName,
                installingPackageName = value.installingPackageName,
                originatingPackageName = value.originatingPackageName,
                updateOwnerPackageName = value.updateOwnerPackageName,
                appFlags = value.appFlags,
                packageSourceType = value.packageSourceType,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
