/*
 * Encodes and decodes IntegrityResponseError, whose only known field, error, sits under tag 2.
 * decode keeps the last string seen for tag 2 and sends every other tag, tag 1 included, into
 * unknownFields. Both encode methods write those bytes back, so unread data survives a round trip.
 */
package com.google.android.finsky

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

internal class IntegrityResponseErrorAdapter(reference: KClass<*>) :
    ProtoAdapter<IntegrityResponseError>(FieldEncoding.LENGTH_DELIMITED, reference, null, Syntax.PROTO_2) {
    override fun decode(reader: ProtoReader): IntegrityResponseError {
        val beginMessage = reader.beginMessage()
        var error: String? = null
        while (true) {
            val nextTag = reader.nextTag()
            if (nextTag == -1) {
                break
            }
            // A repeated tag 2 replaces the earlier string.
            if (nextTag != 2) {
                reader.readUnknownField(nextTag)
            } else {
                error = ProtoAdapter.STRING.decode(reader)
            }
        }
        return IntegrityResponseError(
            error = error,
            unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
        )
    }

    override fun encode(protoWriter: ProtoWriter, integrityResponseError: IntegrityResponseError) {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, integrityResponseError.error)
        protoWriter.writeBytes(integrityResponseError.unknownFields)
    }

    override fun encodedSize(integrityResponseError: IntegrityResponseError): Int {
        // For example, error "bad" adds 1 key byte, 1 length byte and 3 data bytes, 5 in all,
        // while a null error adds 0.
        return integrityResponseError.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(
            2,
            integrityResponseError.error
        )
    }

    override fun encode(
        reverseProtoWriter: ReverseProtoWriter,
        integrityResponseError: IntegrityResponseError
    ) {
        // Unknown bytes go in first because the reverse writer prepends, which leaves them after
        // tag 2 in the output.
        reverseProtoWriter.writeBytes(integrityResponseError.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 2, integrityResponseError.error)
    }

    override fun redact(value: IntegrityResponseError): IntegrityResponseError = value
}
