/*
 * Carries nine optional fields that head a request, mostly nested messages, under the
 * non-contiguous proto2 tags 1, 10, 11, 12, 14, 15, 20, 21 and 27. It serializes them through the
 * Wire adapter in its companion. Each field is sized, written, read and redacted by the adapter of
 * its own type, and null fields are skipped entirely on the wire. Decoding keeps all unmatched
 * tags as unknown bytes, which both encoders write after the known fields, so a decode followed by
 * an encode keeps them. The tag numbers appear in encodedSize, both encode methods and decode, and
 * must agree in all four when a field is added or renumbered.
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

/**
 * Every field defaults to null, so callers can name just the parts they set; a header built with
 * no arguments encodes to zero bytes.
 */
class RequestHeader(
    val encodedTimestamps: StringWrapper? = null,
    val triple: EncodedTripleWrapper? = null,
    val locality: LocalityWrapper? = null,
    val unknown: IntWrapper? = null,
    val empty: String? = null,
    val languages: RequestLanguagePackage? = null,
    val deviceMeta: DeviceMeta? = null,
    val userAgent: UserAgent? = null,
    val uuid: Uuid? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RequestHeader, Nothing>(ADAPTER, unknownFields) {

    // Builders are not generated for this message.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Compares the unknown bytes first, then each field in declaration order, stopping at the
     * first difference.
     */
    override fun equals(other: Any?) = when {
        other === this -> true
        other !is RequestHeader -> false
        unknownFields != other.unknownFields -> false
        encodedTimestamps != other.encodedTimestamps -> false
        triple != other.triple -> false
        locality != other.locality -> false
        unknown != other.unknown -> false
        empty != other.empty -> false
        languages != other.languages -> false
        deviceMeta != other.deviceMeta -> false
        userAgent != other.userAgent -> false
        uuid != other.uuid -> false
        else -> true
    }

    override fun hashCode(): Int {
        // Built once from the unknown bytes and then each field in declaration order, multiplying
        // by 37 before adding each one; a null field adds 0 but still shifts the result through
        // the multiplication.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (encodedTimestamps?.hashCode() ?: 0)
            result = result * 37 + (triple?.hashCode() ?: 0)
            result = result * 37 + (locality?.hashCode() ?: 0)
            result = result * 37 + (unknown?.hashCode() ?: 0)
            result = result * 37 + (empty?.hashCode() ?: 0)
            result = result * 37 + (languages?.hashCode() ?: 0)
            result = result * 37 + (deviceMeta?.hashCode() ?: 0)
            result = result * 37 + (userAgent?.hashCode() ?: 0)
            result = result * 37 + (uuid?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed, in declaration order, so RequestHeader(empty = "x")
        // prints as RequestHeader{empty=x}.
        val result = mutableListOf<String>()
        if (encodedTimestamps != null) result += """encodedTimestamps=$encodedTimestamps"""
        if (triple != null) result += """triple=$triple"""
        if (locality != null) result += """locality=$locality"""
        if (unknown != null) result += """unknown=$unknown"""
        if (empty != null) result += """empty=$empty"""
        if (languages != null) result += """languages=$languages"""
        if (deviceMeta != null) result += """deviceMeta=$deviceMeta"""
        if (userAgent != null) result += """userAgent=$userAgent"""
        if (uuid != null) result += """uuid=$uuid"""
        return result.joinToString(prefix = "RequestHeader{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RequestHeader> = object : ProtoAdapter<RequestHeader>(
            FieldEncoding.LENGTH_DELIMITED,
            RequestHeader::class,
            null,
            Syntax.PROTO_2,
            null
        ) {
            // Sums each present field's tag key, length prefix and body; tags 1 to 15 need a
            // one-byte key, while 20, 21 and 27 need two, since for example (27 shl 3) or 2 is
            // 218, above the 127 that fits in one varint byte.
            override fun encodedSize(value: RequestHeader): Int {
                var size = value.unknownFields.size
                size += StringWrapper.ADAPTER.encodedSizeWithTag(1, value.encodedTimestamps)
                size += EncodedTripleWrapper.ADAPTER.encodedSizeWithTag(10, value.triple)
                size += LocalityWrapper.ADAPTER.encodedSizeWithTag(11, value.locality)
                size += IntWrapper.ADAPTER.encodedSizeWithTag(12, value.unknown)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.empty)
                size += RequestLanguagePackage.ADAPTER.encodedSizeWithTag(15, value.languages)
                size += DeviceMeta.ADAPTER.encodedSizeWithTag(20, value.deviceMeta)
                size += UserAgent.ADAPTER.encodedSizeWithTag(21, value.userAgent)
                size += Uuid.ADAPTER.encodedSizeWithTag(27, value.uuid)
                return size
            }

            // Known fields go out in ascending tag order and the unknown bytes last; each
            // encodeWithTag call writes nothing for a null value.
            override fun encode(writer: ProtoWriter, value: RequestHeader) {
                StringWrapper.ADAPTER.encodeWithTag(writer, 1, value.encodedTimestamps)
                EncodedTripleWrapper.ADAPTER.encodeWithTag(writer, 10, value.triple)
                LocalityWrapper.ADAPTER.encodeWithTag(writer, 11, value.locality)
                IntWrapper.ADAPTER.encodeWithTag(writer, 12, value.unknown)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.empty)
                RequestLanguagePackage.ADAPTER.encodeWithTag(writer, 15, value.languages)
                DeviceMeta.ADAPTER.encodeWithTag(writer, 20, value.deviceMeta)
                UserAgent.ADAPTER.encodeWithTag(writer, 21, value.userAgent)
                Uuid.ADAPTER.encodeWithTag(writer, 27, value.uuid)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: RequestHeader) {
                // The reverse writer prepends, so writing the unknown bytes first and then tags
                // from 27 down to 1 yields the same bytes as the forward encoder.
                writer.writeBytes(value.unknownFields)
                Uuid.ADAPTER.encodeWithTag(writer, 27, value.uuid)
                UserAgent.ADAPTER.encodeWithTag(writer, 21, value.userAgent)
                DeviceMeta.ADAPTER.encodeWithTag(writer, 20, value.deviceMeta)
                RequestLanguagePackage.ADAPTER.encodeWithTag(writer, 15, value.languages)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.empty)
                IntWrapper.ADAPTER.encodeWithTag(writer, 12, value.unknown)
                LocalityWrapper.ADAPTER.encodeWithTag(writer, 11, value.locality)
                EncodedTripleWrapper.ADAPTER.encodeWithTag(writer, 10, value.triple)
                StringWrapper.ADAPTER.encodeWithTag(writer, 1, value.encodedTimestamps)
            }

            override fun decode(reader: ProtoReader): RequestHeader {
                var encodedTimestamps: StringWrapper? = null
                var triple: EncodedTripleWrapper? = null
                var locality: LocalityWrapper? = null
                var unknown: IntWrapper? = null
                var empty: String? = null
                var languages: RequestLanguagePackage? = null
                var deviceMeta: DeviceMeta? = null
                var userAgent: UserAgent? = null
                var uuid: Uuid? = null
                // forEachTag reads to the end of this message's bytes and returns the bytes of
                // every field that went to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> encodedTimestamps = StringWrapper.ADAPTER.decode(reader)
                        10 -> triple = EncodedTripleWrapper.ADAPTER.decode(reader)
                        11 -> locality = LocalityWrapper.ADAPTER.decode(reader)
                        12 -> unknown = IntWrapper.ADAPTER.decode(reader)
                        // Field 14 is the only plain string; in every branch a repeated tag
                        // overwrites the earlier value, nested messages included.
                        14 -> empty = ProtoAdapter.STRING.decode(reader)
                        15 -> languages = RequestLanguagePackage.ADAPTER.decode(reader)
                        20 -> deviceMeta = DeviceMeta.ADAPTER.decode(reader)
                        21 -> userAgent = UserAgent.ADAPTER.decode(reader)
                        27 -> uuid = Uuid.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields absent from the input stay null instead of receiving a proto2 default.
                return RequestHeader(
                    encodedTimestamps = encodedTimestamps,
                    triple = triple,
                    locality = locality,
                    unknown = unknown,
                    empty = empty,
                    languages = languages,
                    deviceMeta = deviceMeta,
                    userAgent = userAgent,
                    uuid = uuid,
                    unknownFields = unknownFields
                )
            }

            // Each nested message is redacted by its own adapter, the string empty is kept as it
            // is, and the header's own unknown bytes are dropped.
            override fun redact(value: RequestHeader): RequestHeader = RequestHeader(
                encodedTimestamps = value.encodedTimestamps?.let(StringWrapper.ADAPTER::redact),
                triple = value.triple?.let(EncodedTripleWrapper.ADAPTER::redact),
                locality = value.locality?.let(LocalityWrapper.ADAPTER::redact),
                unknown = value.unknown?.let(IntWrapper.ADAPTER::redact),
                empty = value.empty,
                languages = value.languages?.let(RequestLanguagePackage.ADAPTER::redact),
                deviceMeta = value.deviceMeta?.let(DeviceMeta.ADAPTER::redact),
                userAgent = value.userAgent?.let(UserAgent.ADAPTER::redact),
                uuid = value.uuid?.let(Uuid.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
