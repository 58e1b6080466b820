/*
 * Holds a protobuf message describing one split package: name, size, SHA-1 and SHA-256 strings, a
 * download URL, an extra string and two nested DownloadInfo messages. It is encoded and decoded
 * through the Wire library's ProtoAdapter. Scalar and string fields use Wire's built-in adapters,
 * and both nested fields are delegated to DownloadInfo.ADAPTER, which handles their length prefix,
 * their unknown fields and their redaction. Tags are not contiguous (1, 2, 4, 5, 8, 9, 15, 16),
 * and any other tag read from the wire is kept in unknownFields and written back out on encode.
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
class SplitDeliveryData (
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val splitPackageName: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    val size: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val sha1: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val downloadUrl: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "org.cyrovio.vending.delivery.proto.DownloadInfo#ADAPTER"
    )
    val downloadInfo1: DownloadInfo? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val sha256: String? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val unknownInfoString: String? = null,
    @field:WireField(
        tag = 16,
        adapter = "org.cyrovio.vending.delivery.proto.DownloadInfo#ADAPTER"
    )
    val downloadInfo2 : DownloadInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SplitDeliveryData, Nothing>(ADAPTER, unknownFields) {

    @Suppress("unused")
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SplitDeliveryData> = object : ProtoAdapter<SplitDeliveryData>(
            FieldEncoding.LENGTH_DELIMITED,
            SplitDeliveryData::class,
            null,
            Syntax.PROTO_2,
            null
        ) {
            // Each line must use the same tag and adapter as the matching encode line, or the
            // length an enclosing message writes will not match the bytes produced. Tag 16 needs a
            // two-byte key: (16 shl 3) or 2 = 130, which is at least 128, so its varint takes two
            // bytes, while tags 1 to 15 need one.
            override fun encodedSize(value: SplitDeliveryData): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.splitPackageName)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.size)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.sha1)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.downloadUrl)
                // For a nested message, the size covers the key, the length varint and
                // DownloadInfo's own encodedSize; a null field adds 0.
                size += DownloadInfo.ADAPTER.encodedSizeWithTag(8, value.downloadInfo1)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.sha256)
                size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.unknownInfoString)
                size += DownloadInfo.ADAPTER.encodedSizeWithTag(16, value.downloadInfo2)
                return size
            }

            // Writes fields in ascending tag order with the unknown bytes last. Missing tags 3, 6,
            // 7 and 10 to 14 are never written here; if they arrive on the wire, they are carried
            // only inside unknownFields.
            override fun encode(writer: ProtoWriter, value: SplitDeliveryData) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.splitPackageName)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.size)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sha1)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.downloadUrl)
                DownloadInfo.ADAPTER.encodeWithTag(writer, 8, value.downloadInfo1)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.sha256)
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.unknownInfoString)
                DownloadInfo.ADAPTER.encodeWithTag(writer, 16, value.downloadInfo2)
                writer.writeBytes(value.unknownFields)
            }

            // This is the exact mirror of the forward encoder, because ReverseProtoWriter
            // prepends. Adding a field means inserting it at the matching reversed position here
            // as well.
            override fun encode(writer: ReverseProtoWriter, value: SplitDeliveryData) {
                writer.writeBytes(value.unknownFields)
                DownloadInfo.ADAPTER.encodeWithTag(writer, 16, value.downloadInfo2)
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.unknownInfoString)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.sha256)
                DownloadInfo.ADAPTER.encodeWithTag(writer, 8, value.downloadInfo1)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.downloadUrl)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sha1)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.size)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.splitPackageName)
            }

            // Every field starts as null and stays null if its tag is absent. A tag that appears
            // twice keeps only the last value, including for the nested messages.
            override fun decode(reader: ProtoReader): SplitDeliveryData {
                var splitPackageName: String? = null
                var size: Int? = null
                var sha1: String? = null
                var downloadUrl: String? = null
                var downloadInfo1: DownloadInfo? = null
                var sha256: String? = null
                var unknownInfoString: String? = null
                var downloadInfo2: DownloadInfo? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> splitPackageName = ProtoAdapter.STRING.decode(reader)
                        // UINT32 values above Int.MAX_VALUE show up as negative Ints.
                        2 -> size = ProtoAdapter.UINT32.decode(reader)
                        4 -> sha1 = ProtoAdapter.STRING.decode(reader)
                        5 -> downloadUrl = ProtoAdapter.STRING.decode(reader)
                        // The nested adapter reads the length-prefixed body and applies
                        // DownloadInfo's own tag handling to it.
                        8 -> downloadInfo1 = DownloadInfo.ADAPTER.decode(reader)
                        9 -> sha256 = ProtoAdapter.STRING.decode(reader)
                        15 -> unknownInfoString = ProtoAdapter.STRING.decode(reader)
                        16 -> downloadInfo2 = DownloadInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SplitDeliveryData(
                    splitPackageName = splitPackageName,
                    size = size,
                    sha1 = sha1,
                    downloadUrl = downloadUrl,
                    downloadInfo1 = downloadInfo1,
                    sha256 = sha256,
                    unknownInfoString = unknownInfoString,
                    downloadInfo2 = downloadInfo2,
                    unknownFields = unknownFields
                )
            }

            // Strings are kept as they are. Each nested DownloadInfo is passed through its own
            // redact, which removes that message's unknown bytes, and this message's unknown bytes
            // are removed too.
            override fun redact(value: SplitDeliveryData): SplitDeliveryData = SplitDeliveryData(
                splitPackageName = value.splitPackageName,
                size = value.size,
                sha1 = value.sha1,
                downloadUrl = value.downloadUrl,
                downloadInfo1 = value.downloadInfo1?.let(DownloadInfo.ADAPTER::redact),
                sha256 = value.sha256,
                unknownInfoString = value.unknownInfoString,
                downloadInfo2 = value.downloadInfo2?.let(DownloadInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }

    /**
     * There is no builder type, so calling this always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SplitDeliveryData) return false
        // Unknown bytes are compared first, and the nested fields are compared with
        // DownloadInfo.equals, which also checks their unknown bytes.
        if (unknownFields != other.unknownFields) return false
        if (splitPackageName != other.splitPackageName) return false
        if (size != other.size) return false
        if (sha1 != other.sha1) return false
        if (downloadUrl != other.downloadUrl) return false
        if (downloadInfo1 != other.downloadInfo1) return false
        if (sha256 != other.sha256) return false
        if (unknownInfoString != other.unknownInfoString) return false
        if (downloadInfo2 != other.downloadInfo2) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the message; 0 means not computed yet
        var result = super.hashCode
        // The cache is shared through the Message base, so the value is computed once per instance
        // unless the result is 0.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // With two fields, for example: ((u*37)+a)*37+b, where u is the unknown-bytes hash.
            result = result * 37 + (splitPackageName?.hashCode() ?: 0)
            result = result * 37 + (size?.hashCode() ?: 0)
            result = result * 37 + (sha1?.hashCode() ?: 0)
            result = result * 37 + (downloadUrl?.hashCode() ?: 0)
            // The nested hash comes from DownloadInfo.hashCode, which caches in the nested
            // instance.
            result = result * 37 + (downloadInfo1?.hashCode() ?: 0)
            result = result * 37 + (sha256?.hashCode() ?: 0)
            result = result * 37 + (unknownInfoString?.hashCode() ?: 0)
            result = result * 37 + (downloadInfo2?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Strings are passed through sanitize so that embedded commas or braces do not break the
        // layout.
        if (splitPackageName != null) result += "splitPackageName=${sanitize(splitPackageName)}"
        if (size != null) result += "size=$size"
        if (sha1 != null) result += "sha1=${sanitize(sha1)}"
        if (downloadUrl != null) result += "downloadUrl=${sanitize(downloadUrl)}"
        // Nested messages print through their own toString, for example
        // downloadInfo1=DownloadInfo{id=1}, without extra escaping.
        if (downloadInfo1 != null) result += "downloadInfo1=$downloadInfo1"
        if (sha256 != null) result += "sha256=${sanitize(sha256)}"
        if (unknownInfoString != null) result += "unknownInfoString=${sanitize(unknownInfoString)}"
        if (downloadInfo2 != null) result += "downloadInfo2=$downloadInfo2"
        // Only non-null fields are listed, in tag order; a message with no fields set prints as
        // SplitDeliveryData{}.
        return result.joinToString(prefix = "SplitDeliveryData{", separator = ", ", postfix = "}")
    }
}
