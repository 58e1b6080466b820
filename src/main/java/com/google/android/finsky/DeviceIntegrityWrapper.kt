/*
 * Defines a proto2 message carrying an integrity token as raw bytes, two timestamps and an
 * optional error code, plus the Wire adapter that measures, writes and reads it. Decoding fills
 * the four known tags 1, 2, 3 and 5 and gathers every other tag, including 4, into the unknown
 * fields, which encoding appends again. Both encoders yield the fields in ascending tag order
 * followed by the unknown bytes.
 */
package com.google.android.finsky

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import org.cyrovio.vending.proto.Timestamp

class DeviceIntegrityWrapper(
    val deviceIntegrityToken: ByteString?,
    val creationTime: Timestamp?,
    val serverGenerated: Timestamp?,
    val errorCode: Int?,
    unknownFields: ByteString,
) : Message<DeviceIntegrityWrapper, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builds a message with every field null and no unknown bytes, which encodes to zero bytes.
     */
    constructor() : this(null, null, null, null, ByteString.EMPTY)

    // This message has no builder
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceIntegrityWrapper) return false

        // Unknown fields are compared as well, so messages that differ only in preserved extra
        // bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (deviceIntegrityToken != other.deviceIntegrityToken) return false
        if (creationTime != other.creationTime) return false
        if (serverGenerated != other.serverGenerated) return false
        if (errorCode != other.errorCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The hash is cached in the inherited field, with zero meaning not yet computed; each step
        // multiplies by 37 and adds the next field's hash, and null fields add 0.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + deviceIntegrityToken.hashCode()
            result = result * 37 + creationTime.hashCode()
            result = result * 37 + serverGenerated.hashCode()
            result = result * 37 + errorCode.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so a message with just errorCode 7 prints as
     * DeviceIntegrityWrapper{errorCode=7}.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        if (deviceIntegrityToken != null) result += "deviceIntegrityToken=$deviceIntegrityToken"
        if (creationTime != null) result += "creationTime=$creationTime"
        if (serverGenerated != null) result += "serverGenerated=$serverGenerated"
        if (errorCode != null) result += "errorCode=$errorCode"
        return result.joinToString(prefix = "DeviceIntegrityWrapper{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeviceIntegrityWrapper> = object : ProtoAdapter<DeviceIntegrityWrapper>(
                /* fieldEncoding = */ FieldEncoding.LENGTH_DELIMITED,
                /* type = */ DeviceIntegrityWrapper::class, 
                /* typeUrl = */ null,
                /* syntax = */ Syntax.PROTO_2, 
                /* identity = */ null
        ) {
            // Sizes include each tag key and length prefix. A 3-byte token costs 5 bytes: one tag
            // byte, one length byte and three data bytes. errorCode 5 costs 2 bytes: tag byte 40
            // plus one varint byte. Negative error codes are sign-extended by INT32 to a 10-byte
            // varint.
            override fun encodedSize(value: DeviceIntegrityWrapper): Int = Unit.run {
                var result: Int = value.unknownFields.size
                result += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.deviceIntegrityToken)
                result += Timestamp.ADAPTER.encodedSizeWithTag(2, value.creationTime)
                result += Timestamp.ADAPTER.encodedSizeWithTag(3, value.serverGenerated)
                result += ProtoAdapter.INT32.encodedSizeWithTag(5, value.errorCode)
                result
            }
            
            override fun encode(writer: ProtoWriter, value: DeviceIntegrityWrapper) = Unit.run {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.deviceIntegrityToken)
                Timestamp.ADAPTER.encodeWithTag(writer, 2, value.creationTime)
                Timestamp.ADAPTER.encodeWithTag(writer, 3, value.serverGenerated)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.errorCode)
                writer.writeBytes(value.unknownFields)
            }
            
            // Written back to front, with the unknown bytes first and tag 1 last, so the finished
            // buffer reads 1, 2, 3, 5, then the unknown bytes, the same as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: DeviceIntegrityWrapper) = Unit.run {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.errorCode)
                Timestamp.ADAPTER.encodeWithTag(writer, 3, value.serverGenerated)
                Timestamp.ADAPTER.encodeWithTag(writer, 2, value.creationTime)
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.deviceIntegrityToken)
            }
            
            override fun decode(reader: ProtoReader): DeviceIntegrityWrapper {
                var deviceIntegrityToken: ByteString? = null
                var creationTime: Timestamp? = null
                var serverGenerated: Timestamp? = null
                var errorCode: Int? = null

                // The token returned by beginMessage must be passed to
                // endMessageAndGetUnknownFields. That call closes this nested read and collects
                // the unknown bytes skipped by readUnknownField.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> deviceIntegrityToken = ProtoAdapter.BYTES.decode(reader)
                        2 -> creationTime = Timestamp.ADAPTER.decode(reader)
                        3 -> serverGenerated = Timestamp.ADAPTER.decode(reader)
                        // Tag 5 is read as a varint int32; a repeated tag keeps only the last
                        // value.
                        5 -> errorCode = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val fields = reader.endMessageAndGetUnknownFields(token)

                return DeviceIntegrityWrapper(deviceIntegrityToken, creationTime, serverGenerated, errorCode, fields)
            }

            override fun redact(value: DeviceIntegrityWrapper): DeviceIntegrityWrapper = value
        }
    }
}
