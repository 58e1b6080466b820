package com.google.android.finsky

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * How the token of an IntegrityRequest is compressed (tag 4). Only the zero value is known here; a caller's decode keeps any other number as an unknown
 * field, so it is written back unchanged.
 */
enum class CompressType(
    override val value: Int
) : WireEnum {

    COMPRESS_TYPE_UNSPECIFIED(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CompressType> = object : EnumAdapter<CompressType>(
            CompressType::class,
            Syntax.PROTO_2,
            COMPRESS_TYPE_UNSPECIFIED
        ) {

            override fun fromValue(value: Int): CompressType? = CompressType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): CompressType? = when (value) {
            0 -> COMPRESS_TYPE_UNSPECIFIED
            else -> null
        }
    }
}
