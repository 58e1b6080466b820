/*
 * Pairs an optional text type under tag 1 with an optional Session under tag 2 in a proto2 message
 * and keeps unrecognised tags as raw bytes. The companion ADAPTER is the only path between bytes
 * and objects. Decode fills two locals as tags arrive and builds the object when the reader
 * reports the end. The two encode methods emit type, then session, then the preserved unknown
 * bytes. equals and hashCode include the unknown bytes alongside the two fields.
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

class SessionWrapper(
    val type: String?,
    val session: Session?,
    unknownFields: ByteString
) : Message<SessionWrapper, Nothing>(ADAPTER, unknownFields) {
    // Builders are not supported for this message
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    override fun toString(): String {
        val list = ArrayList<String>()
        if (type != null) {
            list.add("type=$type")
        }
        if (session != null) {
            list.add("session=$session")
        }
        // Only fields that are set are printed, in tag order, and with neither set the result is
        // SessionWrapper{}.
        return list.joinToString(", ", "SessionWrapper{", "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is SessionWrapper) {
            return false
        }
        // All three parts must match, including the raw unknown bytes.
        return unknownFields == other.unknownFields && type == other.type && session == other.session
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            // Starts from the hash of the unknown bytes. For each field it multiplies by 37 and
            // adds the field's hash, or 0 when the field is null.
            result = (((unknownFields.hashCode() * 37) + (type?.hashCode() ?: 0)) * 37) + (session?.hashCode()
                ?: 0)
            hashCode = result
        }
        return result
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SessionWrapper> =
            object : ProtoAdapter<SessionWrapper>(
                FieldEncoding.LENGTH_DELIMITED,
                SessionWrapper::class,
                null,
                Syntax.PROTO_2
            ) {
                override fun decode(reader: ProtoReader): SessionWrapper {
                    var type: String? = null
                    var session: Session? = null
                    val beginMessage = reader.beginMessage()
                    while (true) {
                        val nextTag = reader.nextTag()
                        // Reading continues until nextTag returns -1, which marks the end of this
                        // message.
                        if (nextTag != -1) {
                            if (nextTag == 1) {
                                // Reads a length-prefixed UTF-8 value, and a later tag 1
                                // overwrites an earlier one.
                                type = ProtoAdapter.STRING.decode(reader)
                            } else if (nextTag != 2) {
                                // Unrecognised tags are kept instead of dropped, so they are
                                // written back on encode.
                                reader.readUnknownField(nextTag)
                            } else {
                                session = Session.ADAPTER.decode(reader)
                            }
                        } else {
                            return SessionWrapper(type, session, reader.endMessageAndGetUnknownFields(beginMessage))
                        }
                    }
                }

                override fun encode(writer: ProtoWriter, value: SessionWrapper) {
                    // A null type writes nothing.
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
                    Session.ADAPTER.encodeWithTag(
                        writer,
                        2,
                        value.session
                    )
                    writer.writeBytes(value.unknownFields)
                }

                override fun encodedSize(value: SessionWrapper): Int {
                    // Example: type "abc" with no session and no unknown bytes gives 5, made of
                    // one key byte, one length byte and three UTF-8 bytes.
                    return value.unknownFields.size +
                            ProtoAdapter.STRING.encodedSizeWithTag(1, value.type) +
                            Session.ADAPTER.encodedSizeWithTag(2, value.session)
                }

                // ReverseProtoWriter prepends, so these steps run opposite to the forward encode.
                // The final layout is the same: type, session, then unknown bytes.
                override fun encode(writer: ReverseProtoWriter, value: SessionWrapper) {
                    writer.writeBytes(value.unknownFields)
                    Session.ADAPTER.encodeWithTag(
                        writer,
                        2,
                        value.session
                    )
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
                }

                override fun redact(value: SessionWrapper): SessionWrapper = value
            }
    }
}
