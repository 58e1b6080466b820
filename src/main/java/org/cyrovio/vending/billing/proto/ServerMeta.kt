/*
 * Holds an optional server latency in milliseconds as an immutable Wire protobuf message, keeping
 * any unrecognized fields as raw bytes so they survive re-encoding. Reading and writing bytes go
 * through the companion ADAPTER. Equality and hashing cover both the latency and those unknown
 * bytes, while toString shows only the latency.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * Metadata of the server
 */
class ServerMeta(
    val latencyMillis: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ServerMeta, Nothing>(ADAPTER, unknownFields) {

    // Builders are not supported for this message
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ServerMeta) return false
        if (unknownFields != other.unknownFields) return false
        return latencyMillis == other.latencyMillis
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The hash is cached in the inherited hashCode field, but a computed value of 0 looks the
        // same as not yet computed, so it is recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (latencyMillis?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (latencyMillis != null) result += """latencyMillis=$latencyMillis"""
        return result.joinToString(prefix = "ServerMeta{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ServerMeta> = ServerMetaAdapter(ServerMeta::class)
    }
}
