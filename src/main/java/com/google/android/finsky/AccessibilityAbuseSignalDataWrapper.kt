/*
 * Represents a proto2 message with one optional string field, tag 1, and keeps any other tags as
 * raw unknown-field bytes so they survive a round trip. The message class delegates all
 * serialization to the companion ADAPTER through the Wire Message base class. Decoding reads tags
 * into a new instance, and encoding writes field 1 followed by the retained unknown bytes.
 */
package com.google.android.finsky

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

class AccessibilityAbuseSignalDataWrapper(
  val accessibilityAbuseSignalData: String?,
  unknownFields: ByteString,
) : Message<AccessibilityAbuseSignalDataWrapper, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws, so instances come only from the constructor or ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AccessibilityAbuseSignalDataWrapper) return false
    if (unknownFields != other.unknownFields) return false
    if (accessibilityAbuseSignalData != other.accessibilityAbuseSignalData) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached hashCode field from Message uses zero to mean not yet computed, so a result that
    // really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null string contributes 0; for example, an unknown-fields hash of 5 and a string hash of
      // 2 give 5*37+2=187.
      result = result * 37 + (accessibilityAbuseSignalData?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Null fields are omitted, so an instance with no value prints
    // AccessibilityAbuseSignalDataWrapper{}.
    val result = mutableListOf<String>()
    if (accessibilityAbuseSignalData != null)
        result += """accessibilityAbuseSignalData=${sanitize(accessibilityAbuseSignalData)}"""
    return result.joinToString(prefix = "AccessibilityAbuseSignalDataWrapper{", separator = ", ",
        postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AccessibilityAbuseSignalDataWrapper> = object :
        ProtoAdapter<AccessibilityAbuseSignalDataWrapper>(
      FieldEncoding.LENGTH_DELIMITED, 
      AccessibilityAbuseSignalDataWrapper::class, 
      null, 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: AccessibilityAbuseSignalDataWrapper): Int {
        var size = value.unknownFields.size
        // A null value adds 0 bytes, so a message with an absent field sizes to its unknown fields
        // alone.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.accessibilityAbuseSignalData)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AccessibilityAbuseSignalDataWrapper) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.accessibilityAbuseSignalData)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so unknown fields are written first to land after
      // field 1, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: AccessibilityAbuseSignalDataWrapper) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.accessibilityAbuseSignalData)
      }

      override fun decode(reader: ProtoReader): AccessibilityAbuseSignalDataWrapper {
        var accessibilityAbuseSignalData: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> accessibilityAbuseSignalData = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AccessibilityAbuseSignalDataWrapper(
          accessibilityAbuseSignalData = accessibilityAbuseSignalData,
          unknownFields = unknownFields
        )
      }

        // The value is returned unchanged, so no field is redacted.
        override fun redact(value: AccessibilityAbuseSignalDataWrapper): AccessibilityAbuseSignalDataWrapper = value
    }
  }
}
