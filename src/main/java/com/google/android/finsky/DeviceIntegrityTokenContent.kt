/*
 * Defines a proto2 message holding a session wrapper, a token string and a flow name, together
 * with the Wire adapter that sizes, writes and reads it. Instances are immutable and are built
 * either directly or by the adapter's decode. Decode keeps any unrecognised fields, so re-encoding
 * returns them. Both encode methods emit the same byte layout: field 2, then 3, then 1, then the
 * unknown bytes.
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

/**
 * All three fields are optional; a null field is left out of the encoded bytes and out of
 * toString.
 */
class DeviceIntegrityTokenContent(
    val sessionWrapper: SessionWrapper?,
    val token: String?,
    val flowName: String?,
    unknownFields: ByteString
) : Message<DeviceIntegrityTokenContent, Nothing>(ADAPTER, unknownFields) {

    // This message has no builder
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceIntegrityTokenContent) return false

        // Unknown fields take part in equality, so two messages with the same known values but
        // different extra bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (sessionWrapper != other.sessionWrapper) return false
        if (token != other.token) return false
        if (flowName != other.flowName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks an uncached hash, so the value is computed once and stored in the inherited
        // field; a result that is truly zero is recomputed on each call. Null fields contribute 0
        // through Kotlin's nullable hashCode.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + sessionWrapper.hashCode()
            result = result * 37 + token.hashCode()
            result = result * 37 + flowName.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        if (sessionWrapper != null) result += "sessionWrapper=$sessionWrapper"
        if (token != null) result += "token=$token"
        if (flowName != null) result += "flowName=$flowName"
        return result.joinToString(prefix = "DeviceIntegrityTokenContent{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeviceIntegrityTokenContent> = object : ProtoAdapter<DeviceIntegrityTokenContent>(
                /* fieldEncoding = */ FieldEncoding.LENGTH_DELIMITED,
                /* type = */ DeviceIntegrityTokenContent::class, 
                /* typeUrl = */ null,
                /* syntax = */ Syntax.PROTO_2, 
                /* identity = */ null
        ) {
            // encodedSizeWithTag returns 0 for a null value, so a message with no fields set and
            // no unknown bytes has size 0.
            override fun encodedSize(value: DeviceIntegrityTokenContent): Int = Unit.run {
                var result: Int = value.unknownFields.size
                result += SessionWrapper.ADAPTER.encodedSizeWithTag(1, value.sessionWrapper)
                result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.token)
                result += ProtoAdapter.STRING.encodedSizeWithTag(3, value.flowName)
                result
            }
            
            // Writes tags 2 and 3 before tag 1; decoding does not depend on field order, and the
            // reverse encoder below is arranged to produce this same order.
            override fun encode(writer: ProtoWriter, value: DeviceIntegrityTokenContent) = Unit.run {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.flowName)
                SessionWrapper.ADAPTER.encodeWithTag(writer, 1, value.sessionWrapper)
                writer.writeBytes(value.unknownFields)
            }
            
            // The reverse writer fills its buffer from the end, so the first call lands last:
            // unknown bytes end up at the tail and field 2 at the head, matching the forward
            // encoder.
            override fun encode(writer: ReverseProtoWriter, value: DeviceIntegrityTokenContent) = Unit.run {
                writer.writeBytes(value.unknownFields)
                SessionWrapper.ADAPTER.encodeWithTag(writer, 1, value.sessionWrapper)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.flowName)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token)
            }
            
            override fun decode(reader: ProtoReader): DeviceIntegrityTokenContent {
                var sessionWrapper: SessionWrapper? = null
                var token: String? = null
                var flowName: String? = null

                val token_ = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message; if a tag repeats, the later
                    // value replaces the earlier one.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> sessionWrapper = SessionWrapper.ADAPTER.decode(reader)
                        2 -> token = ProtoAdapter.STRING.decode(reader)
                        3 -> flowName = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val fields = reader.endMessageAndGetUnknownFields(token_)

                return DeviceIntegrityTokenContent(sessionWrapper, token, flowName, fields)
            }

            override fun redact(value: DeviceIntegrityTokenContent): DeviceIntegrityTokenContent = value
        }
    }
}
