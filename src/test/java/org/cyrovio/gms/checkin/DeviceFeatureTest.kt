/*
 * Round-trips a DeviceFeature with a name, a value and unknown bytes through its adapter, and
 * checks that all three come back unchanged.
 */
package org.cyrovio.gms.checkin

import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Test

class DeviceFeatureTest {
    @Test
    fun roundTripKeepsFieldsAndUnknownFields() {
        // Tag 9, varint 7: a field this message doesn't know.
        val feature = DeviceFeature("android.hardware.wifi", 3, "4807".decodeHex())
        // Decodes the encoder's own output, so equality also covers the unknown tag.
        val decoded = DeviceFeature.ADAPTER.decode(DeviceFeature.ADAPTER.encode(feature))
        assertEquals(feature, decoded)
        assertEquals("android.hardware.wifi", decoded.name)
        assertEquals(3, decoded.value_)
        assertEquals("4807".decodeHex(), decoded.unknownFields)
    }
}
