/*
 * Declares a proto2 enum of system-app flags, numbered 0 to 2, with a Wire adapter that turns
 * decoded numbers into these constants.
 */
package com.google.android.finsky

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SystemAppFlag(
  override val value: Int
) : WireEnum {
  SYSTEM_APP_INFO_UNSPECIFIED(0),
  FLAG_SYSTEM(1),
  FLAG_UPDATED_SYSTEM_APP(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SystemAppFlag> = object : EnumAdapter<SystemAppFlag>(
      SystemAppFlag::class,
      Syntax.PROTO_2,
      SYSTEM_APP_INFO_UNSPECIFIED
    ) {
      // Any number other than 0, 1 or 2 maps to null, so the adapter treats it as an unrecognized
      // value.
      override fun fromValue(value: Int): SystemAppFlag? = when (value) {
        0 -> SYSTEM_APP_INFO_UNSPECIFIED
        1 -> FLAG_SYSTEM
        2 -> FLAG_UPDATED_SYSTEM_APP
        else -> null
      }
    }
  }
}
