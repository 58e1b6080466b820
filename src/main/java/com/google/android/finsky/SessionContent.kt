/*
 * Holds a proto2 message with two optional nested messages, a Session under tag 1 and a
 * TokenV1Content under tag 2, along with the raw bytes of any tags it does not recognise. The
 * companion ADAPTER does all conversion. Decode reads tags until the message ends, storing known
 * ones and collecting the rest as unknownFields. Both encode methods write the known fields in tag
 * order and then the saved unknown bytes, so fields this class does not model survive a decode and
 * re-encode. equals, hashCode and toString all work from the same three values.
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
 * Both known fields are nullable, and null means the tag was absent. A null field is neither
 * written nor counted in the encoded size.
 */
class SessionContent(
    val tokenContent: TokenV1Content?,
    val session: Session?,
    unknownFields: ByteString
) : Message<SessionContent, Nothing>(ADAPTER, unknownFields) {
    // Builders are not supported for this message
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is SessionContent) {
            return false
        }
        // Unknown bytes count toward equality, so two messages with the same session and token
        // content but different unrecognised fields are not equal.
        if (unknownFields != other.unknownFields) {
            return false
        }
        return tokenContent == other.tokenContent && session == other.session
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a value
        // whose real hash is 0 is recomputed on every call. Each step multiplies by 37 before
        // adding the next part, and an absent field adds 0.
        var result = hashCode
        if (result == 0) {
            result = (((unknownFields.hashCode() * 37) + (tokenContent?.hashCode()
                ?: 0)) * 37) + (session?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val list = ArrayList<String>()
        if (tokenContent != null) {
            list.add("tokenContent=$tokenContent")
        }
        if (session != null) {
            list.add("session=$session")
        }
        // Absent fields are left out, so a message with neither field set prints as
        // SessionContent{}.
        return list.joinToString(", ", "SessionContent{", "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SessionContent> =
            object : ProtoAdapter<SessionContent>(
                FieldEncoding.LENGTH_DELIMITED,
                SessionContent::class,
                null,
                Syntax.PROTO_2
            ) {
                override fun decode(reader: ProtoReader): SessionContent {
                    var tokenContent: TokenV1Content? = null
                    var session: Session? = null
                    // The token from beginMessage must be passed back to
                    // endMessageAndGetUnknownFields to close this nested message and collect the
                    // unknown bytes read since it began.
                    val beginMessage = reader.beginMessage()
                    while (true) {
                        val nextTag = reader.nextTag()
                        // nextTag returns -1 at the end of this message's bytes.
                        if (nextTag == -1) {
                            val endMessageAndGetUnknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
                            return SessionContent(tokenContent, session, endMessageAndGetUnknownFields)
                        } else if (nextTag == 1) {
                            // A repeated tag replaces the earlier value instead of merging with
                            // it.
                            session = Session.ADAPTER.decode(reader)
                        } else if (nextTag != 2) {
                            // Any other tag is skipped, but its bytes are kept so they are written
                            // back on encode.
                            reader.readUnknownField(nextTag)
                        } else {
                            tokenContent = TokenV1Content.ADAPTER.decode(reader)
                        }
                    }
                }

                override fun encode(writer: ProtoWriter, value: SessionContent) {
                    // Fields go out in ascending tag order, session before token content, and the
                    // unknown bytes come last.
                    Session.ADAPTER.encodeWithTag(
                        writer,
                        1,
                        value.session
                    )
                    TokenV1Content.ADAPTER.encodeWithTag(
                        writer,
                        2,
                        value.tokenContent
                    )
                    writer.writeBytes(value.unknownFields)
                }

                override fun encodedSize(value: SessionContent): Int {
                    // The result must equal the byte count that either encode method writes, and
                    // each term is 0 for a null field.
                    return value.unknownFields.size +
                            TokenV1Content.ADAPTER.encodedSizeWithTag(2, value.tokenContent) +
                            Session.ADAPTER.encodedSizeWithTag(1, value.session)
                }

                // ReverseProtoWriter fills from the end, so these steps run opposite to the
                // forward encode. The final bytes are the same: session, then token content, then
                // unknown fields.
                override fun encode(writer: ReverseProtoWriter, value: SessionContent) {
                    writer.writeBytes(value.unknownFields)
                    TokenV1Content.ADAPTER.encodeWithTag(
                        writer,
                        2,
                        value.tokenContent
                    )
                    Session.ADAPTER.encodeWithTag(
                        writer,
                        1,
                        value.session
                    )
                }

                override fun redact(value: SessionContent): SessionContent = value
            }
    }
}
