/*
 * Holds three optional parts, an integrity wrapper, a client key and a Timestamp named
 * lastManualSoftRefreshTime, as an immutable proto2 message that its companion ADAPTER serializes
 * and parses. Tags 1 to 3 must match across encodedSize, both encode overloads and decode.
 * Unrecognized fields survive a decode/encode round trip in unknownFields and count in equals and
 * hashCode, but not in toString or redact.
 */
package com.google.android.finsky

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString
import org.cyrovio.vending.proto.Timestamp

/**
 * All parameters are optional, so AuthTokenWrapper() is valid and encodes to no bytes.
 */
class AuthTokenWrapper(
    val deviceIntegrityWrapper: DeviceIntegrityWrapper? = null,
    val clientKey: ClientKey? = null,
    val lastManualSoftRefreshTime: Timestamp? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AuthTokenWrapper, Nothing>(ADAPTER, unknownFields) {
    // This message has no builder.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Equality needs matching unknown bytes and matching values for all three fields, checked in
     * that order and stopping at the first difference.
     */
    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is AuthTokenWrapper -> false
        unknownFields != other.unknownFields -> false
        deviceIntegrityWrapper != other.deviceIntegrityWrapper -> false
        clientKey != other.clientKey -> false
        lastManualSoftRefreshTime != other.lastManualSoftRefreshTime -> false
        else -> true
    }

    /**
     * The inherited hashCode field caches the result, with 0 meaning not computed. Example: with
     * only clientKey set, hash k, and unknown hash h, the result is h·37^3 + k·37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (deviceIntegrityWrapper?.hashCode() ?: 0)
            result = result * 37 + (clientKey?.hashCode() ?: 0)
            result = result * 37 + (lastManualSoftRefreshTime?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, in tag order, each through its own toString; unknown fields
     * are never shown.
     */
    override fun toString() = buildList(3) {
        deviceIntegrityWrapper?.let { add("deviceIntegrityWrapper=$it") }
        clientKey?.let { add("clientKey=$it") }
        lastManualSoftRefreshTime?.let { add("lastManualSoftRefreshTime=$it") }
    }.joinToString(prefix = "AuthTokenWrapper{", separator = ", ", postfix = "}")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<com.google.android.finsky.AuthTokenWrapper> = object :
            ProtoAdapter<com.google.android.finsky.AuthTokenWrapper>(
                FieldEncoding.LENGTH_DELIMITED, 
                com.google.android.finsky.AuthTokenWrapper::class, 
                null, 
                Syntax.PROTO_2,
                null
            ) {
            // A null field adds nothing; the Timestamp at tag 3 is sized like any other nested
            // message, as key, length prefix and body.
            override fun encodedSize(value: com.google.android.finsky.AuthTokenWrapper): Int {
                var size = value.unknownFields.size
                size += DeviceIntegrityWrapper.ADAPTER.encodedSizeWithTag(1, value.deviceIntegrityWrapper)
                size += ClientKey.ADAPTER.encodedSizeWithTag(2, value.clientKey)
                size += Timestamp.ADAPTER.encodedSizeWithTag(3, value.lastManualSoftRefreshTime)
                return size
            }

            // Writes tags 1, 2 and 3 in order, skipping nulls, then the preserved unknown bytes.
            override fun encode(writer: com.squareup.wire.ProtoWriter, value: com.google.android.finsky.AuthTokenWrapper) {
                DeviceIntegrityWrapper.ADAPTER.encodeWithTag(writer, 1, value.deviceIntegrityWrapper)
                ClientKey.ADAPTER.encodeWithTag(writer, 2, value.clientKey)
                Timestamp.ADAPTER.encodeWithTag(writer, 3, value.lastManualSoftRefreshTime)
                writer.writeBytes(value.unknownFields)
            }

            // The reversed order here yields the same byte layout as the forward encode because
            // ReverseProtoWriter fills its output from the end.
            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: com.google.android.finsky.AuthTokenWrapper) {
                writer.writeBytes(value.unknownFields)
                Timestamp.ADAPTER.encodeWithTag(writer, 3, value.lastManualSoftRefreshTime)
                ClientKey.ADAPTER.encodeWithTag(writer, 2, value.clientKey)
                DeviceIntegrityWrapper.ADAPTER.encodeWithTag(writer, 1, value.deviceIntegrityWrapper)
            }

            override fun decode(reader: com.squareup.wire.ProtoReader): com.google.android.finsky.AuthTokenWrapper {
                var deviceIntegrityWrapper: DeviceIntegrityWrapper? = null
                var clientKey: ClientKey? = null
                var lastManualSoftRefreshTime: Timestamp? = null
                // Unknown tags are collected into the returned ByteString; a repeated known tag
                // keeps only its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> deviceIntegrityWrapper = DeviceIntegrityWrapper.ADAPTER.decode(reader)
                        2 -> clientKey = ClientKey.ADAPTER.decode(reader)
                        3 -> lastManualSoftRefreshTime = Timestamp.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return com.google.android.finsky.AuthTokenWrapper(
                    deviceIntegrityWrapper = deviceIntegrityWrapper,
                    clientKey = clientKey,
                    lastManualSoftRefreshTime = lastManualSoftRefreshTime,
                    unknownFields = unknownFields
                )
            }

            // Nested messages, the Timestamp included, are redacted by their own adapters, and
            // unknown bytes are cleared.
            override fun redact(value: com.google.android.finsky.AuthTokenWrapper): com.google.android.finsky.AuthTokenWrapper = 
                com.google.android.finsky.AuthTokenWrapper(
                    deviceIntegrityWrapper = value.deviceIntegrityWrapper?.let(DeviceIntegrityWrapper.ADAPTER::redact),
                    clientKey = value.clientKey?.let(ClientKey.ADAPTER::redact),
                    lastManualSoftRefreshTime = value.lastManualSoftRefreshTime?.let(Timestamp.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
        }
    }
}
