/*
 * Models a message with several optional nested actions, a raw action-context byte string and an
 * extension message under a very large tag, and serializes it through the companion ADAPTER.
 * Nested messages default to null and the context defaults to empty bytes, and these defaults are
 * left out of the encoding. Decoding collects tags into locals and keeps unrecognized ones as raw
 * bytes before it builds the instance. The size, forward-encode and reverse-encode paths must list
 * the same fields and skip the same defaults, so that the computed sizes match the bytes written.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Nothing in this class requires exactly one nested action. Any combination, including none,
 * encodes and decodes.
 */
class Action(
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.TimerAction#ADAPTER",
    )
    @JvmField
    val timerAction: TimerAction? = null,
    @field:WireField(
        tag = 4,
        adapter = "org.cyrovio.vending.billing.proto.ShowAction#ADAPTER",
    )
    @JvmField
    val showAction: ShowAction? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    )
    @JvmField
    val actionContext: ByteString = ByteString.EMPTY,
    @field:WireField(
        tag = 8,
        adapter = "org.cyrovio.vending.billing.proto.NavigateToPage#ADAPTER",
    )
    @JvmField
    val navigateToPage: NavigateToPage? = null,
    @field:WireField(
        tag = 10,
        adapter = "org.cyrovio.vending.billing.proto.ViewClickAction#ADAPTER",
    )
    @JvmField
    val viewClickAction: ViewClickAction? = null,
    @field:WireField(
        tag = 19,
        adapter = "org.cyrovio.vending.billing.proto.OptionalAction#ADAPTER",
    )
    @JvmField
    val optionalAction: OptionalAction? = null,
    @field:WireField(
        tag = 148814548,
        adapter = "org.cyrovio.vending.billing.proto.ActionExt#ADAPTER",
    )
    @JvmField
    val actionExt: ActionExt? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Action, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; build instances with the constructor instead.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a compatibility build. See https://square.github.io/wire/wire_compiler/#runtime-library-compatibility")

    /**
     * ByteString compares by content, so actionContext equality depends on its bytes, and unknown
     * bytes are checked before any known field.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Action) return false
        if (unknownFields != other.unknownFields) return false
        if (timerAction != other.timerAction) return false
        if (showAction != other.showAction) return false
        if (actionContext != other.actionContext) return false
        if (navigateToPage != other.navigateToPage) return false
        if (viewClickAction != other.viewClickAction) return false
        if (optionalAction != other.optionalAction) return false
        if (actionExt != other.actionExt) return false
        return true
    }

    /**
     * Cached in the same way as the other messages: 0 marks an uncomputed hash. Each of the seven
     * fields is folded in with multiplier 37 after the unknown bytes.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (timerAction?.hashCode() ?: 0)
            result = result * 37 + (showAction?.hashCode() ?: 0)
            result = result * 37 + actionContext.hashCode()
            result = result * 37 + (navigateToPage?.hashCode() ?: 0)
            result = result * 37 + (viewClickAction?.hashCode() ?: 0)
            result = result * 37 + (optionalAction?.hashCode() ?: 0)
            result = result * 37 + (actionExt?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (timerAction != null) result += """timerAction=$timerAction"""
        if (showAction != null) result += """showAction=$showAction"""
        // The context is printed even when empty, so an Action with nothing set still prints one
        // entry, for actionContext.
        result += """actionContext=$actionContext"""
        if (navigateToPage != null) result += """navigateToPage=$navigateToPage"""
        if (viewClickAction != null) result += """viewClickAction=$viewClickAction"""
        if (optionalAction != null) result += """optionalAction=$optionalAction"""
        if (actionExt != null) result += """actionExt=$actionExt"""
        return result.joinToString(prefix = "Action{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Action> = object : ProtoAdapter<Action>(
            FieldEncoding.LENGTH_DELIMITED,
            Action::class,
            null,
            Syntax.PROTO_3,
            null
        ) {
            // Mirrors encode: a null message adds 0 and an empty actionContext is skipped. The key
            // for tag 148814548 alone takes 5 bytes, because 148814548 shl 3 or 2 = 1190516386
            // needs five 7-bit varint groups. Tags 3 through 10 need 1 key byte and tag 19 needs 2
            // (19 shl 3 or 2 = 154).
            override fun encodedSize(value: Action): Int {
                var size = value.unknownFields.size
                size += TimerAction.ADAPTER.encodedSizeWithTag(3, value.timerAction)
                size += ShowAction.ADAPTER.encodedSizeWithTag(4, value.showAction)
                // Comparing with ByteString.EMPTY checks content, so any zero-length context is
                // treated as absent.
                if (value.actionContext != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(
                    7,
                    value.actionContext
                )
                size += NavigateToPage.ADAPTER.encodedSizeWithTag(8, value.navigateToPage)
                size += ViewClickAction.ADAPTER.encodedSizeWithTag(10, value.viewClickAction)
                size += OptionalAction.ADAPTER.encodedSizeWithTag(19, value.optionalAction)
                size += ActionExt.ADAPTER.encodedSizeWithTag(148814548, value.actionExt)
                return size
            }

            // Fields go out in ascending tag order, and the unknown bytes are appended after all
            // known ones.
            override fun encode(writer: ProtoWriter, value: Action) {
                TimerAction.ADAPTER.encodeWithTag(writer, 3, value.timerAction)
                ShowAction.ADAPTER.encodeWithTag(writer, 4, value.showAction)
                // Uses the same empty check as encodedSize. If the two differed, the length prefix
                // written for an enclosing message would not match the bytes that follow it.
                if (value.actionContext != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(
                    writer,
                    7,
                    value.actionContext
                )
                NavigateToPage.ADAPTER.encodeWithTag(writer, 8, value.navigateToPage)
                ViewClickAction.ADAPTER.encodeWithTag(writer, 10, value.viewClickAction)
                OptionalAction.ADAPTER.encodeWithTag(writer, 19, value.optionalAction)
                ActionExt.ADAPTER.encodeWithTag(writer, 148814548, value.actionExt)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter prepends, so the forward steps run backwards here and the
            // finished buffer ends up in the same ascending order.
            override fun encode(writer: ReverseProtoWriter, value: Action) {
                writer.writeBytes(value.unknownFields)
                ActionExt.ADAPTER.encodeWithTag(writer, 148814548, value.actionExt)
                OptionalAction.ADAPTER.encodeWithTag(writer, 19, value.optionalAction)
                ViewClickAction.ADAPTER.encodeWithTag(writer, 10, value.viewClickAction)
                NavigateToPage.ADAPTER.encodeWithTag(writer, 8, value.navigateToPage)
                if (value.actionContext != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(
                    writer,
                    7,
                    value.actionContext
                )
                ShowAction.ADAPTER.encodeWithTag(writer, 4, value.showAction)
                TimerAction.ADAPTER.encodeWithTag(writer, 3, value.timerAction)
            }

            // A repeated tag overwrites the earlier value, so the last occurrence wins. Tags
            // outside the seven known ones go to readUnknownField, and forEachTag returns those
            // bytes as unknownFields so that they survive a re-encode.
            override fun decode(reader: ProtoReader): Action {
                var timerAction: TimerAction? = null
                var showAction: ShowAction? = null
                var actionContext: ByteString = ByteString.EMPTY
                var navigateToPage: NavigateToPage? = null
                var viewClickAction: ViewClickAction? = null
                var optionalAction: OptionalAction? = null
                var actionExt: ActionExt? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        3 -> timerAction = TimerAction.ADAPTER.decode(reader)
                        4 -> showAction = ShowAction.ADAPTER.decode(reader)
                        7 -> actionContext = ProtoAdapter.BYTES.decode(reader)
                        8 -> navigateToPage = NavigateToPage.ADAPTER.decode(reader)
                        10 -> viewClickAction = ViewClickAction.ADAPTER.decode(reader)
                        19 -> optionalAction = OptionalAction.ADAPTER.decode(reader)
                        // The extension tag is matched like any other field number; only its key
                        // length differs from the small tags.
                        148814548 -> actionExt = ActionExt.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Action(
                    timerAction = timerAction,
                    showAction = showAction,
                    actionContext = actionContext,
                    navigateToPage = navigateToPage,
                    viewClickAction = viewClickAction,
                    optionalAction = optionalAction,
                    actionExt = actionExt,
                    unknownFields = unknownFields
                )
            }

            // Nested actions are redacted recursively and unknown bytes are dropped, while
            // actionContext is copied as it is.
            override fun redact(value: Action): Action = Action(
                timerAction = value.timerAction?.let(TimerAction.ADAPTER::redact),
                showAction = value.showAction?.let(ShowAction.ADAPTER::redact),
                actionContext = value.actionContext,
                navigateToPage = value.navigateToPage?.let(NavigateToPage.ADAPTER::redact),
                viewClickAction = value.viewClickAction?.let(ViewClickAction.ADAPTER::redact),
                optionalAction = value.optionalAction?.let(OptionalAction.ADAPTER::redact),
                actionExt = value.actionExt?.let(ActionExt.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
