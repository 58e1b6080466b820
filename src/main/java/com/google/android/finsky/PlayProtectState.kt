/*
 * Defines a proto2 enum of protection states, with a Wire adapter that converts between the wire
 * numbers 0 through 5 and the constants.
 */
package com.google.android.finsky

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Each constant's value is its wire number, and it must match the case in fromValue below.
 */
enum class PlayProtectState(override val value: Int) : WireEnum {
   PLAY_PROTECT_STATE_UNKNOWN_PHA_STATE(0),
   PLAY_PROTECT_STATE_NONE(1),
   PLAY_PROTECT_STATE_NO_PROBLEMS(2),
   PLAY_PROTECT_STATE_WARNING(3),
   PLAY_PROTECT_STATE_DANGER(4),
   PLAY_PROTECT_STATE_OFF(5);

   companion object {
      /**
       * Built with proto2 syntax, and UNKNOWN_PHA_STATE (value 0) is passed as the identity value.
       */
      @JvmField val ADAPTER: ProtoAdapter<PlayProtectState> = object : EnumAdapter<PlayProtectState>(
         PlayProtectState::class,
         Syntax.PROTO_2,
         PlayProtectState.PLAY_PROTECT_STATE_UNKNOWN_PHA_STATE
      ) {
         // For example, 3 gives PLAY_PROTECT_STATE_WARNING, while any other number, such as 6 or
         // -1, returns null and is left to the base adapter's unknown-value handling.
         override fun fromValue(value: Int): PlayProtectState? = when (value) {
            0 -> PlayProtectState.PLAY_PROTECT_STATE_UNKNOWN_PHA_STATE
            1 -> PlayProtectState.PLAY_PROTECT_STATE_NONE
            2 -> PlayProtectState.PLAY_PROTECT_STATE_NO_PROBLEMS
            3 -> PlayProtectState.PLAY_PROTECT_STATE_WARNING
            4 -> PlayProtectState.PLAY_PROTECT_STATE_DANGER
            5 -> PlayProtectState.PLAY_PROTECT_STATE_OFF
            else -> null
         }
      }
   }
}
