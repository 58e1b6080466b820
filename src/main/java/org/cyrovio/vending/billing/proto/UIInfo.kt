/*
 * Holds one proto3 message with two int32 fields (tags 1 and 5) and one bytes field (tag 2), plus
 * any unrecognised fields kept as raw bytes. The companion ADAPTER reads and writes it with Wire:
 * encodedSize, both encode variants and decode must agree on the same tag numbers, and each skips
 * fields left at 0 or empty. Values do not change after construction, so the hash code is computed
 * once and cached in the base class.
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

class UIInfo(
    val uiType: Int, 
    val context: ByteString, 
    val classType: Int, 
    unknownFields: ByteString
) : Message<UIInfo, Nothing>(ADAPTER, unknownFields) {

    // Builders are not generated for this message
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Compares unknownFields as well, so two messages with equal known fields but different extra
     * wire data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UIInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (uiType != other.uiType) return false
        if (context != other.context) return false
        if (classType != other.classType) return false
        return true
    }

    /**
     * A stored 0 means not yet computed; if the mix itself comes out as 0 it is recomputed on
     * every call, which still gives the same answer.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uiType.hashCode()
            result = result * 37 + context.hashCode()
            result = result * 37 + classType.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Every field is printed even at its default, and unknownFields are left out.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """uiType=$uiType"""
        result += """context=$context"""
        result += """classType=$classType"""
        return result.joinToString(prefix = "UIInfo{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UIInfo> = object : ProtoAdapter<UIInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            UIInfo::class, 
            null, 
            Syntax.PROTO_3, 
            null
        ) {
            // Must match what encode writes byte for byte. Example: uiType 3, a 4-byte context and
            // classType 0 give 2 bytes for tag 1 (one tag byte, one varint byte) plus 6 for tag 2
            // (tag, length, data), with field 5 omitted, so 8 plus the size of unknownFields.
            override fun encodedSize(value: UIInfo): Int {
                var result = value.unknownFields.size
                if (value.uiType != 0) result += ProtoAdapter.INT32.encodedSizeWithTag(1, value.uiType)
                if (value.context != ByteString.EMPTY) result += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.context)
                if (value.classType != 0) result += ProtoAdapter.INT32.encodedSizeWithTag(5, value.classType)
                return result
            }

            override fun encode(writer: ProtoWriter, value: UIInfo) {
                if (value.uiType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.uiType)
                if (value.context != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.context)
                if (value.classType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.classType)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so fields go in descending tag order and
            // unknownFields come first; the resulting bytes match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: UIInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.classType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.classType)
                if (value.context != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.context)
                if (value.uiType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.uiType)
            }

            // Absent fields keep their proto3 defaults, and if a tag repeats, the last value read
            // wins. Any other tag, including 3 and 4, is kept as raw unknown bytes.
            override fun decode(reader: ProtoReader): UIInfo {
                var uiType: Int = 0
                var context: ByteString = ByteString.EMPTY
                var classType: Int = 0
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> uiType = ProtoAdapter.INT32.decode(reader)
                        2 -> context = ProtoAdapter.BYTES.decode(reader)
                        5 -> classType = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UIInfo(
                    uiType = uiType, 
                    context = context, 
                    classType = classType, 
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // No field is marked sensitive, so all fields are kept and only unknownFields are
            // dropped.
            override fun redact(value: UIInfo): UIInfo = UIInfo(
                uiType = value.uiType,
                context = value.context,
                classType = value.classType,
                unknownFields = ByteString.EMPTY
            )

        }
    }
}
