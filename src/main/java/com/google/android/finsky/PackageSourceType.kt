/*
 * Declares the proto2 enum of package source kinds, each tied to its wire number, and a Wire
 * adapter that decodes numbers through fromValue so reads and writes use the same mapping.
 */
package com.google.android.finsky

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PackageSourceType(
    override val value: Int
) : WireEnum {

    PACKAGE_SOURCE_UNSPECIFIED(0),

    PACKAGE_SOURCE_STORE(1),

    PACKAGE_SOURCE_LOCAL_FILE(2),

    PACKAGE_SOURCE_DOWNLOADED_FILE(3),

    PACKAGE_SOURCE_OTHER(4);

    companion object {
        /**
         * The adapter passes PACKAGE_SOURCE_UNSPECIFIED as its identity value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PackageSourceType> = object : EnumAdapter<PackageSourceType>(
            PackageSourceType::class,
            Syntax.PROTO_2,
            PACKAGE_SOURCE_UNSPECIFIED
        ) {

            override fun fromValue(value: Int): PackageSourceType? = PackageSourceType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): PackageSourceType? = when (value) {
            0 -> PACKAGE_SOURCE_UNSPECIFIED
            1 -> PACKAGE_SOURCE_STORE
            2 -> PACKAGE_SOURCE_LOCAL_FILE
            3 -> PACKAGE_SOURCE_DOWNLOADED_FILE
            4 -> PACKAGE_SOURCE_OTHER
            else -> null
        }
    }
}
