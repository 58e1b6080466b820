/*
 * Models a protobuf message that nests an Action at tag 1 and a DroidGuardMap at tag 20, handing
 * each to that type's own ADAPTER for sizing, encoding and decoding. Either field may be null,
 * meaning absent. Nulls are skipped on encode and stay null on decode when their tag never
 * appears. Other tags are carried through as raw unknown bytes, and equality and hashing cover
 * them too.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class ExtAction(
    val action: Action?,
    val droidGuardMap: DroidGuardMap?,
    unknownFields: ByteString,
) : Message<ExtAction, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExtAction) return false
        if (unknownFields != other.unknownFields) return false
        if (action != other.action) return false
        if (droidGuardMap != other.droidGuardMap) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field contributes 0, so a message with both fields null hashes from its
            // unknown bytes alone.
            result = result * 37 + (action?.hashCode() ?: 0)
            result = result * 37 + (droidGuardMap?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are omitted, so a message with neither field prints ExtAction{}.
        if (action != null) result += """action=$action"""
        if (droidGuardMap != null) result += """droidGuardMap=$droidGuardMap"""
        return result.joinToString(prefix = "ExtAction{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ExtAction> = object : ProtoAdapter<ExtAction>(
            FieldEncoding.LENGTH_DELIMITED,
            ExtAction::class,
            null,
            Syntax.PROTO_3,
        ) {
            override fun encodedSize(value: ExtAction): Int {
                var size = value.unknownFields.size
                if (value.action != null) size += Action.ADAPTER.encodedSizeWithTag(1, value.action)
                // Tag 20 needs a two-byte key because 20 shifted left by 3, plus wire type 2, is
                // 162, which is above 127, whereas tag 1 needs one byte; encodedSizeWithTag counts
                // this along with the length prefix and the nested size.
                if (value.droidGuardMap != null) size += DroidGuardMap.ADAPTER.encodedSizeWithTag(20, value.droidGuardMap)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ExtAction) {
                if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 1, value.action)
                if (value.droidGuardMap != null) DroidGuardMap.ADAPTER.encodeWithTag(writer, 20, value.droidGuardMap)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ExtAction) {
                writer.writeBytes(value.unknownFields)
                // Tag 20 is written before tag 1 because the reverse writer prepends, so the
                // result reads tag 1, tag 20, then unknown bytes.
                if (value.droidGuardMap != null) DroidGuardMap.ADAPTER.encodeWithTag(writer, 20, value.droidGuardMap)
                if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 1, value.action)
            }

            override fun decode(reader: ProtoReader): ExtAction {
                var action: Action? = null
                var droidGuardMap: DroidGuardMap? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> action = Action.ADAPTER.decode(reader)
                        // A second tag-20 record replaces the first DroidGuardMap outright; its
                        // entries are not merged with the earlier one.
                        20 -> droidGuardMap = DroidGuardMap.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ExtAction(action, droidGuardMap, reader.endMessageAndGetUnknownFields(token))
            }

            override fun redact(value: ExtAction): ExtAction = value
        }
    }
}
