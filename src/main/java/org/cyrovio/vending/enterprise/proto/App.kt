/*
 * Defines a protobuf message for one app entry with four nullable fields at numbers 1, 2, 4 and 9,
 * plus the Wire adapter that reads and writes it. decode fills those fields and collects every
 * other tag into unknownFields. Both encode paths write the fields followed by those bytes, so
 * unrecognized data survives a round trip. equals, hashCode and toString cover the same four
 * fields, with hashCode cached on the Message base.
 */
package org.cyrovio.vending.enterprise.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * An app entry of an enterprise policy, with its package name and install policy.
 */
class App(
    val packageName: String?,
    val policy: AppInstallPolicy?,
    val emptyString: String?,
    val unknownNumber: Int?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<App, Nothing>(ADAPTER, unknownFields) {

    /**
     * No builder type exists (Nothing), so calling newBuilder throws; create instances through the
     * constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is App) return false
        if (unknownFields != other.unknownFields) return false
        if (packageName != other.packageName) return false
        if (policy != other.policy) return false
        if (emptyString != other.emptyString) return false
        if (unknownNumber != other.unknownNumber) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode stays 0 until it is first computed; a hash that really is 0 is just
        // recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step is result * 37 plus the next hash, with null counting as 0. With an
            // unknownFields hash of 1 and all fields null, the result is 37^4 = 1874161.
            result = result * 37 + (packageName?.hashCode() ?: 0)
            result = result * 37 + (policy?.hashCode() ?: 0)
            result = result * 37 + (emptyString?.hashCode() ?: 0)
            result = result * 37 + (unknownNumber?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (packageName != null) result += """packageName=$packageName"""
        if (policy != null) result += """policy=$policy"""
        if (emptyString != null) result += """emptyString=$emptyString"""
        if (unknownNumber != null) result += """unknownNumber=$unknownNumber"""
        return result.joinToString(prefix = "App{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<App> = object : ProtoAdapter<App>(
            FieldEncoding.LENGTH_DELIMITED, 
            App::class, 
            null, 
            Syntax.PROTO_3, 
            null
        ) {
            override fun encodedSize(value: App): Int {
                var size = value.unknownFields.size
                // This must match the bytes encode writes, since an enclosing message uses it as
                // the length prefix; null fields add 0 because Wire writes nothing for them.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.packageName)
                size += AppInstallPolicy.ADAPTER.encodedSizeWithTag(2, value.policy)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.emptyString)
                size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.unknownNumber)
                return size
            }

            override fun encode(writer: ProtoWriter, value: App) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.packageName)
                AppInstallPolicy.ADAPTER.encodeWithTag(writer, 2, value.policy)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.emptyString)
                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.unknownNumber)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end, so fields go in reverse order here
            // to give the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: App) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.unknownNumber)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.emptyString)
                AppInstallPolicy.ADAPTER.encodeWithTag(writer, 2, value.policy)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.packageName)
            }

            override fun decode(reader: ProtoReader): App {
                var packageName: String? = null
                var policy: AppInstallPolicy? = null
                var emptyString: String? = null
                var unknownNumber: Int? = null
                val token = reader.beginMessage()
                while (true) {
                    // -1 marks the end of this message; a tag that appears more than once leaves
                    // its last decoded value.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> packageName = ProtoAdapter.STRING.decode(reader)
                        // A number that matches no AppInstallPolicy constant throws. It is then
                        // kept as a varint unknown field under tag 2, so policy stays null but the
                        // value is written back on encode.
                        2 -> {
                            try {
                                policy = AppInstallPolicy.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // Keep unrecognized enum values as unknown fields
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                        }
                        4 -> emptyString = ProtoAdapter.STRING.decode(reader)
                        9 -> unknownNumber = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return App(packageName, policy, emptyString, unknownNumber, unknownFields)
            }

            // No field is redacted, so the instance is returned as is.
            override fun redact(value: App): App = value
        }
    }
}
