package com.google.android.finsky

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of test error in a TestErrorResponse (tag 2). Only the zero value is known here; a caller's decode keeps any other number as an unknown
 * field, so it is written back unchanged.
 */
enum class TestErrorType(
    override val value: Int
) : WireEnum {

    TEST_ERROR_TYPE_UNSPECIFIED(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TestErrorType> = object : EnumAdapter<TestErrorType>(
            TestErrorType::class,
            Syntax.PROTO_2,
            TEST_ERROR_TYPE_UNSPECIFIED
        ) {

            override fun fromValue(value: Int): TestErrorType? = TestErrorType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): TestErrorType? = when (value) {
            0 -> TEST_ERROR_TYPE_UNSPECIFIED
            else -> null
        }
    }
}
