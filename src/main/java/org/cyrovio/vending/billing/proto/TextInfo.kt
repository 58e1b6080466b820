/*
 * Models a proto3 text-styling message of int32 values, with a Wire adapter for the wire format.
 * It holds two optional colour fields that form a one-of, three plain numbers and a packed
 * repeated gravity list. The constructor rejects a message that sets both colour fields, and
 * because decode builds through the constructor, input carrying both tags makes decode throw.
 * Colour fields are written whenever non-null, even at 0, while the three plain numbers are left
 * off at 0. encodedSize, both encode overloads and decode keep those same rules, and unrecognised
 * tags survive as unknown bytes.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * textColorValue and textColorType are nullable so that presence is kept: null means the field was
 * absent, and 0 is a real value that still gets written.
 */
public class TextInfo(
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val textColorValue: Int? = null,
    @field:WireField(
        tag = 39,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val textColorType: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    public val maxLines: Int = 0,
    gravity: List<Int> = emptyList(),
    @field:WireField(
        tag = 36,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    public val textAlignmentType: Int = 0,
    @field:WireField(
        tag = 41,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    public val styleType: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TextInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * The whole list goes out as one tag-17 record with the varints back to back, and an empty
     * list writes no record. For example, gravity = [1, 2] takes 5 bytes: a two-byte key for tag
     * 17, a length byte of 2, then one byte per value.
     */
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.PACKED
    )
    @JvmField
    public val gravity: List<Int> = immutableCopyOf("gravity", gravity)

    /**
     * require throws IllegalArgumentException when both colour fields are non-null; having neither
     * set is allowed.
     */
    init {
        require(countNonNull(textColorValue, textColorType) <= 1) {
            "At most one of textColorValue, textColorType may be non-null"
        }
    }

    // Kotlin messages have no builders
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TextInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (textColorValue != other.textColorValue) return false
        if (textColorType != other.textColorType) return false
        if (maxLines != other.maxLines) return false
        if (gravity != other.gravity) return false
        if (textAlignmentType != other.textAlignmentType) return false
        if (styleType != other.styleType) return false
        return true
    }

    /**
     * A null colour field hashes as 0 through Kotlin's null-safe hashCode; the total is cached in
     * the base class field, where 0 means not computed.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + textColorValue.hashCode()
            result = result * 37 + textColorType.hashCode()
            result = result * 37 + maxLines.hashCode()
            result = result * 37 + gravity.hashCode()
            result = result * 37 + textAlignmentType.hashCode()
            result = result * 37 + styleType.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The colour fields and gravity appear only when set, while the three plain numbers are always
     * printed, including 0.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (textColorValue != null) result += """textColorValue=$textColorValue"""
        if (textColorType != null) result += """textColorType=$textColorType"""
        result += """maxLines=$maxLines"""
        if (gravity.isNotEmpty()) result += """gravity=$gravity"""
        result += """textAlignmentType=$textAlignmentType"""
        result += """styleType=$styleType"""
        return result.joinToString(prefix = "TextInfo{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TextInfo> = object : ProtoAdapter<TextInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            TextInfo::class,
            null,
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: TextInfo): Int {
                var size = value.unknownFields.size
                // A null value adds 0 here, while a set value is counted even when it is 0:
                // textColorValue = 0 costs 2 bytes, and textColorType = 5 costs 3 because tag 39
                // needs a two-byte key.
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.textColorValue)
                size += ProtoAdapter.INT32.encodedSizeWithTag(39, value.textColorType)
                if (value.maxLines != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.maxLines)
                size += ProtoAdapter.INT32.asPacked().encodedSizeWithTag(17, value.gravity)
                if (value.textAlignmentType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(36, value.textAlignmentType)
                if (value.styleType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(41, value.styleType)
                return size
            }

            // Writes the plain fields in ascending tag order first and the two colour fields after
            // them, so the bytes are not in tag order overall; decoders dispatch on each tag, so
            // the order does not affect reading.
            override fun encode(writer: ProtoWriter, value: TextInfo) {
                if (value.maxLines != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.maxLines)
                ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 17, value.gravity)
                if (value.textAlignmentType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 36, value.textAlignmentType)
                if (value.styleType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 41, value.styleType)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.textColorValue)
                ProtoAdapter.INT32.encodeWithTag(writer, 39, value.textColorType)
                writer.writeBytes(value.unknownFields)
            }

            // Follows the exact reverse of the forward encode's call order, because the reverse
            // writer prepends each record; both overloads therefore yield identical bytes.
            override fun encode(writer: ReverseProtoWriter, value: TextInfo) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 39, value.textColorType)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.textColorValue)
                if (value.styleType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 41, value.styleType)
                if (value.textAlignmentType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 36, value.textAlignmentType)
                ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 17, value.gravity)
                if (value.maxLines != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.maxLines)
            }

            // Fields start at their proto3 defaults and the colour fields at null, so a missing
            // tag maps to the same value the constructor would use.
            override fun decode(reader: ProtoReader): TextInfo {
                var textColorValue: Int? = null
                var textColorType: Int? = null
                var maxLines: Int = 0
                // Stays null until the first gravity element arrives, so a message without tag 17
                // allocates no list and falls back to emptyList at the end.
                var gravity: MutableList<Int>? = null
                var textAlignmentType: Int = 0
                var styleType: Int = 0
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        2 -> textColorValue = ProtoAdapter.INT32.decode(reader)
                        39 -> textColorType = ProtoAdapter.INT32.decode(reader)
                        6 -> maxLines = ProtoAdapter.INT32.decode(reader)
                        // Runs once for each element the reader yields under tag 17 and appends it
                        // in input order; only the first pass creates the list.
                        17 -> {
                            if (gravity == null) {
                                // Pre-size from the minimum encoded length of one element per byte
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                                gravity = ArrayList(initialCapacity)
                            }
                            gravity.add(ProtoAdapter.INT32.decode(reader))
                        }
                        36 -> textAlignmentType = ProtoAdapter.INT32.decode(reader)
                        41 -> styleType = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // If both colour tags were read, this constructor call fails the at-most-one
                // check, and decode throws instead of returning.
                return TextInfo(
                    textColorValue = textColorValue,
                    textColorType = textColorType,
                    maxLines = maxLines,
                    gravity = gravity ?: emptyList(),
                    textAlignmentType = textAlignmentType,
                    styleType = styleType,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            override fun redact(value: TextInfo): TextInfo = value
        }
    }
}
