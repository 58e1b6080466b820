/*
 * Describes a delayed action as a proto3 message made of an optional nested ResponseBundle, a
 * success flag, an integer delay and a URL, all read and written through ADAPTER. A null bundle
 * and each scalar at its default (false, 0 or empty) are left out of encodedSize and both encode
 * methods. Decode starts from those same defaults, so an omitted value and a default one cannot be
 * told apart after a round trip. The size computation and both encoders must test fields under
 * identical conditions, because a nested message's length prefix is taken from encodedSize.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * TimerAction represents a struct for a delayed action.
 */
class TimerAction(
    val responseBundle: ResponseBundle? = null,
    val isSuccessful: Boolean = false,
    val delay: Int = 0,
    val url: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TimerAction, Nothing>(ADAPTER, unknownFields) {
    // Builders are not used for this message.
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Unknown fields are compared before the declared fields, so two timers with equal values but
     * different unrecognised bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TimerAction) return false
        if (unknownFields != other.unknownFields) return false
        if (responseBundle != other.responseBundle) return false
        if (isSuccessful != other.isSuccessful) return false
        if (delay != other.delay) return false
        if (url != other.url) return false
        return true
    }

    /**
     * Each field folds in as result * 37 + its hash, in declaration order, starting from the
     * unknownFields hash; an absent bundle contributes 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (responseBundle?.hashCode() ?: 0)
            result = result * 37 + isSuccessful.hashCode()
            result = result * 37 + delay.hashCode()
            result = result * 37 + url.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // The bundle appears only when present, while the three scalars are always listed.
        val result = mutableListOf<String>()
        if (responseBundle != null) result += """responseBundle=$responseBundle"""
        result += """isSuccessful=$isSuccessful"""
        result += """delay=$delay"""
        result += """url=${sanitize(url)}"""
        return result.joinToString(prefix = "TimerAction{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TimerAction> = object : ProtoAdapter<TimerAction>(
            FieldEncoding.LENGTH_DELIMITED,
            TimerAction::class,
            null,
            Syntax.PROTO_3
        ) {
            override fun encodedSize(value: TimerAction): Int {
                var size = value.unknownFields.size
                if (value.responseBundle != null) size += ResponseBundle.ADAPTER.encodedSizeWithTag(1, value.responseBundle)
                if (value.isSuccessful != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.isSuccessful)
                // INT32 is encoded as a plain varint, so a delay of 5 costs 1 + 1 = 2 bytes with
                // its key. Any negative delay is sign-extended to 10 bytes, so a delay of -1 costs
                // 11.
                if (value.delay != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.delay)
                if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.url)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TimerAction) {
                if (value.responseBundle != null) ResponseBundle.ADAPTER.encodeWithTag(writer, 1, value.responseBundle)
                if (value.isSuccessful != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isSuccessful)
                if (value.delay != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.delay)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url)
                writer.writeBytes(value.unknownFields)
            }

            // Tags are written from 4 down to 1 because the reverse writer prepends. The final
            // bytes therefore hold the fields in ascending tag order, followed by the unknown
            // fields, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TimerAction) {
                writer.writeBytes(value.unknownFields)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url)
                if (value.delay != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.delay)
                if (value.isSuccessful != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isSuccessful)
                if (value.responseBundle != null) ResponseBundle.ADAPTER.encodeWithTag(writer, 1, value.responseBundle)
            }

            override fun decode(reader: ProtoReader): TimerAction {
                var responseBundle: ResponseBundle? = null
                var isSuccessful: Boolean = false
                var delay: Int = 0
                var url: String = ""
                // Tags may arrive in any order, and a repeated tag keeps the last value read. Any
                // other tag is collected into the returned unknown field bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> responseBundle = ResponseBundle.ADAPTER.decode(reader)
                        2 -> isSuccessful = ProtoAdapter.BOOL.decode(reader)
                        3 -> delay = ProtoAdapter.INT32.decode(reader)
                        4 -> url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TimerAction(
                    responseBundle = responseBundle,
                    isSuccessful = isSuccessful,
                    delay = delay,
                    url = url,
                    unknownFields = unknownFields
                )
            }

            // Only the nested bundle goes through its own redaction; the flag, delay and URL are
            // copied as they are, and the unknown fields are dropped.
            override fun redact(value: TimerAction): TimerAction = TimerAction(
                responseBundle = value.responseBundle?.let(ResponseBundle.ADAPTER::redact),
                isSuccessful = value.isSuccessful,
                delay = value.delay,
                url = value.url,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
