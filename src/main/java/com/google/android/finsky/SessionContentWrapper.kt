/*
 * Wraps a single optional SessionContent stored under tag 4 of a proto2 message and keeps every
 * other tag as raw unknown bytes. Its ADAPTER hands the nested bytes to SessionContent.ADAPTER
 * when decoding. Both the forward and the reverse writer produce the inner message first and the
 * unknown bytes after it, so unmodelled fields round-trip unchanged.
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

class SessionContentWrapper(
    val sessionContent: SessionContent?,
    unknownFields: ByteString
) : Message<SessionContentWrapper, Nothing>(ADAPTER, unknownFields) {
    // Builders are not supported for this message
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is SessionContentWrapper) {
            return false
        }
        // Unknown bytes are compared as well, so two wrappers around equal content can still
        // differ.
        return unknownFields == other.unknownFields && sessionContent == other.sessionContent
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            // Computed once and then cached in the inherited hashCode field. A null sessionContent
            // adds 0.
            result = ((unknownFields.hashCode() * 37) + (sessionContent?.hashCode() ?: 0))
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val list = ArrayList<String>()
        if (sessionContent != null) {
            list.add("sessionContent=$sessionContent")
        }
        // With no content set this prints SessionContentWrapper{}.
        return list.joinToString(", ", "SessionContentWrapper{", "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SessionContentWrapper> =
            object : ProtoAdapter<SessionContentWrapper>(
                FieldEncoding.LENGTH_DELIMITED,
                SessionContentWrapper::class,
                null,
                Syntax.PROTO_2
            ) {
                override fun decode(reader: ProtoReader): SessionContentWrapper {
                    var sessionContent: SessionContent? = null
                    val beginMessage = reader.beginMessage()
                    while (true) {
                        val nextTag = reader.nextTag()
                        if (nextTag == -1) {
                            val endMessageAndGetUnknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
                            return SessionContentWrapper(sessionContent, endMessageAndGetUnknownFields)
                        } else if (nextTag != 4) {
                            reader.readUnknownField(nextTag)
                        } else {
                            sessionContent = SessionContent.ADAPTER.decode(reader)
                        }
                    }
                }

                override fun encode(writer: ProtoWriter, value: SessionContentWrapper) {
                    // Nothing is written for a null sessionContent, which leaves only the unknown
                    // bytes.
                    SessionContent.ADAPTER.encodeWithTag(
                        writer,
                        4,
                        value.sessionContent
                    )
                    writer.writeBytes(value.unknownFields)
                }

                override fun encodedSize(value: SessionContentWrapper): Int {
                    // Example: an inner message of 10 bytes costs 12 here, made of one byte for
                    // the tag-4 key, one byte for the length 10 and the 10 content bytes.
                    return value.unknownFields.size +
                            SessionContent.ADAPTER.encodedSizeWithTag(4, value.sessionContent)
                }

                override fun encode(writer: ReverseProtoWriter, value: SessionContentWrapper) {
                    // On the reverse writer the unknown bytes are written first, so in the final
                    // output they land after the inner message.
                    writer.writeBytes(value.unknownFields)
                    SessionContent.ADAPTER.encodeWithTag(
                        writer,
                        4,
                        value.sessionContent
                    )
                }

                override fun redact(value: SessionContentWrapper): SessionContentWrapper = value
            }
    }
}
