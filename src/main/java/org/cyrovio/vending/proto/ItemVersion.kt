/*
 * Models a protobuf message with two optional int32 fields, versionCode on tag 1 and versionName
 * on tag 2, and converts it to and from the wire format through the companion ADAPTER. Decoding
 * keeps unrecognised tags as unknown fields, and both encoders and encodedSize handle those same
 * bytes, so a decoded message re-encodes with them intact.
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

class ItemVersion(
    val versionCode: Int?,
    val versionName: Int?,
    unknownFields: ByteString
) : Message<ItemVersion, Nothing>(ADAPTER, unknownFields) {

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ItemVersion> = object : ProtoAdapter<ItemVersion>(
            FieldEncoding.LENGTH_DELIMITED, 
            ItemVersion::class, 
            null,
            Syntax.PROTO_3,
            null
        ) {
            // Reads tags until nextTag returns -1, the end of this message. A repeated tag
            // overwrites the earlier value, so the last one wins, and a field that never appears
            // stays null.
            override fun decode(reader: ProtoReader): ItemVersion {
                val messageToken = reader.beginMessage()
                var versionCode: Int? = null
                var versionName: Int? = null

                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> versionCode = INT32.decode(reader)
                        2 -> versionName = INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ItemVersion(
                    versionCode = versionCode,
                    versionName = versionName,
                    unknownFields = reader.endMessageAndGetUnknownFields(messageToken)
                )
            }

            override fun encode(writer: ProtoWriter, value: ItemVersion) {
                // A null value writes nothing for its tag, so absent fields take no bytes. Unknown
                // fields follow the known ones.
                INT32.encodeWithTag(writer, 1, value.versionCode)
                INT32.encodeWithTag(writer, 2, value.versionName)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the opposite
            // order to give the same byte layout as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: ItemVersion) {
                writer.writeBytes(value.unknownFields)
                INT32.encodeWithTag(writer, 2, value.versionName)
                INT32.encodeWithTag(writer, 1, value.versionCode)
            }

            override fun encodedSize(value: ItemVersion): Int {
                var size = value.unknownFields.size
                size += INT32.encodedSizeWithTag(1, value.versionCode)
                size += INT32.encodedSizeWithTag(2, value.versionName)
                return size
            }

            override fun redact(value: ItemVersion): ItemVersion = value
        }
    }

    // Builders are not available for this message.
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ItemVersion) return false
        return unknownFields == other.unknownFields &&
                versionCode == other.versionCode &&
                versionName == other.versionName
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // result that is itself 0 is recomputed on each call. For example, with an unknown-field
        // hash of 5, versionCode 3 and a null versionName: (5*37+3)*37+0 = 6956.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (versionCode?.hashCode() ?: 0)
            result = result * 37 + (versionName?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString() = "ItemVersion{" + listOfNotNull(
        versionCode?.let { "versionCode=$it" },
        versionName?.let { "versionName=$it" }
    ).joinToString(", ") + "}"
}
