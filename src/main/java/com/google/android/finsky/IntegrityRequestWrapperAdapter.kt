/*
 * Converts IntegrityRequestWrapper to and from the protobuf wire format as a length-delimited
 * proto2 message. decode reads tags until the reader reports the end and keeps the last value seen
 * for each known tag. Any other tag goes to the reader, so it ends up in unknownFields. Both
 * encode methods and encodedSize cover tags 1 to 5, 7 and 8 plus the unknown bytes, and
 * encodedSize must equal the byte count that encode produces.
 */
package com.google.android.finsky

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

internal class IntegrityRequestWrapperAdapter(reference: KClass<*>) :
    ProtoAdapter<IntegrityRequestWrapper>(FieldEncoding.LENGTH_DELIMITED, reference, null, Syntax.PROTO_2) {
    override fun decode(reader: ProtoReader): IntegrityRequestWrapper {
        val beginMessage = reader.beginMessage()
        var deviceIntegrityWrapper: DeviceIntegrityWrapper? = null
        var callerKey: ClientKey? = null
        var packageName: String? = null
        var accountName: String? = null
        var cloudProjectNumber: Long? = null
        var webViewRequestMode: Int? = null
        var advice: IntegrityAdvice? = null
        while (true) {
            val nextTag = reader.nextTag()
            if (nextTag == -1) {
                break
            }
            when (nextTag) {
                // A repeated tag overwrites the earlier value, so with a duplicate tag 1 the later
                // nested message replaces the first rather than being merged.
                1 -> deviceIntegrityWrapper = DeviceIntegrityWrapper.ADAPTER.decode(reader)
                2 -> callerKey = ClientKey.ADAPTER.decode(reader)
                3 -> packageName = ProtoAdapter.STRING.decode(reader)
                4 -> accountName = ProtoAdapter.STRING.decode(reader)
                // UINT64 is read into a signed Long, so a value of 2^63 or more arrives negative;
                // for example, 2^63 becomes Long.MIN_VALUE.
                5 -> cloudProjectNumber = ProtoAdapter.UINT64.decode(reader)
                // Tag 6 has no case here, so it falls to the else branch and is kept byte for byte
                // in unknownFields.
                7 -> webViewRequestMode = ProtoAdapter.INT32.decode(reader)
                8 -> advice = IntegrityAdvice.ADAPTER.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
        }
        // endMessageAndGetUnknownFields needs the token from beginMessage. It closes the nested
        // scope and returns the bytes gathered by readUnknownField.
        return IntegrityRequestWrapper(
            deviceIntegrityWrapper = deviceIntegrityWrapper,
            callerKey = callerKey,
            packageName = packageName,
            accountName = accountName,
            cloudProjectNumber = cloudProjectNumber,
            webViewRequestMode = webViewRequestMode,
            advice = advice,
            unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
        )
    }

    override fun encode(protoWriter: ProtoWriter, integrityRequestWrapper: IntegrityRequestWrapper) {
        // encodeWithTag writes nothing for a null field, so absent fields cost no bytes and decode
        // back as null.
        DeviceIntegrityWrapper.ADAPTER.encodeWithTag(protoWriter, 1, integrityRequestWrapper.deviceIntegrityWrapper)
        ClientKey.ADAPTER.encodeWithTag(protoWriter, 2, integrityRequestWrapper.callerKey)
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, integrityRequestWrapper.packageName)
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, integrityRequestWrapper.accountName)
        ProtoAdapter.UINT64.encodeWithTag(protoWriter, 5, integrityRequestWrapper.cloudProjectNumber)
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 7, integrityRequestWrapper.webViewRequestMode)
        IntegrityAdvice.ADAPTER.encodeWithTag(protoWriter, 8, integrityRequestWrapper.advice)
        protoWriter.writeBytes(integrityRequestWrapper.unknownFields)
    }

    override fun encodedSize(integrityRequestWrapper: IntegrityRequestWrapper): Int {
        // Sums each field's key, length prefix and payload, with null fields counting 0. For
        // example, packageName "abc" under tag 3 counts 1 key byte, 1 length byte and 3 data
        // bytes, 5 in all.
        return ((((((integrityRequestWrapper.unknownFields.size + DeviceIntegrityWrapper.ADAPTER.encodedSizeWithTag(
            1,
            integrityRequestWrapper.deviceIntegrityWrapper
        )) + ClientKey.ADAPTER.encodedSizeWithTag(2, integrityRequestWrapper.callerKey)) + ProtoAdapter.STRING.encodedSizeWithTag(
            3,
            integrityRequestWrapper.packageName
        )) + ProtoAdapter.STRING.encodedSizeWithTag(4, integrityRequestWrapper.accountName)) + ProtoAdapter.UINT64.encodedSizeWithTag(
            5,
            integrityRequestWrapper.cloudProjectNumber
        )) + ProtoAdapter.INT32.encodedSizeWithTag(
            7,
            integrityRequestWrapper.webViewRequestMode
        )) + IntegrityAdvice.ADAPTER.encodedSizeWithTag(8, integrityRequestWrapper.advice)
    }

    override fun encode(
        reverseProtoWriter: ReverseProtoWriter,
        integrityRequestWrapper: IntegrityRequestWrapper
    ) {
        // ReverseProtoWriter fills from the end, so fields go in opposite order to match the
        // forward layout: unknown bytes first so they land last, and tag 1 last so it lands first.
        reverseProtoWriter.writeBytes(integrityRequestWrapper.unknownFields)
        IntegrityAdvice.ADAPTER.encodeWithTag(reverseProtoWriter, 8, integrityRequestWrapper.advice)
        ProtoAdapter.INT32.encodeWithTag(reverseProtoWriter, 7, integrityRequestWrapper.webViewRequestMode)
        ProtoAdapter.UINT64.encodeWithTag(reverseProtoWriter, 5, integrityRequestWrapper.cloudProjectNumber)
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 4, integrityRequestWrapper.accountName)
        ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 3, integrityRequestWrapper.packageName)
        ClientKey.ADAPTER.encodeWithTag(reverseProtoWriter, 2, integrityRequestWrapper.callerKey)
        DeviceIntegrityWrapper.ADAPTER.encodeWithTag(reverseProtoWriter, 1, integrityRequestWrapper.deviceIntegrityWrapper)
    }

    override fun redact(value: IntegrityRequestWrapper): IntegrityRequestWrapper = value
}
