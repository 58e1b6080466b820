/*
 * Holds one protobuf message with four optional fields (a string, a nested Timestamp, raw bytes
 * and a 32-bit int) and converts it to and from wire bytes through the Wire library. Instances are
 * immutable, and the companion ADAPTER does all sizing, encoding, decoding and redaction. Every
 * instance passes that same adapter to Message, so the base class can serialize itself. Bytes
 * under field numbers this code does not handle are kept in unknownFields, so decoding and then
 * encoding does not lose them.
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

/**
 * A null field means the field was absent on the wire. Proto2 syntax keeps that presence, so null
 * and an explicit zero or empty value make different messages.
 */
public class IntermediateIntegritySession(requestHash: String?, creationTime: Timestamp?, sessionId: ByteString?, timestampMillis: Int?, unknownFields: ByteString = ByteString.EMPTY) : Message<IntermediateIntegritySession, Nothing>(ADAPTER, unknownFields) {
    @JvmField
    public final val requestHash: String? = requestHash

    @JvmField
    public final val creationTime: Timestamp? = creationTime

    @JvmField
    public final val sessionId: ByteString? = sessionId

    @JvmField
    public final val timestampMillis: Int? = timestampMillis

    // Builders are not generated for this message
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (requestHash != null) result += """requestHash=$requestHash"""
        if (creationTime != null) result += """creationTime=$creationTime"""
        if (sessionId != null) result += """sessionId=$sessionId"""
        if (timestampMillis != null) result += """timestampMillis=$timestampMillis"""
        return result.joinToString(prefix = "IntermediateIntegritySession{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntermediateIntegritySession) return false
        // Unknown bytes count toward equality, so two messages with the same four fields but
        // different unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (requestHash != other.requestHash) return false
        if (creationTime != other.creationTime) return false
        if (sessionId != other.sessionId) return false
        if (timestampMillis != other.timestampMillis) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks the cached hash in Message as not yet computed, so a result that really is
        // zero is recomputed on every call. Null fields add 0 through Kotlin's nullable hashCode.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + requestHash.hashCode()
            result = result * 37 + creationTime.hashCode()
            result = result * 37 + sessionId.hashCode()
            result = result * 37 + timestampMillis.hashCode()
            hashCode = result
        }
        return result
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<IntermediateIntegritySession> = object : ProtoAdapter<IntermediateIntegritySession>(
            FieldEncoding.LENGTH_DELIMITED, 
            IntermediateIntegritySession::class, 
            null, 
            Syntax.PROTO_2, 
            null
        ) {
            // Each absent field adds 0 bytes. Example: requestHash = "abc" with nothing else set
            // costs 1 key byte, 1 length byte and 3 UTF-8 bytes, 5 in all.
            override fun encodedSize(value: IntermediateIntegritySession): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.requestHash)
                size += Timestamp.ADAPTER.encodedSizeWithTag(2, value.creationTime)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.sessionId)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.timestampMillis)
                return size
            }
            override fun encode(writer: ProtoWriter, value: IntermediateIntegritySession) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestHash)
                Timestamp.ADAPTER.encodeWithTag(writer, 2, value.creationTime)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.sessionId)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.timestampMillis)
                writer.writeBytes(value.unknownFields)
            }
            // The reverse writer fills its buffer from the end. Fields therefore go in descending
            // field-number order with unknown fields first, which yields the same byte order as
            // the forward encode above.
            override fun encode(writer: ReverseProtoWriter, value: IntermediateIntegritySession) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.timestampMillis)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.sessionId)
                Timestamp.ADAPTER.encodeWithTag(writer, 2, value.creationTime)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestHash)
            }
            override fun decode(reader: ProtoReader): IntermediateIntegritySession {
                var requestHash: String? = null
                var creationTime: Timestamp? = null
                var sessionId: ByteString? = null
                var timestampMillis: Int? = null
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message, and any other number not
                    // handled here is read into the unknown-field buffer. If a field number
                    // repeats, the later value replaces the earlier one, and this holds for the
                    // nested creationTime too.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> requestHash = ProtoAdapter.STRING.decode(reader)
                        2 -> creationTime = Timestamp.ADAPTER.decode(reader)
                        3 -> sessionId = ProtoAdapter.BYTES.decode(reader)
                        4 -> timestampMillis = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Returns the unknown bytes gathered since the matching beginMessage. The token
                // pairs the two calls, so nested decodes keep their unknown fields apart.
                var unknownFields = reader.endMessageAndGetUnknownFields(token)
                return IntermediateIntegritySession(
                    requestHash = requestHash, 
                    creationTime = creationTime, 
                    sessionId = sessionId, 
                    timestampMillis = timestampMillis, 
                    unknownFields = unknownFields
                )
            }
            // Keeps all four field values, redacts the nested Timestamp through its own adapter,
            // and drops unknown fields.
            override fun redact(value: IntermediateIntegritySession): IntermediateIntegritySession = IntermediateIntegritySession(
                requestHash = value.requestHash, 
                creationTime = value.creationTime?.let { Timestamp.ADAPTER.redact(it) }, 
                sessionId = value.sessionId, 
                timestampMillis = value.timestampMillis, 
                unknownFields = ByteString.EMPTY
            )
        }
    }

}
