/*
 * Models a proto3 message pairing an int32 versionCode at tag 3 with a string packageName at tag
 * 14, and keeps unrecognised fields as raw bytes. The field numbers are not contiguous. The tags
 * in encodedSize, both encode overloads and decode must stay in step with each other and with
 * whatever peer produces these bytes. Values come in through the constructor or ADAPTER.decode and
 * are not changed afterwards.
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

class AppDetails(
    `versionCode`: Int, 
    `packageName`: String, 
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppDetails, Nothing>(ADAPTER, unknownFields) {
    val versionCode: Int = `versionCode`

    /**
     * Never null; an empty string is what an absent field decodes to, since proto3 leaves empty
     * strings off the wire.
     */
    val packageName: String = `packageName`

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppDetails) return false
        // Unknown bytes take part in equality before the two named fields are compared.
        if (unknownFields != other.unknownFields) return false
        if (versionCode != other.versionCode) return false
        if (packageName != other.packageName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            // Combines unknownFields, versionCode and packageName in that order with multiplier
            // 37; a result of 0 is not cached and is recomputed each time.
            result = unknownFields.hashCode()
            result = result * 37 + versionCode.hashCode()
            result = result * 37 + packageName.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """versionCode=$versionCode"""
        result += """packageName=$packageName"""
        return result.joinToString(prefix = "AppDetails{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AppDetails> = object : ProtoAdapter<AppDetails>(
            FieldEncoding.LENGTH_DELIMITED, 
            AppDetails::class, 
            null, 
            Syntax.PROTO_3
        ) {
            override fun encodedSize(value: AppDetails): Int {
                var size = value.unknownFields.size
                if (value.versionCode != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.versionCode)
                // Tag 14 with the length-delimited wire type gives key value 114, still one byte.
                // For packageName "com.a" this adds 1 key byte + 1 length byte + 5 UTF-8 bytes =
                // 7; an empty string adds nothing.
                if (value.packageName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.packageName)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AppDetails) {
                if (value.versionCode != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.versionCode)
                if (value.packageName != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.packageName)
                writer.writeBytes(value.unknownFields)
            }

            // Written in reverse tag order, unknown bytes first, because the reverse writer builds
            // the output from the end; the result matches the forward overload.
            override fun encode(writer: ReverseProtoWriter, value: AppDetails) {
                writer.writeBytes(value.unknownFields)
                if (value.packageName != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.packageName)
                if (value.versionCode != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.versionCode)
            }

            override fun decode(reader: ProtoReader): AppDetails {
                var versionCode = 0
                var packageName = ""
                // forEachTag reads until the message ends and returns the bytes of every tag
                // passed to readUnknownField; those become unknownFields. A repeated known tag
                // keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        3 -> versionCode = ProtoAdapter.INT32.decode(reader)
                        14 -> packageName = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AppDetails(
                    versionCode = versionCode,
                    packageName = packageName,
                    unknownFields = unknownFields
                )
            }

            // Clears only unknownFields; versionCode and packageName are copied unchanged.
            override fun redact(value: AppDetails): AppDetails = AppDetails(
                versionCode = value.versionCode,
                packageName = value.packageName,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
