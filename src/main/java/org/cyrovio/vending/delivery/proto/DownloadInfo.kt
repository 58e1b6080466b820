/*
 * Holds a protobuf message with three optional fields, an int32 id, a uint32 byte count and a URL
 * string, and converts it to and from wire bytes through the Wire library. The companion ADAPTER
 * does all encoding and decoding: decode gathers fields into locals and builds one immutable
 * instance, and the two encode paths write the same bytes in opposite orders. Fields with tags the
 * adapter does not know are kept as raw bytes in unknownFields and written back out, so a
 * decode-then-encode round trip keeps them.
 */
package org.cyrovio.vending.delivery.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

@Suppress("unused")
class DownloadInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val id: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    val bytes: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DownloadInfo, Nothing>(ADAPTER, unknownFields) {

    @Suppress("unused")
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DownloadInfo> = object : ProtoAdapter<DownloadInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            DownloadInfo::class,
            null,
            Syntax.PROTO_2,
            null
        ) {
            // Adds the retained unknown bytes to each field's key-plus-value size; a null field
            // adds 0. This must match what encode writes, because an enclosing message writes this
            // number as the length prefix.
            override fun encodedSize(value: DownloadInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
                // UINT32 is carried in a Kotlin Int, so a wire value above Int.MAX_VALUE appears
                // here as a negative number.
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.bytes)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
                return size
            }

            // The forward writer emits fields in ascending tag order and appends the unknown bytes
            // last.
            override fun encode(writer: ProtoWriter, value: DownloadInfo) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.bytes)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run backwards,
            // unknown bytes first and tag 1 last, to give the same layout as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: DownloadInfo) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.bytes)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
            }

            // forEachTag reads until the message ends and returns the bytes of every field sent to
            // readUnknownField. If a tag repeats, the later value overwrites the earlier one, and
            // a missing tag leaves its field null.
            override fun decode(reader: ProtoReader): DownloadInfo {
                var id: Int? = null
                var bytes: Int? = null
                var url: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.INT32.decode(reader)
                        2 -> bytes = ProtoAdapter.UINT32.decode(reader)
                        3 -> url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DownloadInfo(
                    id = id,
                    bytes = bytes,
                    url = url,
                    unknownFields = unknownFields
                )
            }

            // No declared field is treated as sensitive here, so all three are kept and only the
            // unknown bytes are dropped.
            override fun redact(value: DownloadInfo): DownloadInfo = DownloadInfo(
                id = value.id,
                bytes = value.bytes,
                url = value.url,
                unknownFields = ByteString.EMPTY
            )
        }
    }

    /**
     * With Nothing as the builder type there is no builder; create changed copies through the
     * constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DownloadInfo) return false
        // Unknown bytes take part in equality, so messages with equal declared fields but
        // different extra bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (bytes != other.bytes) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the message; 0 means not computed yet
        var result = super.hashCode
        // A hash that really works out to 0 is recomputed on each call; the result is still
        // correct.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (bytes?.hashCode() ?: 0)
            result = result * 37 + (url?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += "id=$id"
        if (bytes != null) result += "bytes=$bytes"
        // sanitize escapes characters in the string that would otherwise break the
        // braces-and-commas layout.
        if (url != null) result += "url=${sanitize(url)}"
        // Only non-null fields appear, so a message with every field null prints as
        // DownloadInfo{}.
        return result.joinToString(prefix = "DownloadInfo{", separator = ", ", postfix = "}")
    }
}
