/*
 * Wraps a single optional string, field 1, in its own protobuf message. The companion ADAPTER
 * converts it to and from wire bytes and also sizes and redacts it. Instances are immutable.
 * Unknown fields read during decode are carried along and written back after field 1 on encode.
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

public class PackageNameWrapper(value_: String?, unknownFields: ByteString = ByteString.EMPTY) : Message<PackageNameWrapper, Nothing>(ADAPTER, unknownFields) {
    @JvmField
    public final val value_: String? = value_

    // Builders are not generated for this message
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (value_ != null) result += """value_=$value_"""
        return result.joinToString(prefix = "PackageNameWrapper{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PackageNameWrapper) return false
        // Unknown fields count toward equality, so a decoded message carrying extra fields does
        // not equal one built from value_ alone.
        if (unknownFields != other.unknownFields) return false
        if (value_ != other.value_) return false
        return true
    }

    /**
     * The hash is computed once and cached in Message's hashCode field, and a null value_
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + value_.hashCode()
            hashCode = result
        }
        return result
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PackageNameWrapper> = object : ProtoAdapter<PackageNameWrapper>(
            FieldEncoding.LENGTH_DELIMITED, 
            PackageNameWrapper::class, 
            null, 
            Syntax.PROTO_2, 
            null
        ) {
            // A null value_ adds nothing, so a message with no value and no unknown fields has
            // size 0. For value_ = "abc" the size is 1 key byte + 1 length byte + 3 bytes = 5.
            override fun encodedSize(value: PackageNameWrapper): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.value_)
                return size
            }
            override fun encode(writer: ProtoWriter, value: PackageNameWrapper) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.value_)
                writer.writeBytes(value.unknownFields)
            }
            override fun encode(writer: ReverseProtoWriter, value: PackageNameWrapper) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.value_)
            }
            // Reads until nextTag reports -1. Fields other than 1 are kept as unknown bytes, and a
            // repeated field 1 keeps only its last value.
            override fun decode(reader: ProtoReader): PackageNameWrapper {
                var value_: String? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> value_ = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                var unknownFields = reader.endMessageAndGetUnknownFields(token)
                return PackageNameWrapper(value_ = value_, unknownFields = unknownFields)
            }
            // Only the unknown fields are removed, and value_ passes through unchanged.
            override fun redact(value: PackageNameWrapper): PackageNameWrapper = PackageNameWrapper(value_ = value.value_, unknownFields = ByteString.EMPTY)
        }
    }

}
