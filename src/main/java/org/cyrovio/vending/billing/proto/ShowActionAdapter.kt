/*
 * Converts ShowAction to and from protobuf bytes. screenId is string field 1, and the two Action
 * messages are fields 7 and 8, whose nested bytes are handled by Action.ADAPTER. Any other tag is
 * kept as unknown bytes. encodedSize checks the same conditions as the forward encode, and the
 * reverse encode emits the same fields back to front.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class ShowActionAdapter(type: KClass<ShowAction>) : ProtoAdapter<ShowAction>(
    fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
    type = type,
    typeUrl = null,
    syntax = Syntax.PROTO_3,
) {
    override fun decode(reader: ProtoReader): ShowAction {
        val token = reader.beginMessage()
        // When field 1 is absent, screenId stays the empty string.
        var screen_id = ""
        var action: Action? = null
        var action1: Action? = null
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                1 -> screen_id = STRING.decode(reader)
                // A repeated tag 7 or 8 replaces the earlier action rather than merging with it.
                7 -> action = Action.ADAPTER.decode(reader)
                8 -> action1 = Action.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ShowAction(
            screenId = screen_id,
            action = action,
            action1 = action1,
            unknownFields = reader.endMessageAndGetUnknownFields(token),
        )
    }

    override fun encode(writer: ProtoWriter, value: ShowAction) {
        // An empty screenId is left out entirely, and decoding gives the same empty string back.
        if (value.screenId != "") STRING.encodeWithTag(writer, 1, value.screenId)
        // A null action writes nothing for its tag.
        Action.ADAPTER.encodeWithTag(writer, 7, value.action)
        Action.ADAPTER.encodeWithTag(writer, 8, value.action1)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: ShowAction): Int {
        var size = value.unknownFields.size
        // This must use the same skip conditions as encode, or the predicted size would not match
        // the bytes written.
        if (value.screenId != "") size += STRING.encodedSizeWithTag(1, value.screenId)
        size += Action.ADAPTER.encodedSizeWithTag(7, value.action)
        size += Action.ADAPTER.encodedSizeWithTag(8, value.action1)
        return size
    }

    /**
     * Writing happens in reverse order here, with unknown fields, then 8, then 7, then 1. The
     * final bytes therefore read 1, 7, 8 and unknown, the same as the forward encode.
     */
    override fun encode(writer: ReverseProtoWriter, value: ShowAction) {
        writer.writeBytes(value.unknownFields)
        Action.ADAPTER.encodeWithTag(writer, 8, value.action1)
        Action.ADAPTER.encodeWithTag(writer, 7, value.action)
        if (value.screenId != "") STRING.encodeWithTag(writer, 1, value.screenId)
    }


    override fun redact(value: ShowAction): ShowAction = value
}
