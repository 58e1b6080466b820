/*
 * Pairs a repeated integer list with two optional nested Action messages and converts the whole to
 * and from protobuf bytes through the companion ADAPTER. The list is written packed under tag 1,
 * and each Action is passed to Action.ADAPTER under tag 2 or 3 only when it is not null. Decoding
 * starts from an empty list and null actions, so a missing tag yields those values. Unrecognized
 * tags are kept in unknownFields for re-encoding.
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
import okio.ByteString

class OptionalAction(
    unknown1: List<Int>,
    @JvmField
    val action1: Action?,
    @JvmField
    val action2: Action?,
    unknownFields: ByteString
) : Message<OptionalAction, Nothing>(ADAPTER, unknownFields) {
    /**
     * The constructor list is copied into an immutable list, so later changes to the caller's
     * list, including the mutable list that decode builds, do not reach this message.
     */
    @field:JvmField
    val unknown1: List<Int> = immutableCopyOf("unknown1", unknown1)

    // Builders are not used for this message
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (unknown1.isNotEmpty()) result += "unknown1=$unknown1"
        if (action1 != null) result += "action1=$action1"
        if (action2 != null) result += "action2=$action2"
        return result.joinToString(prefix = "OptionalAction{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OptionalAction) return false
        if (unknownFields != other.unknownFields) return false
        if (unknown1 != other.unknown1) return false
        if (action1 != other.action1) return false
        if (action2 != other.action2) return false
        return true
    }

    /**
     * A null action contributes 0 to the combination, so a message with both actions absent hashes
     * from its unknown bytes and list alone.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + unknown1.hashCode()
        result = result * 37 + (action1?.hashCode() ?: 0)
        result = result * 37 + (action2?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OptionalAction> = object : ProtoAdapter<OptionalAction>(
            FieldEncoding.LENGTH_DELIMITED,
            OptionalAction::class,
            null,
            Syntax.PROTO_3
        ) {
            override fun encodedSize(value: OptionalAction): Int {
                var result = 0
                // The packed form puts all the integers under one key and length prefix. An empty
                // list adds nothing, and the list [1, 2] costs 1 key byte, 1 length byte and 2
                // value bytes, 4 in total.
                result += ProtoAdapter.INT32.asPacked().encodedSizeWithTag(1, value.unknown1)
                if (value.action1 != null) result += Action.ADAPTER.encodedSizeWithTag(2, value.action1)
                if (value.action2 != null) result += Action.ADAPTER.encodedSizeWithTag(3, value.action2)
                result += value.unknownFields.size
                return result
            }

            override fun encode(writer: ProtoWriter, value: OptionalAction) {
                ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 1, value.unknown1)
                if (value.action1 != null) Action.ADAPTER.encodeWithTag(writer, 2, value.action1)
                if (value.action2 != null) Action.ADAPTER.encodeWithTag(writer, 3, value.action2)
                writer.writeBytes(value.unknownFields)
            }

            // The order mirrors the forward encoder, so the reverse writer produces the same byte
            // sequence.
            override fun encode(writer: ReverseProtoWriter, value: OptionalAction) {
                writer.writeBytes(value.unknownFields)
                if (value.action2 != null) Action.ADAPTER.encodeWithTag(writer, 3, value.action2)
                if (value.action1 != null) Action.ADAPTER.encodeWithTag(writer, 2, value.action1)
                ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 1, value.unknown1)
            }

            override fun decode(reader: ProtoReader): OptionalAction {
                val unknown1 = mutableListOf<Int>()
                var action1: Action? = null
                var action2: Action? = null

                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // Each decoded integer is appended rather than replacing the list, so
                        // elements from several tag-1 occurrences, packed or not, accumulate in
                        // order.
                        1 -> unknown1.add(ProtoAdapter.INT32.decode(reader))
                        // Unlike the list, a repeated Action tag replaces the previous value
                        // instead of merging into it.
                        2 -> action1 = Action.ADAPTER.decode(reader)
                        3 -> action2 = Action.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OptionalAction(
                    unknown1 = unknown1,
                    action1 = action1,
                    action2 = action2,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }


            override fun redact(value: OptionalAction): OptionalAction = value
        }

    }
}
