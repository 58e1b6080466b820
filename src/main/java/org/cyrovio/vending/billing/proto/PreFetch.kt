/*
 * Holds one protobuf record pairing a URL with a GoogleApiResponse, an etag and two Long values
 * named ttl and softTtl, and moves it to and from bytes with the companion ADAPTER. Every scalar
 * follows proto3 defaults: empty strings and zero longs are skipped when sizing and encoding.
 * Decode starts from those same defaults, so a field that was skipped reads back equal to what was
 * written. encodedSize and both encode overloads must test the same conditions, or the computed
 * size would not match the bytes actually written.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * There is no oneof here, so the constructor accepts any combination of values, and response is
 * the only nullable field.
 */
class PreFetch(
    @JvmField
    val url: String = "",
    @JvmField
    val response: GoogleApiResponse? = null,
    @JvmField
    val etag: String = "",
    @JvmField
    val ttl: Long = 0L,
    @JvmField
    val softTtl: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PreFetch, Nothing>(ADAPTER, unknownFields) {
    // Builders are not generated for this message.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * url and etag go through sanitize and are printed even when empty. Only response is left out,
     * and only when it is null.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """url=${sanitize(url)}"""
        if (response != null) result += """response=$response"""
        result += """etag=${sanitize(etag)}"""
        result += """ttl=$ttl"""
        result += """softTtl=$softTtl"""
        return result.joinToString(prefix = "PreFetch{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PreFetch) return false
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (response != other.response) return false
        if (etag != other.etag) return false
        if (ttl != other.ttl) return false
        if (softTtl != other.softTtl) return false
        return true
    }

    override fun hashCode(): Int {
        // ttl and softTtl contribute Long.hashCode, which folds the high 32 bits into the low 32
        // bits, so both halves of each value affect the cached result.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + url.hashCode()
            result = result * 37 + (response?.hashCode() ?: 0)
            result = result * 37 + etag.hashCode()
            result = result * 37 + ttl.hashCode()
            result = result * 37 + softTtl.hashCode()
            hashCode = result
        }
        return result
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PreFetch> =
            object : ProtoAdapter<PreFetch>(FieldEncoding.LENGTH_DELIMITED, PreFetch::class, null, Syntax.PROTO_3, null) {
                override fun encodedSize(`value`: PreFetch): Int {
                    // Example: a PreFetch with every field at its default has a size equal to
                    // unknownFields.size alone. Setting ttl = 300 adds 3 bytes: one key byte,
                    // since 4 shifted left by 3 is 32, and two varint bytes, because 300 needs 9
                    // bits.
                    var size = value.unknownFields.size
                    if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                    // response has no guard here or in either encode overload; the nullable value
                    // is handed straight to GoogleApiResponse.ADAPTER.
                    size += GoogleApiResponse.ADAPTER.encodedSizeWithTag(2, value.response)
                    if (value.etag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.etag)
                    if (value.ttl != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.ttl)
                    if (value.softTtl != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.softTtl)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: PreFetch) {
                    if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                    GoogleApiResponse.ADAPTER.encodeWithTag(writer, 2, value.response)
                    if (value.etag != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.etag)
                    if (value.ttl != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.ttl)
                    if (value.softTtl != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.softTtl)
                    writer.writeBytes(value.unknownFields)
                }

                // Fields are written in the reverse of the forward overload's order because
                // ReverseProtoWriter prepends. The two overloads must yield the same byte
                // sequence.
                override fun encode(writer: ReverseProtoWriter, `value`: PreFetch) {
                    writer.writeBytes(value.unknownFields)
                    if (value.softTtl != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.softTtl)
                    if (value.ttl != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.ttl)
                    if (value.etag != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.etag)
                    GoogleApiResponse.ADAPTER.encodeWithTag(writer, 2, value.response)
                    if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                }

                override fun decode(reader: ProtoReader): PreFetch {
                    var url = ""
                    var response: GoogleApiResponse? = null
                    var etag = ""
                    var ttl = 0L
                    var softTtl = 0L
                    // Fields absent from the input keep the initial values above, which are the
                    // same defaults the encoders skip. A tag repeated in the input, including tag
                    // 2, keeps only its last value.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> url = ProtoAdapter.STRING.decode(reader)
                            2 -> response = GoogleApiResponse.ADAPTER.decode(reader)
                            3 -> etag = ProtoAdapter.STRING.decode(reader)
                            4 -> ttl = ProtoAdapter.INT64.decode(reader)
                            5 -> softTtl = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return PreFetch(
                        url = url,
                        response = response,
                        etag = etag,
                        ttl = ttl,
                        softTtl = softTtl,
                        unknownFields = unknownFields
                    )
                }

                // Every scalar, including url and etag, is copied unchanged. Only response is
                // redacted, through its own adapter, and unknownFields is cleared.
                override fun redact(`value`: PreFetch): PreFetch = PreFetch(
                    url = value.url,
                    response = value.response?.let(GoogleApiResponse.ADAPTER::redact),
                    etag = value.etag,
                    ttl = value.ttl,
                    softTtl = value.softTtl,
                    unknownFields = ByteString.EMPTY
                )
            }
    }
}
