/*
 * Holds four optional display-listener values, two Int and two Timestamp, as an immutable proto2
 * message and converts it to and from protobuf bytes through the companion ADAPTER. decode builds
 * a new instance from tags 1 to 4 and keeps every other tag in unknownFields. encode and
 * encodedSize write the same tags back and skip null fields, so decoding and then encoding keeps
 * the tags this class does not know. equals, hashCode and toString read the same four fields plus
 * unknownFields.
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
import org.cyrovio.vending.proto.Timestamp

/**
 * Every property is nullable, and null means the tag was absent from the bytes; no default values
 * are filled in.
 */
class DisplayListenerMetadataWrapper(
	val isActiveDisplayPresent: Int?,
	val displayListenerInitialisationTimeDelta: Timestamp?,
	val lastDisplayAddedTimeDelta: Timestamp?,
	val displayListenerUsed: Int?,
	unknownFields: ByteString
) : Message<DisplayListenerMetadataWrapper, Nothing>(
	ADAPTER,
	unknownFields
) {
	// This message has no builder
	override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is DisplayListenerMetadataWrapper) return false
		// Unknown fields count toward equality, so two messages with the same known values but
		// different extra tags are not equal.
		if (unknownFields != other.unknownFields) return false
		if (isActiveDisplayPresent != other.isActiveDisplayPresent) return false
		if (displayListenerInitialisationTimeDelta != other.displayListenerInitialisationTimeDelta) return false
		if (lastDisplayAddedTimeDelta != other.lastDisplayAddedTimeDelta) return false
		if (displayListenerUsed != other.displayListenerUsed) return false
		return true
	}

	override fun hashCode(): Int {
		// super.hashCode caches the result in the Message base, with 0 meaning not yet computed,
		// so a hash that happens to come out 0 is recomputed on every call.
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			// A null field adds 0, because hashCode on a null Kotlin reference returns 0; with all
			// four fields null the result is unknownFields.hashCode() times 37 to the fourth
			// power.
			result = result * 37 + isActiveDisplayPresent.hashCode()
			result = result * 37 + displayListenerInitialisationTimeDelta.hashCode()
			result = result * 37 + lastDisplayAddedTimeDelta.hashCode()
			result = result * 37 + displayListenerUsed.hashCode()
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		// Null fields are left out, so a message with none set prints as
		// DisplayListenerMetadataWrapper{}, and unknownFields are never printed.
		if (isActiveDisplayPresent != null) result += """isActiveDisplayPresent=$isActiveDisplayPresent"""
		if (displayListenerInitialisationTimeDelta != null) result += """displayListenerInitialisationTimeDelta=$displayListenerInitialisationTimeDelta"""
		if (lastDisplayAddedTimeDelta != null) result += """lastDisplayAddedTimeDelta=$lastDisplayAddedTimeDelta"""
		if (displayListenerUsed != null) result += """displayListenerUsed=$displayListenerUsed"""
		return result.joinToString(prefix = "DisplayListenerMetadataWrapper{", separator = ", ", postfix = "}")
	}

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<DisplayListenerMetadataWrapper> = object :
			ProtoAdapter<DisplayListenerMetadataWrapper>(
				FieldEncoding.LENGTH_DELIMITED,
				DisplayListenerMetadataWrapper::class,
				null,
			Syntax.PROTO_2,
		null
			) {
			override fun encodedSize(value: DisplayListenerMetadataWrapper): Int {
				var size = value.unknownFields.size
				// encodedSizeWithTag returns 0 for null; for isActiveDisplayPresent = 1 it gives 2
				// bytes (one tag byte and one varint byte), while a negative Int32 takes 10 varint
				// bytes plus the tag, 11 in all.
				size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.isActiveDisplayPresent)
				// Timestamp fields are length-delimited: a tag byte, a length varint, then the
				// nested message's own encoded size.
				size += Timestamp.ADAPTER.encodedSizeWithTag(2, value.displayListenerInitialisationTimeDelta)
				size += Timestamp.ADAPTER.encodedSizeWithTag(3, value.lastDisplayAddedTimeDelta)
				size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.displayListenerUsed)
				return size
			}

			override fun encode(writer: ProtoWriter, value: DisplayListenerMetadataWrapper) {
				ProtoAdapter.INT32.encodeWithTag(writer, 1, value.isActiveDisplayPresent)
				Timestamp.ADAPTER.encodeWithTag(writer, 2, value.displayListenerInitialisationTimeDelta)
				Timestamp.ADAPTER.encodeWithTag(writer, 3, value.lastDisplayAddedTimeDelta)
				ProtoAdapter.INT32.encodeWithTag(writer, 4, value.displayListenerUsed)
				// Unknown fields are written after the known tags, so they end up at the end of
				// the output.
				writer.writeBytes(value.unknownFields)
			}

			override fun encode(writer: ReverseProtoWriter, value: DisplayListenerMetadataWrapper) {
				// ReverseProtoWriter fills its buffer from the end, so the steps run opposite to
				// encode(ProtoWriter) to produce the same byte order: tags 1 to 4, then
				// unknownFields.
				writer.writeBytes(value.unknownFields)
				ProtoAdapter.INT32.encodeWithTag(writer, 4, value.displayListenerUsed)
				Timestamp.ADAPTER.encodeWithTag(writer, 3, value.lastDisplayAddedTimeDelta)
				Timestamp.ADAPTER.encodeWithTag(writer, 2, value.displayListenerInitialisationTimeDelta)
				ProtoAdapter.INT32.encodeWithTag(writer, 1, value.isActiveDisplayPresent)
			}

			override fun decode(reader: ProtoReader): DisplayListenerMetadataWrapper {
				var isActiveDisplayPresent: Int? = null
				var displayListenerInitialisationTimeDelta: Timestamp? = null
				var lastDisplayAddedTimeDelta: Timestamp? = null
				var displayListenerUsed: Int? = null
				// forEachTag loops until the message ends and returns the bytes gathered by
				// readUnknownField for tags other than 1 to 4; if a tag repeats, the later value
				// replaces the earlier one.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> isActiveDisplayPresent = ProtoAdapter.INT32.decode(reader)
						2 -> displayListenerInitialisationTimeDelta = Timestamp.ADAPTER.decode(reader)
						3 -> lastDisplayAddedTimeDelta = Timestamp.ADAPTER.decode(reader)
						4 -> displayListenerUsed = ProtoAdapter.INT32.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return DisplayListenerMetadataWrapper(
					isActiveDisplayPresent = isActiveDisplayPresent,
					displayListenerInitialisationTimeDelta = displayListenerInitialisationTimeDelta,
					lastDisplayAddedTimeDelta = lastDisplayAddedTimeDelta,
					displayListenerUsed = displayListenerUsed,
					unknownFields = unknownFields
				)
			}

			// Both Ints are kept, the nested Timestamps are redacted by their own adapter, and
			// unknownFields are dropped.
			override fun redact(value: DisplayListenerMetadataWrapper): DisplayListenerMetadataWrapper = DisplayListenerMetadataWrapper(
				isActiveDisplayPresent = value.isActiveDisplayPresent,
				displayListenerInitialisationTimeDelta = value.displayListenerInitialisationTimeDelta?.let(Timestamp.ADAPTER::redact),
				lastDisplayAddedTimeDelta = value.lastDisplayAddedTimeDelta?.let(Timestamp.ADAPTER::redact),
				displayListenerUsed = value.displayListenerUsed,
				unknownFields = ByteString.EMPTY
			)
		}
	}
}
