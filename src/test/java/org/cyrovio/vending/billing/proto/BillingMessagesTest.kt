/*
 * Round-trips an AcquireResponse with a map, nested messages and unknown bytes through its
 * adapter, and checks that proto3 default values encode to nothing.
 */
package org.cyrovio.vending.billing.proto

import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test

class BillingMessagesTest {
    @Test
    fun acquireResponseRoundTripsWithMapAndNestedMessages() {
        val unknown = "f80107".decodeHex()
        // One item carries unknown bytes and the other is all defaults. The same PurchaseItem is
        // used in two places in the tree, so both nested paths are checked.
        val item = PurchaseItem(listOf(PurchaseItemData(unknownFields = unknown), PurchaseItemData()))
        val message = AcquireResponse(
            screen = mapOf("title" to "Buy", "price" to "1.00"),
            acquireResult = AcquireResult(
                purchaseItem = listOf(item),
                ownedPurchase = OwnedPurchase(listOf(item), unknown),
                signature = "sig",
            ),
            serverContextToken = "context".encodeUtf8(),
            action = Action(actionContext = "ctx".encodeUtf8()),
            needClear = true,
            unknownFields = unknown,
        )
        // Equality covers the whole tree, including the unknown bytes at each level.
        val decoded = AcquireResponse.ADAPTER.decode(message.encode())
        assertEquals(message, decoded)
        assertEquals(mapOf("title" to "Buy", "price" to "1.00"), decoded.screen)
        assertEquals(unknown, decoded.unknownFields)
    }

    @Test
    fun proto3DefaultsWriteNoBytes() {
        // An empty map, empty bytes and false are proto3 defaults, which write no tag, so the
        // message is zero bytes long.
        val empty = AcquireResponse(emptyMap(), serverContextToken = okio.ByteString.EMPTY, needClear = false)
        assertEquals(0, empty.encode().size)
    }
}
