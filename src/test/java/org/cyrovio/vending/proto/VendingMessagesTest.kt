/*
 * Checks that enterprise policy messages round-trip with a list of apps, an enum and unknown
 * bytes. It also checks that a delivery status number the enum lacks survives decoding and
 * re-encoding.
 */
package org.cyrovio.vending.proto

import okio.ByteString.Companion.decodeHex
import org.cyrovio.vending.delivery.proto.DeliveryResponse
import org.cyrovio.vending.enterprise.proto.App
import org.cyrovio.vending.enterprise.proto.AppInstallPolicy
import org.cyrovio.vending.enterprise.proto.EnterpriseClientPolicyResponse
import org.cyrovio.vending.enterprise.proto.EnterprisePolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class VendingMessagesTest {
    @Test
    fun enterprisePolicyRoundTripsWithAppsAndPolicies() {
        val unknown = "f80107".decodeHex()
        // The first app sets every field, including an empty string, plus unknown bytes. The
        // second leaves its optional fields null, so both present and absent fields must compare
        // equal after decoding.
        val message = EnterpriseClientPolicyResponse(
            EnterprisePolicy(
                listOf(
                    App("com.example.one", AppInstallPolicy.MANDATORY, "", 1, unknown),
                    App("com.example.two", AppInstallPolicy.OPTIONAL, null, null),
                )
            ),
            unknown
        )
        val decoded = EnterpriseClientPolicyResponse.ADAPTER.decode(message.encode())
        assertEquals(message, decoded)
        assertEquals(AppInstallPolicy.MANDATORY, decoded.policy!!.apps[0].policy)
        assertEquals(unknown, decoded.policy!!.apps[0].unknownFields)
    }

    @Test
    fun unknownDeliveryStatusIsKeptAndWrittenBack() {
        val bytes = "0805".decodeHex() // tag 1, status 5
        val decoded = DeliveryResponse.ADAPTER.decode(bytes)
        // DeliveryStatus knows only 0, so 5 maps to no constant: the field reads null and the
        // number is kept among the unknown fields.
        assertNull(decoded.status)
        // Re-encoding writes those kept bytes back, which reproduces the input exactly.
        assertEquals(bytes, decoded.encodeByteString())
    }
}
