package com.google.android.finsky

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of installer in each package name field of InstallSourceMetaData (tags 1 to 4). Only the zero value is known here; a caller's decode keeps any other number as an unknown
 * field, so it is written back unchanged.
 */
enum class InstallerType(
    override val value: Int
) : WireEnum {

    INSTALLER_TYPE_UNSPECIFIED(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InstallerType> = object : EnumAdapter<InstallerType>(
            InstallerType::class,
            Syntax.PROTO_2,
            INSTALLER_TYPE_UNSPECIFIED
        ) {

            override fun fromValue(value: Int): InstallerType? = InstallerType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): InstallerType? = when (value) {
            0 -> INSTALLER_TYPE_UNSPECIFIED
            else -> null
        }
    }
}
