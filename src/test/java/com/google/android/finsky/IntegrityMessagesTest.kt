/*
 * Round-trips the integrity messages through their Wire adapters. It checks that nested messages,
 * repeated and enum fields, map values and unknown bytes survive, and that absent fields cost no
 * bytes. It also checks that an enum number the type lacks is kept rather than dropped, and that
 * input cut short fails.
 */
package com.google.android.finsky

import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.IOException

class IntegrityMessagesTest {
    private val unknown = "f80107".decodeHex() // tag 31, varint 7

    /**
     * Fills every field of ClientKeyExtend and puts the same unknown bytes both on it and on its
     * nested InstallSourceMetaData, so a test can check that each level keeps its own.
     */
    private fun clientKey() = ClientKeyExtend(
        optPackageName = "com.example.app",
        versionCode = 42,
        certificateSha256Hashes = listOf("aGFzaDE", "aGFzaDI"),
        cloudProjectNumber = 123456789012L,
        keySetHandle = "keys".encodeUtf8(),
        installSourceMetaData = InstallSourceMetaData(
            InstallerType.INSTALLER_TYPE_UNSPECIFIED, null, null, null,
            listOf(SystemAppFlag.FLAG_SYSTEM, SystemAppFlag.FLAG_UPDATED_SYSTEM_APP),
            PackageSourceType.PACKAGE_SOURCE_STORE, unknown
        ),
        unknownFields = unknown,
    )

    @Test
    fun clientKeyRoundTripsWithNestedMetaData() {
        val message = clientKey()
        // Encodes to a byte array and decodes it back; equality covers every field and the unknown
        // bytes.
        val decoded = ClientKeyExtend.ADAPTER.decode(ClientKeyExtend.ADAPTER.encode(message))
        assertEquals(message, decoded)
        assertEquals(listOf("aGFzaDE", "aGFzaDI"), decoded.certificateSha256Hashes)
        assertEquals(unknown, decoded.unknownFields)
        assertEquals(unknown, decoded.installSourceMetaData!!.unknownFields)
        assertEquals(
            listOf(SystemAppFlag.FLAG_SYSTEM, SystemAppFlag.FLAG_UPDATED_SYSTEM_APP),
            decoded.installSourceMetaData!!.appFlags
        )
    }

    @Test
    fun absentOptionalFieldsWriteNoBytes() {
        // Optional fields left null and an empty repeated list write no tag at all, so both
        // messages encode to zero bytes.
        assertEquals(0, ClientKeyExtend.ADAPTER.encode(ClientKeyExtend()).size)
        assertEquals(0, InstallSourceMetaData(null, null, null, null, emptyList(), null).encodeByteString().size)
    }

    @Test
    fun unknownEnumNumberIsKeptAsUnknownField() {
        // Tag 1 with number 9 and tag 6 with number 2: InstallerType has no 9.
        val bytes = "08093002".decodeHex()
        // Tag 1 carries 9, which InstallerType lacks, so the adapter keeps that tag's two bytes as
        // unknown while tag 6 decodes normally.
        val decoded = InstallSourceMetaData.ADAPTER.decode(bytes)
        assertNull(decoded.initiatingPackageName)
        assertEquals(PackageSourceType.PACKAGE_SOURCE_LOCAL_FILE, decoded.packageSourceType)
        assertEquals("0809".decodeHex(), decoded.unknownFields)
        // Four bytes in and four out: the kept unknown pair plus the re-encoded tag 6.
        assertEquals(bytes.size, decoded.encodeByteString().size)
    }

    @Test
    fun truncatedInputThrows() {
        val bytes = ClientKeyExtend.ADAPTER.encode(clientKey())
        assertThrows(IOException::class.java) {
            // Cutting off the tail leaves the input ending inside a field, so decode throws
            // IOException rather than returning a partial message.
            ClientKeyExtend.ADAPTER.decode(bytes.copyOf(bytes.size - 5)) // cuts into installSourceMetaData
        }
    }

    @Test
    fun tokenTimeMapRoundTrips() {
        // One map value has empty unknown bytes and one has unknown bytes, so both cases are
        // checked inside map values.
        val message = IntegrityTokenTimeMap(
            mapOf("warmUp" to TokenTime(1L, null, ByteString.EMPTY), "request" to TokenTime(2L, null, unknown)),
            unknown
        )
        assertEquals(message, IntegrityTokenTimeMap.ADAPTER.decode(message.encode()))
    }
}
