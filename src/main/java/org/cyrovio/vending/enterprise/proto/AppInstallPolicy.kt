/*
 * Declares a proto3 enum of app install policies, with a Wire adapter that maps wire integers to
 * its three constants.
 */
package org.cyrovio.vending.enterprise.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AppInstallPolicy(
    override val value: Int
) : WireEnum {
    /**
     * Zero is the proto3 default, and the adapter is given UNKNOWN as its identity value.
     */
    UNKNOWN(0),
    OPTIONAL(1),
    MANDATORY(3);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AppInstallPolicy> = object : EnumAdapter<AppInstallPolicy>(
            AppInstallPolicy::class,
            Syntax.PROTO_3,
            UNKNOWN
        ) {
            // Returns null for 2 or any other unlisted number.
            override fun fromValue(value: Int): AppInstallPolicy? = when (value) {
                0 -> UNKNOWN
                1 -> OPTIONAL
                3 -> MANDATORY
                else -> null
            }
        }
    }
}
