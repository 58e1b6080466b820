package com.google.android.finsky

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AdviceType(
  override val value: Int,
) : WireEnum {
  /**
   * This constant is also passed to the adapter below as its default value.
   */
  DEVICE_INTEGRITY_ADVICE_UNSPECIFIED(0),
  /**
   * Recommend user to restore a factory ROM.
   */
  RESTORE_TO_FACTORY_ROM(1),
  /**
   * Recommend user to lock their bootloader.
   */
  LOCK_BOOTLOADER(2),
  /**
   * Recommend user to reboot their device.
   */
  REBOOT_DEVICE(3),
  GENERIC_NON_ACTIONABLE_ADVICE(4),
  INSTALL_SYSTEM_UPDATE(5);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AdviceType> = object : EnumAdapter<AdviceType>(
      AdviceType::class,
      Syntax.PROTO_2,
      DEVICE_INTEGRITY_ADVICE_UNSPECIFIED
    ) {
      // Each new constant needs its own branch in fromValue. Without one, its number maps to null
      // and is not recognised.
      override fun fromValue(`value`: Int): AdviceType? = AdviceType.fromValue(value)
    }

    /**
     * Returns the `AdviceType` with the given [value], or null if no such constant is defined.
     */
    fun fromValue(`value`: Int): AdviceType? = when (value) {
      0 -> DEVICE_INTEGRITY_ADVICE_UNSPECIFIED
      1 -> RESTORE_TO_FACTORY_ROM
      2 -> LOCK_BOOTLOADER
      3 -> REBOOT_DEVICE
      4 -> GENERIC_NON_ACTIONABLE_ADVICE
      5 -> INSTALL_SYSTEM_UPDATE
      else -> null
    }
  }
}
