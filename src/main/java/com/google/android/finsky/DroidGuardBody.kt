/*
 * Wraps either a DeviceIntegrityTokenContent or a DroidGuardSessionTokenContent, never both, as a
 * proto2 message read and written through the companion ADAPTER. The constructor check enforces
 * this one-of rule for every instance, including those built by decode. equals, hashCode and
 * toString cover the two bodies together with unknownFields. Tag 1 carries deviceBody and tag 2
 * carries tokenBody, and each nested value is encoded, decoded and redacted by its own adapter.
 */
package com.google.android.finsky

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.countNonNull
import okio.ByteString

class DroidGuardBody(
	val deviceBody: DeviceIntegrityTokenContent?,
	val tokenBody: DroidGuardSessionTokenContent?,
	unknownFields: ByteString
) : Message<DroidGuardBody, Nothing>(
	ADAPTER,
	unknownFields
) {
	/**
	 * Both bodies may be null; if both are set, require throws IllegalArgumentException. decode
	 * also calls this constructor, so input bytes that carry both tag 1 and tag 2 make decode
	 * throw.
	 */
	init {
		// deviceBody and tokenBody form a oneof
		require(countNonNull(deviceBody, tokenBody) <= 1) {
			"At most one of deviceBody, tokenBody may be non-null"
		}
	}

	// This message has no builder
	override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is DroidGuardBody) return false
		if (unknownFields != other.unknownFields) return false
		if (deviceBody != other.deviceBody) return false
		if (tokenBody != other.tokenBody) return false
		return true
	}

	override fun hashCode(): Int {
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			// A null body adds 0 to the hash, so only the body that is set and unknownFields shape
			// the result.
			result = result * 37 + deviceBody.hashCode()
			result = result * 37 + tokenBody.hashCode()
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		if (deviceBody != null) result += """deviceBody=$deviceBody"""
		if (tokenBody != null) result += """tokenBody=$tokenBody"""
		return result.joinToString(prefix = "DroidGuardBody{", separator = ", ", postfix = "}")
	}

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<DroidGuardBody> = object : ProtoAdapter<DroidGuardBody>(
			FieldEncoding.LENGTH_DELIMITED,
			DroidGuardBody::class,
			null,
			Syntax.PROTO_2,
			null
		) {
			override fun encodedSize(value: DroidGuardBody): Int {
				var size = value.unknownFields.size
				// At most one of these two lines adds bytes, since encodedSizeWithTag gives 0 for
				// null; a set body costs its tag, its length varint and its own size.
				size += DeviceIntegrityTokenContent.ADAPTER.encodedSizeWithTag(1, value.deviceBody)
				size += DroidGuardSessionTokenContent.ADAPTER.encodedSizeWithTag(2, value.tokenBody)
				return size
			}

			override fun encode(writer: ProtoWriter, value: DroidGuardBody) {
				DeviceIntegrityTokenContent.ADAPTER.encodeWithTag(writer, 1, value.deviceBody)
				DroidGuardSessionTokenContent.ADAPTER.encodeWithTag(writer, 2, value.tokenBody)
				writer.writeBytes(value.unknownFields)
			}

			override fun encode(writer: ReverseProtoWriter, value: DroidGuardBody) {
				// These steps run in reverse because ReverseProtoWriter builds the output
				// backwards, which yields tag 1, then tag 2, then unknownFields, the same as the
				// forward encode.
				writer.writeBytes(value.unknownFields)
				DroidGuardSessionTokenContent.ADAPTER.encodeWithTag(writer, 2, value.tokenBody)
				DeviceIntegrityTokenContent.ADAPTER.encodeWithTag(writer, 1, value.deviceBody)
			}

			override fun decode(reader: ProtoReader): DroidGuardBody {
				var deviceBody: DeviceIntegrityTokenContent? = null
				var tokenBody: DroidGuardSessionTokenContent? = null
				// Tags other than 1 and 2 are kept as unknownFields, and a repeated tag overwrites
				// the body read earlier.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> deviceBody = DeviceIntegrityTokenContent.ADAPTER.decode(reader)
						2 -> tokenBody = DroidGuardSessionTokenContent.ADAPTER.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return DroidGuardBody(
					deviceBody = deviceBody,
					tokenBody = tokenBody,
					unknownFields = unknownFields
				)
			}

			// Redaction recurses into whichever body is set and clears unknownFields; the one-of
			// check passes again because a null body stays null.
			override fun redact(value: DroidGuardBody): DroidGuardBody = DroidGuardBody(
				deviceBody = value.deviceBody?.let(DeviceIntegrityTokenContent.ADAPTER::redact),
				tokenBody = value.tokenBody?.let(DroidGuardSessionTokenContent.ADAPTER::redact),
				unknownFields = ByteString.EMPTY
			)
		}
	}
}
