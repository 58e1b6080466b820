/*
 * Checks ProductKey's Parcel layout. A written key reads back with its bytes, or with null for no
 * bytes. The reader skips entry ids it doesn't know inside the object header, and it rejects an
 * entry whose size runs past the end of the object.
 */
package com.google.android.gms.auth.folsom

import android.os.Parcel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductKeyParcelTest {
    /**
     * Writes the parcel, then rewinds to position 0, because writing leaves the position at the
     * end. It then reads the key through CREATOR, as the platform would.
     */
    private fun readBack(write: (Parcel) -> Unit): ProductKey {
        val parcel = Parcel.obtain()
        write(parcel)
        parcel.setDataPosition(0)
        return ProductKey.CREATOR.createFromParcel(parcel) as ProductKey
    }

    @Test
    fun keyAndBytesRoundTrip() {
        val key = readBack { ProductKey(7, byteArrayOf(1, 2, 3, 4, 5)).writeToParcel(it, 0) }
        assertEquals(7, key.key)
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5), key.keyMaterial)
    }

    @Test
    fun nullBytesComeBackNull() {
        val key = readBack { ProductKey(3, null).writeToParcel(it, 0) }
        assertEquals(3, key.key)
        assertNull(key.keyMaterial)
    }

    @Test
    fun unknownIdIsSkipped() {
        // Hand-built in SafeParcelWriter's layout. A long-form object header keeps its size in the
        // next int. Each short-form entry keeps its size in the high 16 bits and its id in the low
        // 16.
        val key = readBack {
            it.writeInt(0xFFFF0000.toInt() or 0x4F45)
            it.writeInt(20) // three entries: 8 + 4 + 8 bytes
            it.writeInt((4 shl 16) or 9) // id 9, 4 bytes
            it.writeInt(12345)
            it.writeInt((0 shl 16) or 3) // id 3, empty
            it.writeInt((4 shl 16) or 1) // key
            it.writeInt(42)
        }
        // Ids 9 and 3 are stepped over by their sizes, and only the key entry is read.
        assertEquals(42, key.key)
        assertNull(key.keyMaterial)
    }

    @Test
    fun entrySizePastTheEndThrows() {
        val error = assertThrows(RuntimeException::class.java) {
            readBack {
                it.writeInt(0xFFFF0000.toInt() or 0x4F45)
                it.writeInt(8)
                it.writeInt((8 shl 16) or 9) // id 9 claims 8 bytes, 4 more than the object holds
                it.writeInt(0)
                it.writeInt(0)
            }
        }
        // The message shows that the reader's own bound check caught the entry, not some other
        // RuntimeException.
        assertTrue(error.message!!.startsWith("Overread allowed size"))
    }
}
