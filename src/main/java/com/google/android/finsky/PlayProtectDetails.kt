/*
 * Wraps one optional enum value, a PlayProtectState in field 1, as a protobuf message serialized
 * by the companion ADAPTER. Decoding accepts enum numbers that PlayProtectState does not define.
 * Such a number is kept as an unknown field rather than causing a failure, so the next encode
 * writes it back out. Equality and hashing include unknown fields, and redaction drops them.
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

public class PlayProtectDetails : Message<PlayProtectDetails, Nothing> {
    @JvmField
    public final val state: PlayProtectState?

    public constructor(state: PlayProtectState?, unknownFields: ByteString = ByteString.EMPTY) : super(ADAPTER, unknownFields) {
        this.state = state
    }

    // Builders are not generated for this message
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Unknown fields take part in equality, and these include an unrecognized state number.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PlayProtectDetails) return false
        if (unknownFields != other.unknownFields) return false
        if (state != other.state) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + state.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (state != null) result += """state=$state"""
        return result.joinToString(prefix = "PlayProtectDetails{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PlayProtectDetails> = object : ProtoAdapter<PlayProtectDetails>(
            FieldEncoding.LENGTH_DELIMITED, 
            PlayProtectDetails::class, 
            null, 
            Syntax.PROTO_2, 
            null
        ) {
            // An absent state adds nothing. A present one costs a key byte plus the varint of its
            // enum number.
            override fun encodedSize(value: PlayProtectDetails): Int {
                var size = value.unknownFields.size
                size += PlayProtectState.ADAPTER.encodedSizeWithTag(1, value.state)
                return size
            }
            override fun encode(writer: ProtoWriter, value: PlayProtectDetails) {
                PlayProtectState.ADAPTER.encodeWithTag(writer, 1, value.state)
                writer.writeBytes(value.unknownFields)
            }
            override fun encode(writer: ReverseProtoWriter, value: PlayProtectDetails) {
                writer.writeBytes(value.unknownFields)
                PlayProtectState.ADAPTER.encodeWithTag(writer, 1, value.state)
            }
            override fun decode(reader: ProtoReader): PlayProtectDetails {
                var state: PlayProtectState? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // An unrecognized enum number leaves state as it was, which is null unless
                        // an earlier field 1 set it. The raw number is recorded as a varint under
                        // tag 1. Example: if wire value 99 has no matching constant, it decodes to
                        // state = null, and re-encoding writes tag 1 with 99 from unknownFields.
                        1 -> try {
                            state = PlayProtectState.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                var unknownFields = reader.endMessageAndGetUnknownFields(token)
                return PlayProtectDetails(state = state, unknownFields = unknownFields)
            }
            // Keeps state and clears unknown fields, which also discards any unrecognized enum
            // number stored there.
            override fun redact(value: PlayProtectDetails): PlayProtectDetails = PlayProtectDetails(state = value.state, unknownFields = ByteString.EMPTY)
        }
    }

}
