/*
 * Holds up to five optional nested signal payloads as an immutable proto2 message and converts it
 * to and from the protobuf binary format through its companion ADAPTER. Field numbers 1 to 5 tie
 * each property to its tag. encodedSize, both encode overloads and decode must all use the same
 * numbers, or written bytes will not read back into the same property. Bytes for tags the decoder
 * does not know are kept in unknownFields and written after the known fields, so a
 * decode-then-encode round trip keeps them. equals and hashCode cover unknownFields too, while
 * toString and redact leave them out.
 */
package com.google.android.finsky

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Every property defaults to null and unknownFields to an empty ByteString, so
 * AppAccessRiskDetailsResponse() is a valid message that encodes to zero bytes.
 */
class AppAccessRiskDetailsResponse(
    val installedAppsSignalDataWrapper: InstalledAppsSignalDataWrapper? = null,
    val screenCaptureSignalDataWrapper: ScreenCaptureSignalDataWrapper? = null,
    val screenOverlaySignalDataWrapper: ScreenOverlaySignalDataWrapper? = null,
    val accessibilityAbuseSignalDataWrapper: AccessibilityAbuseSignalDataWrapper? = null,
    val displayListenerMetadataWrapper: DisplayListenerMetadataWrapper? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppAccessRiskDetailsResponse, Nothing>(ADAPTER, unknownFields) {
    // This message has no builder.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Two instances are equal only when their unknown bytes and all five nested wrappers compare
     * equal; the identity and type checks come first, and the when stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is AppAccessRiskDetailsResponse -> false
        unknownFields != other.unknownFields -> false
        installedAppsSignalDataWrapper != other.installedAppsSignalDataWrapper -> false
        screenCaptureSignalDataWrapper != other.screenCaptureSignalDataWrapper -> false
        screenOverlaySignalDataWrapper != other.screenOverlaySignalDataWrapper -> false
        accessibilityAbuseSignalDataWrapper != other.accessibilityAbuseSignalDataWrapper -> false
        displayListenerMetadataWrapper != other.displayListenerMetadataWrapper -> false
        else -> true
    }

    /**
     * The result is cached in the hashCode field that Message provides, with 0 meaning not yet
     * computed; a message whose hash really comes out as 0 is recomputed on each call, which still
     * gives the same answer because the message is immutable.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0
            // and Int overflow wrapping silently. Example: with only this field set, hash a, and
            // unknown-field hash h, the final value is h·37^5 + a·37^4.
            result = result * 37 + (installedAppsSignalDataWrapper?.hashCode() ?: 0)
            result = result * 37 + (screenCaptureSignalDataWrapper?.hashCode() ?: 0)
            result = result * 37 + (screenOverlaySignalDataWrapper?.hashCode() ?: 0)
            result = result * 37 + (accessibilityAbuseSignalDataWrapper?.hashCode() ?: 0)
            result = result * 37 + (displayListenerMetadataWrapper?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null wrappers are left out and unknownFields never appear, so an empty message prints as
     * AppAccessRiskDetailsResponse{}; the 5 is only the list's starting capacity.
     */
    override fun toString() = buildList(5) {
        installedAppsSignalDataWrapper?.let { add("installedAppsSignalDataWrapper=$it") }
        screenCaptureSignalDataWrapper?.let { add("screenCaptureSignalDataWrapper=$it") }
        screenOverlaySignalDataWrapper?.let { add("screenOverlaySignalDataWrapper=$it") }
        accessibilityAbuseSignalDataWrapper?.let { add("accessibilityAbuseSignalDataWrapper=$it") }
        displayListenerMetadataWrapper?.let { add("displayListenerMetadataWrapper=$it") }
    }.joinToString(prefix = "AppAccessRiskDetailsResponse{", separator = ", ", postfix = "}")

    companion object {
        // @JvmField exposes ADAPTER as a static field for Java callers, and the constructor passes
        // this same adapter to Message for its serialization.
        @JvmField
        val ADAPTER: ProtoAdapter<com.google.android.finsky.AppAccessRiskDetailsResponse> = object :
            ProtoAdapter<com.google.android.finsky.AppAccessRiskDetailsResponse>(
                FieldEncoding.LENGTH_DELIMITED, 
                com.google.android.finsky.AppAccessRiskDetailsResponse::class, 
                null, 
                Syntax.PROTO_2,
                null
            ) {
            // The total is the raw unknown bytes plus, for each non-null wrapper, its tag key,
            // length prefix and body; a null wrapper adds 0. Example: a wrapper whose body is 3
            // bytes costs 1 key byte, 1 length byte and 3 body bytes, 5 in all, since field
            // numbers below 16 fit in one key byte.
            override fun encodedSize(value: com.google.android.finsky.AppAccessRiskDetailsResponse): Int {
                var size = value.unknownFields.size
                size += InstalledAppsSignalDataWrapper.ADAPTER.encodedSizeWithTag(1, value.installedAppsSignalDataWrapper)
                size += ScreenCaptureSignalDataWrapper.ADAPTER.encodedSizeWithTag(2, value.screenCaptureSignalDataWrapper)
                size += ScreenOverlaySignalDataWrapper.ADAPTER.encodedSizeWithTag(3, value.screenOverlaySignalDataWrapper)
                size += AccessibilityAbuseSignalDataWrapper.ADAPTER.encodedSizeWithTag(4, value.accessibilityAbuseSignalDataWrapper)
                size += DisplayListenerMetadataWrapper.ADAPTER.encodedSizeWithTag(5, value.displayListenerMetadataWrapper)
                return size
            }

            // Known fields go out in ascending tag order with null ones skipped, and the preserved
            // unknown bytes are appended last.
            override fun encode(writer: com.squareup.wire.ProtoWriter, value: com.google.android.finsky.AppAccessRiskDetailsResponse) {
                InstalledAppsSignalDataWrapper.ADAPTER.encodeWithTag(writer, 1, value.installedAppsSignalDataWrapper)
                ScreenCaptureSignalDataWrapper.ADAPTER.encodeWithTag(writer, 2, value.screenCaptureSignalDataWrapper)
                ScreenOverlaySignalDataWrapper.ADAPTER.encodeWithTag(writer, 3, value.screenOverlaySignalDataWrapper)
                AccessibilityAbuseSignalDataWrapper.ADAPTER.encodeWithTag(writer, 4, value.accessibilityAbuseSignalDataWrapper)
                DisplayListenerMetadataWrapper.ADAPTER.encodeWithTag(writer, 5, value.displayListenerMetadataWrapper)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backward, so the steps run in
            // mirror order; the finished bytes match the forward encode, with tags 1 to 5 followed
            // by the unknown fields.
            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: com.google.android.finsky.AppAccessRiskDetailsResponse) {
                writer.writeBytes(value.unknownFields)
                DisplayListenerMetadataWrapper.ADAPTER.encodeWithTag(writer, 5, value.displayListenerMetadataWrapper)
                AccessibilityAbuseSignalDataWrapper.ADAPTER.encodeWithTag(writer, 4, value.accessibilityAbuseSignalDataWrapper)
                ScreenOverlaySignalDataWrapper.ADAPTER.encodeWithTag(writer, 3, value.screenOverlaySignalDataWrapper)
                ScreenCaptureSignalDataWrapper.ADAPTER.encodeWithTag(writer, 2, value.screenCaptureSignalDataWrapper)
                InstalledAppsSignalDataWrapper.ADAPTER.encodeWithTag(writer, 1, value.installedAppsSignalDataWrapper)
            }

            override fun decode(reader: com.squareup.wire.ProtoReader): com.google.android.finsky.AppAccessRiskDetailsResponse {
                var installedAppsSignalDataWrapper: InstalledAppsSignalDataWrapper? = null
                var screenCaptureSignalDataWrapper: ScreenCaptureSignalDataWrapper? = null
                var screenOverlaySignalDataWrapper: ScreenOverlaySignalDataWrapper? = null
                var accessibilityAbuseSignalDataWrapper: AccessibilityAbuseSignalDataWrapper? = null
                var displayListenerMetadataWrapper: DisplayListenerMetadataWrapper? = null
                // forEachTag reads each field header until the message ends and returns the bytes
                // that readUnknownField set aside. If a tag appears more than once, the later
                // value replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each nested wrapper is decoded by its own adapter, which reads that
                        // field's length-delimited body.
                        1 -> installedAppsSignalDataWrapper = InstalledAppsSignalDataWrapper.ADAPTER.decode(reader)
                        2 -> screenCaptureSignalDataWrapper = ScreenCaptureSignalDataWrapper.ADAPTER.decode(reader)
                        3 -> screenOverlaySignalDataWrapper = ScreenOverlaySignalDataWrapper.ADAPTER.decode(reader)
                        4 -> accessibilityAbuseSignalDataWrapper = AccessibilityAbuseSignalDataWrapper.ADAPTER.decode(reader)
                        5 -> displayListenerMetadataWrapper = DisplayListenerMetadataWrapper.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields absent from the input stay null.
                return com.google.android.finsky.AppAccessRiskDetailsResponse(
                    installedAppsSignalDataWrapper = installedAppsSignalDataWrapper,
                    screenCaptureSignalDataWrapper = screenCaptureSignalDataWrapper,
                    screenOverlaySignalDataWrapper = screenOverlaySignalDataWrapper,
                    accessibilityAbuseSignalDataWrapper = accessibilityAbuseSignalDataWrapper,
                    displayListenerMetadataWrapper = displayListenerMetadataWrapper,
                    unknownFields = unknownFields
                )
            }

            // Every present wrapper goes through its own adapter's redact, nulls stay null, and
            // unknown bytes are dropped, so the copy carries no data this message cannot name.
            override fun redact(value: com.google.android.finsky.AppAccessRiskDetailsResponse): com.google.android.finsky.AppAccessRiskDetailsResponse = 
                com.google.android.finsky.AppAccessRiskDetailsResponse(
                    installedAppsSignalDataWrapper = value.installedAppsSignalDataWrapper?.let(InstalledAppsSignalDataWrapper.ADAPTER::redact),
                    screenCaptureSignalDataWrapper = value.screenCaptureSignalDataWrapper?.let(ScreenCaptureSignalDataWrapper.ADAPTER::redact),
                    screenOverlaySignalDataWrapper = value.screenOverlaySignalDataWrapper?.let(ScreenOverlaySignalDataWrapper.ADAPTER::redact),
                    accessibilityAbuseSignalDataWrapper = value.accessibilityAbuseSignalDataWrapper?.let(AccessibilityAbuseSignalDataWrapper.ADAPTER::redact),
                    displayListenerMetadataWrapper = value.displayListenerMetadataWrapper?.let(DisplayListenerMetadataWrapper.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
        }
    }
}
