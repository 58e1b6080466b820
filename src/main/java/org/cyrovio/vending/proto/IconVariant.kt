/*
 * Holds one optional IconPaint under field tag 6 and turns it into protobuf bytes and back through
 * the companion ADAPTER. Decoding keeps the paint from tag 6 and gathers every other field as raw
 * bytes in unknownFields. Encoding writes those bytes back after the paint, so unrecognised fields
 * survive a round trip.
 */
package org.cyrovio.vending.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class IconVariant(
    @field:WireField(
        tag = 6,
        adapter = "org.cyrovio.vending.proto.IconPaint#ADAPTER",
        jsonName = "paint",
    )
    @JvmField
    val paint: IconPaint?,
    unknownFields: ByteString,
) : Message<IconVariant, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, because the builder type is Nothing; new values come only from the
     * constructor or from ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IconVariant) return false
        if (unknownFields != other.unknownFields) return false
        if (paint != other.paint) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field. A result that really is 0 can't be
        // told apart from "not computed yet", so it is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (paint?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (paint != null) result += """paint=$paint"""
        return result.joinToString(prefix = "IconVariant{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IconVariant> = object : ProtoAdapter<IconVariant>(
            FieldEncoding.LENGTH_DELIMITED, 
            IconVariant::class, 
            null, 
            Syntax.PROTO_3, 
            null
        ) {
            override fun encodedSize(value: IconVariant): Int {
                var size = value.unknownFields.size
                // A null paint adds 0. Otherwise this adds one key byte for tag 6 plus the paint's
                // length prefix and body; a 3-byte paint adds 1 + 1 + 3 = 5.
                size += IconPaint.ADAPTER.encodedSizeWithTag(6, value.paint)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IconVariant) {
                IconPaint.ADAPTER.encodeWithTag(writer, 6, value.paint)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse order
            // to give the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: IconVariant) {
                writer.writeBytes(value.unknownFields)
                IconPaint.ADAPTER.encodeWithTag(writer, 6, value.paint)
            }

            override fun decode(reader: ProtoReader): IconVariant {
                var paint: IconPaint? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 6 appears more than once, each later paint replaces the earlier
                        // one.
                        6 -> paint = IconPaint.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IconVariant(
                    paint = paint,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared; paint is passed through without being redacted.
            override fun redact(value: IconVariant): IconVariant = IconVariant(
                paint = value.paint,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
