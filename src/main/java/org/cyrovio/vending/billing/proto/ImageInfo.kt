/*
 * Holds a small proto3 message with a oneof pair (value_ or valueType) and two int settings, plus
 * the Wire adapter that turns it into bytes and back. The companion ADAPTER is handed to the
 * Message superclass. Writing goes through encodedSize plus one of the two encode methods. Decode
 * rebuilds an instance through the constructor, so the constructor's oneof check also applies to
 * parsed data.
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

class ImageInfo(
    val value_: kotlin.Int?,
    val valueType: kotlin.Int?,
    val modeType: kotlin.Int = 0,
    val scaleType: kotlin.Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ImageInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * At most one oneof member may be set, or construction throws IllegalArgumentException.
     * Because decode calls this constructor, a stream carrying both tags 1 and 3 fails to parse
     * the same way.
     */
    init {
        require(listOfNotNull(value_, valueType).size <= 1) {
            "At most one of value_, valueType may be non-null"
        }
    }

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ImageInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (value_ != other.value_) return false
        if (valueType != other.valueType) return false
        if (modeType != other.modeType) return false
        if (scaleType != other.scaleType) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
        // message whose hash works out to 0 recomputes it on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (value_?.hashCode() ?: 0)
            result = result * 37 + (valueType?.hashCode() ?: 0)
            result = result * 37 + modeType.hashCode()
            result = result * 37 + scaleType.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (value_ != null) result += """value_=$value_"""
        if (valueType != null) result += """valueType=$valueType"""
        result += """modeType=$modeType"""
        result += """scaleType=$scaleType"""
        return result.joinToString(prefix = "ImageInfo{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ImageInfo> = object : ProtoAdapter<ImageInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            ImageInfo::class, 
            null,
            Syntax.PROTO_3,
            null
        ) {
            // Must agree with encode byte for byte, since an enclosing message writes this size as
            // the length prefix. Oneof members count whenever they are non-null, even at 0: value_
            // = 0 adds a tag byte and a one-byte varint, 2 in all, while modeType = 0 adds
            // nothing. A negative int32 needs a ten-byte varint, so modeType = -1 adds 11.
            override fun encodedSize(value: ImageInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.value_)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.valueType)
                if (value.modeType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.modeType)
                if (value.scaleType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.scaleType)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ImageInfo) {
                // Settings at their proto3 default of 0 are skipped, and encodeWithTag writes
                // nothing for a null oneof member.
                if (value.modeType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.modeType)
                if (value.scaleType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.scaleType)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.value_)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.valueType)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in the exact mirror
            // of the forward method. This gives the same final order: 2, 5, 1, 3, then unknown
            // fields. The two methods must change together.
            override fun encode(writer: ReverseProtoWriter, value: ImageInfo) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.valueType)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.value_)
                if (value.scaleType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.scaleType)
                if (value.modeType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.modeType)
            }

            override fun decode(reader: ProtoReader): ImageInfo {
                var value_: kotlin.Int? = null
                var valueType: kotlin.Int? = null
                var modeType: kotlin.Int = 0
                var scaleType: kotlin.Int = 0
                // The token from beginMessage is handed back to endMessageAndGetUnknownFields,
                // which returns the bytes of the tags skipped below. A repeated tag keeps its last
                // value, and absent fields stay null or 0.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> value_ = ProtoAdapter.INT32.decode(reader)
                        2 -> modeType = ProtoAdapter.INT32.decode(reader)
                        3 -> valueType = ProtoAdapter.INT32.decode(reader)
                        5 -> scaleType = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ImageInfo(
                    value_ = value_,
                    valueType = valueType,
                    modeType = modeType,
                    scaleType = scaleType,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // No field is marked for redaction, so every known field is copied and only unknown
            // fields are dropped.
            override fun redact(value: ImageInfo): ImageInfo = ImageInfo(
                value_ = value.value_,
                valueType = value.valueType,
                modeType = value.modeType,
                scaleType = value.scaleType,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
