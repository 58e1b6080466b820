/*
 * Wire ProtoAdapter that turns an IntegrityTokenTime into proto2 bytes and back. Field 1 holds the
 * warm-up TokenTime and field 2 the request TokenTime, and TokenTime.ADAPTER does the work for
 * both. Tags it does not know are kept as unknownFields and written back out unchanged.
 */
package com.google.android.finsky

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class IntegrityTokenTimeAdapter(reference: KClass<*>) :
    ProtoAdapter<IntegrityTokenTime>(FieldEncoding.LENGTH_DELIMITED,
        reference,
        null,
        Syntax.PROTO_2) {
    /**
     * A field missing from the input stays null. If a tag shows up twice, the later value
     * overwrites the earlier one.
     */
    override fun decode(reader: ProtoReader): IntegrityTokenTime {
        var warmUpTokenTime: TokenTime? = null
        var requestTokenTime: TokenTime? = null
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> warmUpTokenTime = TokenTime.ADAPTER.decode(reader)
                2 -> requestTokenTime = TokenTime.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return IntegrityTokenTime(
            warmUpTokenTime = warmUpTokenTime,
            requestTokenTime = requestTokenTime,
            unknownFields = unknownFields
        )
    }

    override fun encode(writer: ProtoWriter, value: IntegrityTokenTime) {
        TokenTime.ADAPTER.encodeWithTag(writer, 1, value.warmUpTokenTime)
        TokenTime.ADAPTER.encodeWithTag(writer, 2, value.requestTokenTime)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Must give the same byte count that encode writes. A null field adds zero, and the unknown
     * bytes count as raw length.
     */
    override fun encodedSize(value: IntegrityTokenTime): Int = 0 +
            TokenTime.ADAPTER.encodedSizeWithTag(1, value.warmUpTokenTime) +
            TokenTime.ADAPTER.encodedSizeWithTag(2, value.requestTokenTime) +
            value.unknownFields.size

    /**
     * The reverse writer fills its buffer from the back, so the steps run in the opposite order
     * (unknown bytes, then field 2, then field 1). The result has the same byte order as the
     * forward encode.
     */
    override fun encode(writer: ReverseProtoWriter, value: IntegrityTokenTime) {
        writer.writeBytes(value.unknownFields)
        TokenTime.ADAPTER.encodeWithTag(writer, 2, value.requestTokenTime)
        TokenTime.ADAPTER.encodeWithTag(writer, 1, value.warmUpTokenTime)
    }

    /**
     * No field is treated as sensitive, so the value comes back unchanged.
     */
    override fun redact(value: IntegrityTokenTime): IntegrityTokenTime = value
}
