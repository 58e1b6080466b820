/*
 * Models a protobuf message with three unsigned 32-bit integers, a country code string and two
 * nested TimestampStringWrapper messages on tags 2, 3, 4, 8, 9 and 11, and moves it to and from
 * the wire through the companion ADAPTER. Decoding collects each field into a local, hands
 * unrecognised tags to the reader as unknown fields, and builds the object once the message ends.
 * The forward encoder, the reverse encoder and encodedSize cover the same six tags plus the kept
 * unknown bytes, so all three must be updated together when a field is added.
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

class Locality(
    val unknown1: Int?,
    val unknown2: Int?,
    val countryCode: String?,
    val region: TimestampStringWrapper?,
    val country: TimestampStringWrapper?,
    val unknown3: Int?,
    unknownFields: ByteString
) : Message<Locality, Nothing>(ADAPTER, unknownFields) {

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Locality> = object : ProtoAdapter<Locality>(
            FieldEncoding.LENGTH_DELIMITED, Locality::class, null, Syntax.PROTO_2, null
        ) {
            // Tags 1, 5, 6, 7 and 10 are not mapped, so they end up among the unknown fields. A
            // repeated tag replaces the earlier value, including for the nested messages.
            override fun decode(reader: ProtoReader): Locality {
                var unknown1: Int? = null
                var unknown2: Int? = null
                var countryCode: String? = null
                var region: TimestampStringWrapper? = null
                var country: TimestampStringWrapper? = null
                var unknown3: Int? = null
                // beginMessage must run before the first nextTag. Its token is passed back to
                // endMessageAndGetUnknownFields to close this message and collect the bytes of any
                // skipped tags.
                val token = reader.beginMessage()

                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        2 -> unknown1 = UINT32.decode(reader)
                        3 -> unknown2 = UINT32.decode(reader)
                        4 -> countryCode = STRING.decode(reader)
                        8 -> region = TimestampStringWrapper.ADAPTER.decode(reader)
                        9 -> country = TimestampStringWrapper.ADAPTER.decode(reader)
                        11 -> unknown3 = UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Locality(unknown1, unknown2, countryCode, region, country, unknown3, reader.endMessageAndGetUnknownFields(token))
            }

            // Fields are written in ascending tag order, and a null field produces no bytes.
            override fun encode(writer: ProtoWriter, value: Locality) {
                with(value) {
                    UINT32.encodeWithTag(writer, 2, unknown1)
                    UINT32.encodeWithTag(writer, 3, unknown2)
                    STRING.encodeWithTag(writer, 4, countryCode)
                    TimestampStringWrapper.ADAPTER.encodeWithTag(writer, 8, region)
                    TimestampStringWrapper.ADAPTER.encodeWithTag(writer, 9, country)
                    UINT32.encodeWithTag(writer, 11, unknown3)
                    writer.writeBytes(unknownFields)
                }
            }

            // Writing the unknown fields first and the tags from 11 down to 2 makes the reverse
            // writer, which prepends, produce the same ascending-order output as the forward
            // encoder.
            override fun encode(writer: ReverseProtoWriter, value: Locality) {
                with(value) {
                    writer.writeBytes(unknownFields)
                    UINT32.encodeWithTag(writer, 11, unknown3)
                    TimestampStringWrapper.ADAPTER.encodeWithTag(writer, 9, country)
                    TimestampStringWrapper.ADAPTER.encodeWithTag(writer, 8, region)
                    STRING.encodeWithTag(writer, 4, countryCode)
                    UINT32.encodeWithTag(writer, 3, unknown2)
                    UINT32.encodeWithTag(writer, 2, unknown1)
                }
            }

            // This must equal the number of bytes encode writes for the same value, because Wire
            // uses it for the length prefix when this message is nested. Each null field adds 0.
            override fun encodedSize(value: Locality): Int = value.unknownFields.size + with(value) {
                UINT32.encodedSizeWithTag(2, unknown1) +
                        UINT32.encodedSizeWithTag(3, unknown2) +
                        STRING.encodedSizeWithTag(4, countryCode) +
                        TimestampStringWrapper.ADAPTER.encodedSizeWithTag(8, region) +
                        TimestampStringWrapper.ADAPTER.encodedSizeWithTag(9, country) +
                        UINT32.encodedSizeWithTag(11, unknown3)
            }

            override fun redact(value: Locality): Locality = value
        }
    }

    // Builders are not available for this message.
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Two instances are equal only if the unknown bytes and all six fields match. The nested
     * messages are compared through their own equals.
     */
    override fun equals(other: Any?) = when {
        other === this -> true
        other !is Locality -> false
        else -> unknownFields == other.unknownFields &&
                unknown1 == other.unknown1 &&
                unknown2 == other.unknown2 &&
                countryCode == other.countryCode &&
                region == other.region &&
                country == other.country &&
                unknown3 == other.unknown3
    }

    /**
     * The result is cached in the inherited hashCode field and reused while it is non-zero. Each
     * field is folded in as h*37 plus its hash, with 0 used for a null field.
     */
    override fun hashCode() = hashCode.takeIf { it != 0 } ?: run {
        unknownFields.hashCode().let { var h = it
            h = h * 37 + (unknown1?.hashCode() ?: 0)
            h = h * 37 + (unknown2?.hashCode() ?: 0)
            h = h * 37 + (countryCode?.hashCode() ?: 0)
            h = h * 37 + (region?.hashCode() ?: 0)
            h = h * 37 + (country?.hashCode() ?: 0)
            h = h * 37 + (unknown3?.hashCode() ?: 0)
            hashCode = h
            h
        }
    }

    /**
     * Null fields are left out, so a message with no fields set prints as Locality{}.
     */
    override fun toString() = buildString {
        append("Locality{")
        listOfNotNull(
            unknown1?.let { "unknown1=$it" },
            unknown2?.let { "unknown2=$it" },
            countryCode?.let { "countryCode=$it" },
            region?.let { "region=$it" },
            country?.let { "country=$it" },
            unknown3?.let { "unknown3=$it" }
        ).joinToString(", ").let { append(it) }
        append("}")
    }
}
