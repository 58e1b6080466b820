/*
 * Encodes and decodes IntegrityResponse as a length-delimited proto2 message, with contentWrapper
 * under tag 1 and integrityResponseError under tag 2. decode loops over tags until the reader
 * signals the end. Any other tag is kept in unknownFields, and both encode methods write it back.
 */
package com.google.android.finsky

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

internal class IntegrityResponseAdapter(reference: KClass<*>) :
    ProtoAdapter<IntegrityResponse>(FieldEncoding.LENGTH_DELIMITED, reference, null, Syntax.PROTO_2) {
    override fun decode(reader: ProtoReader): IntegrityResponse {
        val beginMessage = reader.beginMessage()
        var contentWrapper: IntegrityContentWrapper? = null
        var integrityResponseError: IntegrityResponseError? = null
        while (true) {
            val nextTag = reader.nextTag()
            if (nextTag == -1) {
                break
            }
            // The nested ifs act as a switch: tags 1 and 2 decode their messages, and any other
            // tag is stored as unknown. A repeated tag keeps only its last value.
            if (nextTag != 1) {
                if (nextTag != 2) {
                    reader.readUnknownField(nextTag)
                } else {
                    integrityResponseError = IntegrityResponseError.ADAPTER.decode(reader)
                }
            } else {
                contentWrapper = IntegrityContentWrapper.ADAPTER.decode(reader)
            }
        }
        return IntegrityResponse(
            contentWrapper = contentWrapper,
            integrityResponseError = integrityResponseError,
            unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
        )
    }

    override fun encode(protoWriter: ProtoWriter, integrityResponse: IntegrityResponse) {
        IntegrityContentWrapper.ADAPTER.encodeWithTag(protoWriter, 1, integrityResponse.contentWrapper)
        IntegrityResponseError.ADAPTER.encodeWithTag(
            protoWriter,
            2,
            integrityResponse.integrityResponseError
        )
        // encodeWithTag skips null fields, so a response holding only an error encodes just tag 2
        // and any unknown bytes.
        protoWriter.writeBytes(integrityResponse.unknownFields)
    }

    override fun encodedSize(integrityResponse: IntegrityResponse): Int {
        // Must match what encode writes, because Wire uses this size as the length prefix when
        // this message is nested in another.
        return (integrityResponse.unknownFields.size + IntegrityContentWrapper.ADAPTER.encodedSizeWithTag(
            1,
            integrityResponse.contentWrapper
        )) + IntegrityResponseError.ADAPTER.encodedSizeWithTag(
            2,
            integrityResponse.integrityResponseError
        )
    }

    override fun encode(reverseProtoWriter: ReverseProtoWriter, integrityResponse: IntegrityResponse) {
        // The reverse writer prepends, so writing unknown bytes, then tag 2, then tag 1 yields the
        // forward order: tag 1, tag 2, then unknown bytes.
        reverseProtoWriter.writeBytes(integrityResponse.unknownFields)
        IntegrityResponseError.ADAPTER.encodeWithTag(
            reverseProtoWriter,
            2,
            integrityResponse.integrityResponseError
        )
        IntegrityContentWrapper.ADAPTER.encodeWithTag(reverseProtoWriter, 1, integrityResponse.contentWrapper)
    }

    override fun redact(value: IntegrityResponse): IntegrityResponse = value
}
