/*
 * Wraps one optional AppMeta message under field 1 and serializes it with the Wire adapter in its
 * companion. Sizing, writing, reading and redacting of the nested bytes are all handed to
 * AppMeta.ADAPTER. Decoding keeps field 1 and saves all other fields as unknown bytes, which both
 * encoders write next to the meta, so they survive a decode and re-encode.
 */
package org.cyrovio.vending.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class RequestApp(
    val meta: AppMeta?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RequestApp, Nothing>(ADAPTER, unknownFields) {

    // Builders are not generated for this message.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?) = when {
        other === this -> true
        other !is RequestApp -> false
        unknownFields != other.unknownFields -> false
        // Equality of meta relies on AppMeta's own equals and is only checked after the unknown
        // bytes have matched.
        meta != other.meta -> false
        else -> true
    }

    override fun hashCode(): Int {
        // Computed once and stored in the inherited field; a null meta adds 0, so with no meta the
        // hash is the unknown-bytes hash times 37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (meta?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (meta != null) result += """meta=$meta"""
        return result.joinToString(prefix = "RequestApp{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RequestApp> = object : ProtoAdapter<RequestApp>(
            FieldEncoding.LENGTH_DELIMITED,
            RequestApp::class,
            null,
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: RequestApp): Int {
                var size = value.unknownFields.size
                // A null meta adds nothing; otherwise the size covers the tag key, the length
                // prefix and AppMeta's own encoded size.
                size += AppMeta.ADAPTER.encodedSizeWithTag(1, value.meta)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RequestApp) {
                AppMeta.ADAPTER.encodeWithTag(writer, 1, value.meta)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: RequestApp) {
                // Unknown bytes go in first because the reverse writer prepends, which leaves them
                // after field 1 in the finished output.
                writer.writeBytes(value.unknownFields)
                AppMeta.ADAPTER.encodeWithTag(writer, 1, value.meta)
            }

            override fun decode(reader: ProtoReader): RequestApp {
                var meta: AppMeta? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier AppMeta instead of merging into
                        // it.
                        1 -> meta = AppMeta.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RequestApp(
                    meta = meta,
                    unknownFields = unknownFields
                )
            }

            // Redaction is passed down so AppMeta's adapter decides what of meta survives; a null
            // meta stays null.
            override fun redact(value: RequestApp): RequestApp = RequestApp(
                meta = value.meta?.let(AppMeta.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
