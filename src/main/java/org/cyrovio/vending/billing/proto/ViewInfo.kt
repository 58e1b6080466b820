/*
 * Holds an immutable proto3 message made of one string key, ten floats, a content-description
 * string, many int32 codes, an optional nested Action and a repeated int32 list, plus the Wire
 * ProtoAdapter that measures, writes, reads and redacts it. All encoding goes through ADAPTER.
 * encodedSize has to agree field by field with both encode overloads, and these skip every scalar
 * that is still at its proto3 default. decode puts those defaults back for absent fields. Field
 * numbers the adapter does not know are kept as raw bytes in unknownFields, written back after the
 * known fields, and counted in equals and hashCode.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The trailing number on each constructor parameter is its protobuf field number, and the
 * adapter's tags must match it. The numbers are not contiguous (13, 15, 16, 18 and others are
 * absent), so bytes carrying those numbers land in unknownFields rather than in a property.
 * Scalars are non-null with proto3 defaults ("" or 0), and only action can be null. newBuilder
 * throws, so the only ways to make a new value are this constructor or ADAPTER.decode.
 */
class ViewInfo(
    val tag: String, // 1
    val widthValue: Float, // 2
    val heightValue: Float, // 3
    val startMargin: Float, // 4
    val topMargin: Float, // 5
    val endMargin: Float, // 6
    val bottomMargin: Float, // 7
    val startPadding: Float, // 8
    val topPadding: Float, // 9
    val endPadding: Float, // 10
    val bottomPadding: Float, // 11
    val backgroundColor: Int, // 12
    val contentDescription: String, // 14
    val allPaddingType: Int, // 17
    val action: Action?, // 20
    gravity: List<Int>, // 22
    val widthTypedValue: Int, // 23
    val heightTypedValue: Int, // 24
    val visibilityType: Int, // 29
    val borderColorType: Int, // 30
    val backgroundColorType: Int, // 37
    val startMarginType: Int, // 41
    val topMarginType: Int, // 42
    val endMarginType: Int, // 43
    val bottomMarginType: Int, // 44
    val startPaddingType: Int, // 45
    val topPaddingType: Int, // 46
    val endPaddingType: Int, // 47
    val bottomPaddingType: Int, // 48
    unknownFields: ByteString,
) : Message<ViewInfo, Nothing>(ADAPTER, unknownFields) {

    /**
     * The property exposes the list returned by immutableCopyOf, not the raw constructor argument.
     * equals, hashCode, toString and the adapter all read this property. A gravity passed as an
     * empty list behaves the same as an absent field 22.
     */
    val gravity: List<Int> = immutableCopyOf("gravity", gravity)

    // Builders are not available for this message
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Compares every property, unknownFields included, so two values with the same known fields
     * but different preserved unknown bytes are not equal. The floats are compared with != on
     * statically typed Float, which follows IEEE rules, so 0F and -0F count as equal here.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ViewInfo) return false
        // unknownFields is checked first. When the extra bytes differ, the return happens before
        // any of the other fields are compared.
        if (unknownFields != other.unknownFields) return false
        if (tag != other.tag) return false
        if (widthValue != other.widthValue) return false
        if (heightValue != other.heightValue) return false
        if (startMargin != other.startMargin) return false
        if (topMargin != other.topMargin) return false
        if (endMargin != other.endMargin) return false
        if (bottomMargin != other.bottomMargin) return false
        if (startPadding != other.startPadding) return false
        if (topPadding != other.topPadding) return false
        if (endPadding != other.endPadding) return false
        if (bottomPadding != other.bottomPadding) return false
        if (backgroundColor != other.backgroundColor) return false
        if (contentDescription != other.contentDescription) return false
        if (allPaddingType != other.allPaddingType) return false
        // action is nullable. Kotlin's != on it returns false only when both sides are null or
        // when Action's own equals reports a match.
        if (action != other.action) return false
        if (gravity != other.gravity) return false
        if (widthTypedValue != other.widthTypedValue) return false
        if (heightTypedValue != other.heightTypedValue) return false
        if (visibilityType != other.visibilityType) return false
        if (borderColorType != other.borderColorType) return false
        if (backgroundColorType != other.backgroundColorType) return false
        if (startMarginType != other.startMarginType) return false
        if (topMarginType != other.topMarginType) return false
        if (endMarginType != other.endMarginType) return false
        if (bottomMarginType != other.bottomMarginType) return false
        if (startPaddingType != other.startPaddingType) return false
        if (topPaddingType != other.topPaddingType) return false
        if (endPaddingType != other.endPaddingType) return false
        if (bottomPaddingType != other.bottomPaddingType) return false
        return true
    }

    /**
     * The result is cached in the hashCode field inherited from Message, with 0 meaning not yet
     * computed. If the mix below happens to end at exactly 0, the value is rebuilt on every call
     * but stays correct. The fold starts from unknownFields and, for each property in order,
     * multiplies by 37 and adds that property's hash. For example, a seed of 1 followed by a
     * property hash of 2 gives 1*37 + 2 = 39 before the next step. Int overflow wraps silently,
     * which is harmless for a hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + tag.hashCode()
            result = result * 37 + widthValue.hashCode()
            result = result * 37 + heightValue.hashCode()
            result = result * 37 + startMargin.hashCode()
            result = result * 37 + topMargin.hashCode()
            result = result * 37 + endMargin.hashCode()
            result = result * 37 + bottomMargin.hashCode()
            result = result * 37 + startPadding.hashCode()
            result = result * 37 + topPadding.hashCode()
            result = result * 37 + endPadding.hashCode()
            result = result * 37 + bottomPadding.hashCode()
            result = result * 37 + backgroundColor.hashCode()
            result = result * 37 + contentDescription.hashCode()
            result = result * 37 + allPaddingType.hashCode()
            // A null action adds 0, so a message without an action still follows the same
            // multiply-by-37 step sequence.
            result = result * 37 + (action?.hashCode() ?: 0)
            result = result * 37 + gravity.hashCode()
            result = result * 37 + widthTypedValue.hashCode()
            result = result * 37 + heightTypedValue.hashCode()
            result = result * 37 + visibilityType.hashCode()
            result = result * 37 + borderColorType.hashCode()
            result = result * 37 + backgroundColorType.hashCode()
            result = result * 37 + startMarginType.hashCode()
            result = result * 37 + topMarginType.hashCode()
            result = result * 37 + endMarginType.hashCode()
            result = result * 37 + bottomMarginType.hashCode()
            result = result * 37 + startPaddingType.hashCode()
            result = result * 37 + topPaddingType.hashCode()
            result = result * 37 + endPaddingType.hashCode()
            result = result * 37 + bottomPaddingType.hashCode()
            // The cache is written only after the full fold. Because the message is immutable, the
            // stored value stays valid for the object's lifetime.
            hashCode = result
        }
        return result
    }

    /**
     * Strings go through sanitize before printing, and numbers are printed as they are. Scalars
     * always appear, even at their defaults. action is left out when it is null and gravity is
     * left out when it is empty, so the two cases "absent" and "default" print the same way.
     * unknownFields is never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """tag=${sanitize(tag)}"""
        result += """widthValue=$widthValue"""
        result += """heightValue=$heightValue"""
        result += """startMargin=$startMargin"""
        result += """topMargin=$topMargin"""
        result += """endMargin=$endMargin"""
        result += """bottomMargin=$bottomMargin"""
        result += """startPadding=$startPadding"""
        result += """topPadding=$topPadding"""
        result += """endPadding=$endPadding"""
        result += """bottomPadding=$bottomPadding"""
        result += """backgroundColor=$backgroundColor"""
        result += """contentDescription=${sanitize(contentDescription)}"""
        result += """allPaddingType=$allPaddingType"""
        if (action != null) result += """action=$action"""
        if (gravity.isNotEmpty()) result += """gravity=$gravity"""
        result += """widthTypedValue=$widthTypedValue"""
        result += """heightTypedValue=$heightTypedValue"""
        result += """visibilityType=$visibilityType"""
        result += """borderColorType=$borderColorType"""
        result += """backgroundColorType=$backgroundColorType"""
        result += """startMarginType=$startMarginType"""
        result += """topMarginType=$topMarginType"""
        result += """endMarginType=$endMarginType"""
        result += """bottomMarginType=$bottomMarginType"""
        result += """startPaddingType=$startPaddingType"""
        result += """topPaddingType=$topPaddingType"""
        result += """endPaddingType=$endPaddingType"""
        result += """bottomPaddingType=$bottomPaddingType"""
        // Joins the parts as, for example, ViewInfo{tag=a, widthValue=0.0, …}, with ", " between
        // entries.
        return result.joinToString(prefix = "ViewInfo{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * A single shared adapter is exposed as a static field for Java callers. LENGTH_DELIMITED
         * is how this message travels when it is nested inside another message, and PROTO_3
         * selects the implicit-default rules that the skip conditions below rely on.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ViewInfo> = object : ProtoAdapter<ViewInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            ViewInfo::class,
            null,
            Syntax.PROTO_3,
            null
        ) {
            // Returns the exact byte count that encode will write. Callers use it to size length
            // prefixes, so any condition or tag changed here must be changed the same way in both
            // encode methods. It starts from the raw size of unknownFields and then adds tag plus
            // payload for each non-default field. Field numbers up to 15 take a 1-byte key and 16
            // and above take 2 bytes. For example, tag "ab" costs 1+1+2 = 4 bytes, and widthValue
            // 1.5F costs 1+4 = 5 bytes.
            override fun encodedSize(value: ViewInfo): Int {
                var size = value.unknownFields.size
                if (value.tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tag)
                // The float is checked with equals(0F) rather than !=. Boxed Float equality treats
                // -0F as different from 0F, so a negative zero is still counted and written, and
                // it round-trips as -0F instead of being dropped.
                if (!value.widthValue.equals(0F)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.widthValue)
                if (!value.heightValue.equals(0F)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.heightValue)
                if (!value.startMargin.equals(0F)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.startMargin)
                if (!value.topMargin.equals(0F)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.topMargin)
                if (!value.endMargin.equals(0F)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.endMargin)
                if (!value.bottomMargin.equals(0F)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.bottomMargin)
                if (!value.startPadding.equals(0F)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.startPadding)
                if (!value.topPadding.equals(0F)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.topPadding)
                if (!value.endPadding.equals(0F)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(10, value.endPadding)
                if (!value.bottomPadding.equals(0F)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.bottomPadding)
                // A nonzero int32 is written as a varint. A negative value such as -1 takes 10
                // bytes of payload, so backgroundColor = -1 adds 1 + 10 = 11 bytes.
                if (value.backgroundColor != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.backgroundColor)
                if (value.contentDescription != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.contentDescription)
                if (value.allPaddingType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(17, value.allPaddingType)
                // The nested message adds its key, its own length prefix and Action.ADAPTER's
                // encodedSize. An Action that is present but empty is still written as a
                // zero-length entry, because only null is skipped.
                if (value.action != null) size += Action.ADAPTER.encodedSizeWithTag(20, value.action)
                // This has no guard because the packed adapter adds nothing for an empty list. A
                // non-empty list costs one 2-byte key, one length varint and one varint per
                // element. For example, [1, 2] gives 2 + 1 + 2 = 5 bytes.
                size += ProtoAdapter.INT32.asPacked().encodedSizeWithTag(22, value.gravity)
                if (value.widthTypedValue != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(23, value.widthTypedValue)
                if (value.heightTypedValue != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(24, value.heightTypedValue)
                if (value.visibilityType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(29, value.visibilityType)
                if (value.borderColorType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(30, value.borderColorType)
                if (value.backgroundColorType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(37, value.backgroundColorType)
                if (value.startMarginType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(41, value.startMarginType)
                if (value.topMarginType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(42, value.topMarginType)
                if (value.endMarginType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(43, value.endMarginType)
                if (value.bottomMarginType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(44, value.bottomMarginType)
                if (value.startPaddingType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(45, value.startPaddingType)
                if (value.topPaddingType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(46, value.topPaddingType)
                if (value.endPaddingType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(47, value.endPaddingType)
                if (value.bottomPaddingType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(48, value.bottomPaddingType)
                return size
            }

            // Writes the fields in ascending field-number order, with exactly the same skip
            // conditions as encodedSize, and appends unknownFields last. The bytes produced must
            // total what encodedSize returned for the same value.
            override fun encode(writer: ProtoWriter, value: ViewInfo) {
                if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
                if (!value.widthValue.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.widthValue)
                if (!value.heightValue.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.heightValue)
                if (!value.startMargin.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.startMargin)
                if (!value.topMargin.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.topMargin)
                if (!value.endMargin.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.endMargin)
                if (!value.bottomMargin.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.bottomMargin)
                if (!value.startPadding.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.startPadding)
                if (!value.topPadding.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.topPadding)
                if (!value.endPadding.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 10, value.endPadding)
                if (!value.bottomPadding.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.bottomPadding)
                if (value.backgroundColor != 0) ProtoAdapter.INT32.encodeWithTag(writer, 12, value.backgroundColor)
                if (value.contentDescription != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.contentDescription)
                if (value.allPaddingType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 17, value.allPaddingType)
                // action is written as a length-delimited sub-message by Action.ADAPTER, after
                // allPaddingType and before the packed gravity list.
                if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 20, value.action)
                ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 22, value.gravity)
                if (value.widthTypedValue != 0) ProtoAdapter.INT32.encodeWithTag(writer, 23, value.widthTypedValue)
                if (value.heightTypedValue != 0) ProtoAdapter.INT32.encodeWithTag(writer, 24, value.heightTypedValue)
                if (value.visibilityType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 29, value.visibilityType)
                if (value.borderColorType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 30, value.borderColorType)
                if (value.backgroundColorType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 37, value.backgroundColorType)
                if (value.startMarginType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 41, value.startMarginType)
                if (value.topMarginType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 42, value.topMarginType)
                if (value.endMarginType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 43, value.endMarginType)
                if (value.bottomMarginType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 44, value.bottomMarginType)
                if (value.startPaddingType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 45, value.startPaddingType)
                if (value.topPaddingType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 46, value.topPaddingType)
                if (value.endPaddingType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 47, value.endPaddingType)
                if (value.bottomPaddingType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 48, value.bottomPaddingType)
                // Preserved unknown bytes are copied out unchanged after all known fields, so
                // re-encoding a decoded message keeps data this adapter cannot read.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end toward the front. The statements
            // therefore run in descending field order, with unknownFields first, so the finished
            // bytes come out in the same order as the forward encode. Adding a field means
            // inserting it at the mirrored position here as well.
            override fun encode(writer: ReverseProtoWriter, value: ViewInfo) {
                // Written first so that it ends up last in the output, matching the forward
                // encode.
                writer.writeBytes(value.unknownFields)
                if (value.bottomPaddingType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 48, value.bottomPaddingType)
                if (value.endPaddingType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 47, value.endPaddingType)
                if (value.topPaddingType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 46, value.topPaddingType)
                if (value.startPaddingType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 45, value.startPaddingType)
                if (value.bottomMarginType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 44, value.bottomMarginType)
                if (value.endMarginType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 43, value.endMarginType)
                if (value.topMarginType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 42, value.topMarginType)
                if (value.startMarginType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 41, value.startMarginType)
                if (value.backgroundColorType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 37, value.backgroundColorType)
                if (value.borderColorType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 30, value.borderColorType)
                if (value.visibilityType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 29, value.visibilityType)
                if (value.heightTypedValue != 0) ProtoAdapter.INT32.encodeWithTag(writer, 24, value.heightTypedValue)
                if (value.widthTypedValue != 0) ProtoAdapter.INT32.encodeWithTag(writer, 23, value.widthTypedValue)
                // The packed gravity list is emitted between field 23 and field 20. After reversal
                // this puts it after action and before widthTypedValue.
                ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 22, value.gravity)
                if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 20, value.action)
                if (value.allPaddingType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 17, value.allPaddingType)
                if (value.contentDescription != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.contentDescription)
                if (value.backgroundColor != 0) ProtoAdapter.INT32.encodeWithTag(writer, 12, value.backgroundColor)
                if (!value.bottomPadding.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.bottomPadding)
                if (!value.endPadding.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 10, value.endPadding)
                if (!value.topPadding.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.topPadding)
                if (!value.startPadding.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.startPadding)
                if (!value.bottomMargin.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.bottomMargin)
                if (!value.endMargin.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.endMargin)
                if (!value.topMargin.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.topMargin)
                if (!value.startMargin.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.startMargin)
                if (!value.heightValue.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.heightValue)
                if (!value.widthValue.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.widthValue)
                // Field 1 is written last and therefore lands at the very start of the output.
                if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
            }

            // Every local starts at its proto3 default, so any field missing from the input
            // decodes as "", 0, 0F, null or an empty list. Fields may arrive in any order. For a
            // scalar that appears more than once, the last occurrence wins.
            override fun decode(reader: ProtoReader): ViewInfo {
                var tag = ""
                var widthValue = 0F
                var heightValue = 0F
                var startMargin = 0F
                var topMargin = 0F
                var endMargin = 0F
                var bottomMargin = 0F
                var startPadding = 0F
                var topPadding = 0F
                var endPadding = 0F
                var bottomPadding = 0F
                var backgroundColor = 0
                var contentDescription = ""
                var allPaddingType = 0
                // Each tag-20 entry replaces the previous one instead of merging into it, so only
                // the last Action seen is kept.
                var action: Action? = null
                // Stays mutable while reading so entries can be appended. It is handed to the
                // constructor at the end.
                val gravity = mutableListOf<Int>()
                var widthTypedValue = 0
                var heightTypedValue = 0
                var visibilityType = 0
                var borderColorType = 0
                var backgroundColorType = 0
                var startMarginType = 0
                var topMarginType = 0
                var endMarginType = 0
                var bottomMarginType = 0
                var startPaddingType = 0
                var topPaddingType = 0
                var endPaddingType = 0
                var bottomPaddingType = 0
                // forEachTag hands over each field number in turn. Bytes skipped through
                // readUnknownField in the else branch are collected and returned as the
                // unknownFields for the new message.
                val unknownFields = reader.forEachTag { nextTag ->
                    when (nextTag) {
                        1 -> tag = ProtoAdapter.STRING.decode(reader)
                        2 -> widthValue = ProtoAdapter.FLOAT.decode(reader)
                        3 -> heightValue = ProtoAdapter.FLOAT.decode(reader)
                        4 -> startMargin = ProtoAdapter.FLOAT.decode(reader)
                        5 -> topMargin = ProtoAdapter.FLOAT.decode(reader)
                        6 -> endMargin = ProtoAdapter.FLOAT.decode(reader)
                        7 -> bottomMargin = ProtoAdapter.FLOAT.decode(reader)
                        8 -> startPadding = ProtoAdapter.FLOAT.decode(reader)
                        9 -> topPadding = ProtoAdapter.FLOAT.decode(reader)
                        10 -> endPadding = ProtoAdapter.FLOAT.decode(reader)
                        11 -> bottomPadding = ProtoAdapter.FLOAT.decode(reader)
                        12 -> backgroundColor = ProtoAdapter.INT32.decode(reader)
                        14 -> contentDescription = ProtoAdapter.STRING.decode(reader)
                        17 -> allPaddingType = ProtoAdapter.INT32.decode(reader)
                        20 -> action = Action.ADAPTER.decode(reader)
                        // Appends rather than assigns, so every gravity value read is kept in
                        // arrival order.
                        22 -> gravity.add(ProtoAdapter.INT32.decode(reader))
                        23 -> widthTypedValue = ProtoAdapter.INT32.decode(reader)
                        24 -> heightTypedValue = ProtoAdapter.INT32.decode(reader)
                        29 -> visibilityType = ProtoAdapter.INT32.decode(reader)
                        30 -> borderColorType = ProtoAdapter.INT32.decode(reader)
                        37 -> backgroundColorType = ProtoAdapter.INT32.decode(reader)
                        41 -> startMarginType = ProtoAdapter.INT32.decode(reader)
                        42 -> topMarginType = ProtoAdapter.INT32.decode(reader)
                        43 -> endMarginType = ProtoAdapter.INT32.decode(reader)
                        44 -> bottomMarginType = ProtoAdapter.INT32.decode(reader)
                        45 -> startPaddingType = ProtoAdapter.INT32.decode(reader)
                        46 -> topPaddingType = ProtoAdapter.INT32.decode(reader)
                        47 -> endPaddingType = ProtoAdapter.INT32.decode(reader)
                        48 -> bottomPaddingType = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(nextTag)
                    }
                }
                // Builds the message from the accumulated locals. This is the only point where a
                // decoded value becomes visible.
                return ViewInfo(
                    tag = tag,
                    widthValue = widthValue,
                    heightValue = heightValue,
                    startMargin = startMargin,
                    topMargin = topMargin,
                    endMargin = endMargin,
                    bottomMargin = bottomMargin,
                    startPadding = startPadding,
                    topPadding = topPadding,
                    endPadding = endPadding,
                    bottomPadding = bottomPadding,
                    backgroundColor = backgroundColor,
                    contentDescription = contentDescription,
                    allPaddingType = allPaddingType,
                    action = action,
                    gravity = gravity,
                    widthTypedValue = widthTypedValue,
                    heightTypedValue = heightTypedValue,
                    visibilityType = visibilityType,
                    borderColorType = borderColorType,
                    backgroundColorType = backgroundColorType,
                    startMarginType = startMarginType,
                    topMarginType = topMarginType,
                    endMarginType = endMarginType,
                    bottomMarginType = bottomMarginType,
                    startPaddingType = startPaddingType,
                    topPaddingType = topPaddingType,
                    endPaddingType = endPaddingType,
                    bottomPaddingType = bottomPaddingType,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which every scalar, string and gravity is kept as is, action is
            // passed through Action.ADAPTER's own redact when present, and unknownFields is
            // replaced with an empty ByteString. Bytes this adapter could not read are therefore
            // never carried into the redacted value.
            override fun redact(value: ViewInfo): ViewInfo {
                return ViewInfo(
                    tag = value.tag,
                    widthValue = value.widthValue,
                    heightValue = value.heightValue,
                    startMargin = value.startMargin,
                    topMargin = value.topMargin,
                    endMargin = value.endMargin,
                    bottomMargin = value.bottomMargin,
                    startPadding = value.startPadding,
                    topPadding = value.topPadding,
                    endPadding = value.endPadding,
                    bottomPadding = value.bottomPadding,
                    backgroundColor = value.backgroundColor,
                    contentDescription = value.contentDescription,
                    allPaddingType = value.allPaddingType,
                    action = value.action?.let(Action.ADAPTER::redact),
                    gravity = value.gravity,
                    widthTypedValue = value.widthTypedValue,
                    heightTypedValue = value.heightTypedValue,
                    visibilityType = value.visibilityType,
                    borderColorType = value.borderColorType,
                    backgroundColorType = value.backgroundColorType,
                    startMarginType = value.startMarginType,
                    topMarginType = value.topMarginType,
                    endMarginType = value.endMarginType,
                    bottomMarginType = value.bottomMarginType,
                    startPaddingType = value.startPaddingType,
                    topPaddingType = value.topPaddingType,
                    endPaddingType = value.endPaddingType,
                    bottomPaddingType = value.bottomPaddingType,
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }
}
