/*
 * Defines the proto3 message returned for an acquire call. It holds a string-to-string screen map
 * (tag 1), an optional AcquireResult (tag 3), a serverContextToken byte string (tag 4), an
 * optional Action (tag 8) and a needClear flag (tag 11). The companion ADAPTER holds a lazily
 * built map adapter for the screen field and sends the nested messages to their own adapters.
 * Values equal to the defaults are left out on encode and filled back in on decode, so an empty
 * map, empty bytes or false cannot be told apart from absent. The field tags are not consecutive,
 * and any other tags are kept as unknown fields.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * screen is taken as a plain constructor parameter rather than a val, so that the class property
 * below can store it through immutableCopyOf.
 */
class AcquireResponse(
    screen: Map<String, String>,
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.AcquireResult#ADAPTER",
    )
    @JvmField
    val acquireResult: AcquireResult? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    )
    @JvmField
    val serverContextToken: ByteString,
    @field:WireField(
        tag = 8,
        adapter = "org.cyrovio.vending.billing.proto.Action#ADAPTER",
    )
    @JvmField
    val action: Action? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    val needClear: Boolean,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AcquireResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * The map field is declared in the class body so that its WireField annotation, with separate
     * key and value adapters, sits on the stored field.
     */
    @field:WireField(
        tag = 1,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    /**
     * The name "screen" is the label immutableCopyOf receives.
     */
    @JvmField
    val screen: Map<String, String> = immutableCopyOf("screen", screen)

    /**
     * Without a builder, changing a field means building a new AcquireResponse from all of its
     * values.
     */
    override fun newBuilder(): Nothing = throw AssertionError()
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AcquireResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (screen != other.screen) return false
        if (acquireResult != other.acquireResult) return false
        if (serverContextToken != other.serverContextToken) return false
        if (action != other.action) return false
        if (needClear != other.needClear) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The map hashes by its entries. The running result is multiplied by 37 before each
            // field is added, so the order of the fields affects the final hash.
            result = result * 37 + screen.hashCode()
            result = result * 37 + (acquireResult?.hashCode() ?: 0)
            result = result * 37 + serverContextToken.hashCode()
            result = result * 37 + (action?.hashCode() ?: 0)
            result = result * 37 + needClear.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty map and null messages are left out, but serverContextToken and needClear are
        // always printed, even when empty or false.
        if (screen.isNotEmpty()) result += """screen=$screen"""
        if (acquireResult != null) result += """acquireResult=$acquireResult"""
        result += """serverContextToken=$serverContextToken"""
        if (action != null) result += """action=$action"""
        result += """needClear=$needClear"""
        return result.joinToString(prefix = "AcquireResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AcquireResponse> = object : ProtoAdapter<AcquireResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            AcquireResponse::class,
            null,
            Syntax.PROTO_3,
            null,
        ) {
            // The map adapter is created on first use and then reused for every size, encode and
            // decode call on this ADAPTER.
            private val screenAdapter by lazy {
                ProtoAdapter.newMapAdapter(
                    ProtoAdapter.STRING, ProtoAdapter.STRING,
                )
            }

            override fun encodedSize(value: AcquireResponse): Int {
                var size = value.unknownFields.size
                // The map is sized without a presence check; an empty map adds nothing, because
                // each entry is encoded as its own tag-1 record.
                size += screenAdapter.encodedSizeWithTag(1, value.screen)
                if (value.acquireResult != null) size += AcquireResult.ADAPTER.encodedSizeWithTag(3, value.acquireResult)
                // An empty ByteString is treated as absent, which matches the ByteString.EMPTY
                // default in decode.
                if (value.serverContextToken != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.serverContextToken)
                if (value.action != null) size += Action.ADAPTER.encodedSizeWithTag(8, value.action)
                // A true needClear costs 2 bytes: one key byte for tag 11 (11 shifted left by 3
                // gives 88, which fits in one varint byte) and one value byte. A false value costs
                // 0.
                if (value.needClear != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.needClear)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AcquireResponse) {
                screenAdapter.encodeWithTag(writer, 1, value.screen)
                if (value.acquireResult != null) AcquireResult.ADAPTER.encodeWithTag(writer, 3, value.acquireResult)
                if (value.serverContextToken != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.serverContextToken)
                if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 8, value.action)
                if (value.needClear != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.needClear)
                writer.writeBytes(value.unknownFields)
            }

            // The fields are written in descending tag order, with unknown fields first and the
            // screen map last, so that the reversed output ends up in ascending order.
            override fun encode(writer: ReverseProtoWriter, value: AcquireResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.needClear != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.needClear)
                if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 8, value.action)
                if (value.serverContextToken != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.serverContextToken)
                if (value.acquireResult != null) AcquireResult.ADAPTER.encodeWithTag(writer, 3, value.acquireResult)
                screenAdapter.encodeWithTag(writer, 1, value.screen)
            }

            override fun decode(reader: ProtoReader): AcquireResponse {
                // The map is mutable because the entries arrive one record at a time under tag 1
                // and are gathered here.
                val screen = mutableMapOf<String, String>()
                var acquireResult: AcquireResult? = null
                var serverContextToken: ByteString = ByteString.EMPTY
                // The local is named acquireAction but is passed as action when the result is
                // built.
                var acquireAction: Action? = null
                var needClear: Boolean = false
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        // Each tag-1 record decodes to one entry, and putAll merges it in, so a
                        // key that appears again overwrites the earlier value.
                        1 -> screen.putAll(screenAdapter.decode(reader))
                        // A repeated tag 3 or tag 8 replaces the earlier nested message instead of
                        // merging into it.
                        3 -> acquireResult = AcquireResult.ADAPTER.decode(reader)
                        4 -> serverContextToken = ProtoAdapter.BYTES.decode(reader)
                        8 -> acquireAction = Action.ADAPTER.decode(reader)
                        11 -> needClear = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The collected map goes through the constructor and immutableCopyOf, and the
                // unknown fields are read only once the loop has reached the end of the message.
                return AcquireResponse(
                    screen = screen,
                    acquireResult = acquireResult,
                    serverContextToken = serverContextToken,
                    action = acquireAction,
                    needClear = needClear,
                    unknownFields = reader.endMessageAndGetUnknownFields(token),
                )
            }

            override fun redact(value: AcquireResponse): AcquireResponse = value
        }
    }
}
