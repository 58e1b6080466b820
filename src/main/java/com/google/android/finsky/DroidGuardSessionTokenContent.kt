/*
 * Models a proto2 message with no declared fields. Every byte decoded from the wire is kept in
 * unknownFields and written back unchanged by the companion ADAPTER. Equality and hashing depend
 * only on those bytes, and redaction yields an empty instance.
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

class DroidGuardSessionTokenContent(
	unknownFields: ByteString
) : Message<DroidGuardSessionTokenContent, Nothing>(
	ADAPTER,
	unknownFields
) {
	// This message has no builder
	override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is DroidGuardSessionTokenContent) return false
		if (unknownFields != other.unknownFields) return false
		return true
	}

	/**
	 * Unlike the other messages, this hash is not cached in super.hashCode; it is recomputed from
	 * unknownFields on each call.
	 */
	override fun hashCode(): Int {
		return unknownFields.hashCode()
	}

	override fun toString(): String {
		// With no declared fields the list stays empty, so every instance prints as
		// DroidGuardSessionTokenContent{} whatever its unknownFields hold.
		val result = mutableListOf<String>()
		return result.joinToString(prefix = "DroidGuardSessionTokenContent{", separator = ", ", postfix = "}")
	}

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<DroidGuardSessionTokenContent> = object : ProtoAdapter<DroidGuardSessionTokenContent>(
			FieldEncoding.LENGTH_DELIMITED,
			DroidGuardSessionTokenContent::class,
			null,
			Syntax.PROTO_2,
			null
		) {
			override fun encodedSize(value: DroidGuardSessionTokenContent): Int {
				// The size is just the length of the kept bytes, so 12 stored bytes encode to 12
				// bytes; an enclosing message adds the tag and length through encodedSizeWithTag.
				var size = value.unknownFields.size
				return size
			}

			override fun encode(writer: ProtoWriter, value: DroidGuardSessionTokenContent) {
				writer.writeBytes(value.unknownFields)
			}

			override fun encode(writer: ReverseProtoWriter, value: DroidGuardSessionTokenContent) {
				writer.writeBytes(value.unknownFields)
			}

			override fun decode(reader: ProtoReader): DroidGuardSessionTokenContent {
				// Every tag goes to readUnknownField, so the whole message body ends up in
				// unknownFields.
				val unknownFields = reader.forEachTag(reader::readUnknownField)
				return DroidGuardSessionTokenContent(
					unknownFields = unknownFields
				)
			}

			// Redaction leaves nothing, since all content lives in unknownFields.
			override fun redact(value: DroidGuardSessionTokenContent): DroidGuardSessionTokenContent = DroidGuardSessionTokenContent(
				unknownFields = ByteString.EMPTY
			)
		}
	}
}
