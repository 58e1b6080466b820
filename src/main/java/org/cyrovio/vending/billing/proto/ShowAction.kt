/*
 * Represents a screen identifier plus two optional Action messages as an immutable Wire protobuf
 * message, with unrecognized fields kept as raw bytes. Bytes are read and written through the
 * companion ADAPTER. equals and hashCode take in the unknown bytes along with screenId and both
 * actions, while toString leaves the unknown bytes out.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ShowAction(
    val screenId: String = "",
    val action: Action? = null,
    val action1: Action? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ShowAction, Nothing>(ADAPTER, unknownFields) {

    // Builders are not supported for this message
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun hashCode(): Int {
        var result = hashCode
        // The hash is cached in the inherited hashCode field and combined with a multiplier of 37
        // in declaration order; a result of 0 cannot be told apart from not yet computed, so it is
        // then recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + screenId.hashCode()
            result = result * 37 + (action?.hashCode() ?: 0)
            result = result * 37 + (action1?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // screenId is always printed, even when empty, after passing through sanitize; the actions
        // are printed only when non-null.
        result += """screenId=${sanitize(screenId)}"""
        if (action != null) result += """action=$action"""
        if (action1 != null) result += """action1=$action1"""
        return result.joinToString(prefix = "ShowAction{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShowAction) return false
        if (unknownFields != other.unknownFields) return false
        if (screenId != other.screenId) return false
        // Both action comparisons use Action's own equals, and two nulls count as equal.
        if (action != other.action) return false
        if (action1 != other.action1) return false
        return true
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ShowAction> = ShowActionAdapter(ShowAction::class)
    }
}
