/*
 * Wraps a single optional string field, encodedLocalityProto on tag 1, in a protobuf message
 * handled by the companion ADAPTER. Decoding reads that string and keeps other tags as unknown
 * fields. Both encoders and encodedSize produce or measure the string followed by those unknown
 * bytes.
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

class LocalityWrapper(
    val encodedLocalityProto: String?,
    unknownFields: ByteString
) : Message<LocalityWrapper, Nothing>(ADAPTER, unknownFields) {

    // Builders are not available for this message.
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Only a non-null string is listed, giving LocalityWrapper{} when it is absent.
     */
    override fun toString(): String {
        val elements = mutableListOf<String>()
        encodedLocalityProto?.let { elements += "encodedLocalityProto=$it" }
        return elements.joinToString(prefix = "LocalityWrapper{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LocalityWrapper) return false
        return unknownFields == other.unknownFields && 
               encodedLocalityProto == other.encodedLocalityProto
    }

    /**
     * A null string contributes 0, because Kotlin's hashCode on a null reference returns 0. The
     * result is cached like the other messages' hashes unless it comes out as 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = 37 * result + encodedLocalityProto.hashCode()
            hashCode = result
        }
        return result
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LocalityWrapper> = object : ProtoAdapter<LocalityWrapper>(
            FieldEncoding.LENGTH_DELIMITED, 
            LocalityWrapper::class, 
            null,
            Syntax.PROTO_2,
            null
        ) {
            override fun decode(reader: ProtoReader): LocalityWrapper {
                var encodedLocalityProto: String? = null
                val token = reader.beginMessage()
                
                // Loops until nextTag returns -1. If tag 1 appears more than once, the last string
                // is kept.
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    
                    if (tag == 1) {
                        encodedLocalityProto = ProtoAdapter.STRING.decode(reader)
                    } else {
                        reader.readUnknownField(tag)
                    }
                }
                
                return LocalityWrapper(encodedLocalityProto, reader.endMessageAndGetUnknownFields(token))
            }

            override fun encode(writer: ProtoWriter, value: LocalityWrapper) {
                // Nothing is written for tag 1 when the string is null. Unknown fields come after
                // it.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.encodedLocalityProto)
                writer.writeBytes(value.unknownFields)
            }

            // The steps run in the reverse order of the forward encoder, because the reverse
            // writer prepends each write.
            override fun encode(writer: ReverseProtoWriter, value: LocalityWrapper) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.encodedLocalityProto)
            }

            // This must match what encode writes, so a change to either encoder needs the same
            // change here.
            override fun encodedSize(value: LocalityWrapper) = 
                ProtoAdapter.STRING.encodedSizeWithTag(1, value.encodedLocalityProto) +
                value.unknownFields.size

            override fun redact(value: LocalityWrapper): LocalityWrapper = value
        }
    }
}
