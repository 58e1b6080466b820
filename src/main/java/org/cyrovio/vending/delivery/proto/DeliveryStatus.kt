package org.cyrovio.vending.delivery.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Status of a DeliveryResponse (tag 1). Only the zero value is known here; a caller's decode keeps any other number as an unknown
 * field, so it is written back unchanged.
 */
enum class DeliveryStatus(
    override val value: Int
) : WireEnum {

    DELIVERY_STATUS_UNSPECIFIED(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeliveryStatus> = object : EnumAdapter<DeliveryStatus>(
            DeliveryStatus::class,
            Syntax.PROTO_2,
            DELIVERY_STATUS_UNSPECIFIED
        ) {

            override fun fromValue(value: Int): DeliveryStatus? = DeliveryStatus.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): DeliveryStatus? = when (value) {
            0 -> DELIVERY_STATUS_UNSPECIFIED
            else -> null
        }
    }
}
