/*
 * Wire ProtoAdapter for IntegrityTokenTimeMap, a map from String keys to IntegrityTokenTime
 * values, stored as field 1. Each map entry is written by MapProtoAdapter as its own key/value
 * record under that tag. Unknown tags are kept and written back out.
 */
package com.google.android.finsky

import com.squareup.wire.FieldEncoding
import com.squareup.wire.MapProtoAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class IntegrityTokenTimeMapAdapter(reference: KClass<*>) :
    ProtoAdapter<IntegrityTokenTimeMap>(FieldEncoding.LENGTH_DELIMITED,
        reference,
        null,
        Syntax.PROTO_2) {
    /**
     * Built lazily, on first use, so IntegrityTokenTime.ADAPTER is only looked up when the map
     * adapter is first needed.
     */
    private val timeMapAdapter by lazy {
        MapProtoAdapter(STRING, IntegrityTokenTime.ADAPTER)
    }

    override fun decode(reader: ProtoReader): IntegrityTokenTimeMap {
        val timeMap = mutableMapOf<String, IntegrityTokenTime>()
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                // Each field-1 record is decoded and its entries are merged into timeMap. A key
                // that repeats replaces the value it had before.
                1 -> timeMap.putAll(timeMapAdapter.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        return IntegrityTokenTimeMap(
            timeMap = timeMap,
            unknownFields = unknownFields
        )
    }

    override fun encode(writer: ProtoWriter, value: IntegrityTokenTimeMap) {
        timeMapAdapter.encodeWithTag(writer, 1, value.timeMap)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: IntegrityTokenTimeMap): Int = 0 +
            timeMapAdapter.encodedSizeWithTag(1, value.timeMap) +
            value.unknownFields.size

    /**
     * Written in reverse order so the back-to-front writer produces the same bytes as the forward
     * encode.
     */
    override fun encode(writer: ReverseProtoWriter, value: IntegrityTokenTimeMap) {
        writer.writeBytes(value.unknownFields)
        timeMapAdapter.encodeWithTag(writer, 1, value.timeMap)
    }

    override fun redact(value: IntegrityTokenTimeMap): IntegrityTokenTimeMap = value
}
