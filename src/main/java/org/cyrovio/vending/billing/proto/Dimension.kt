/*
 * Carries an integer unit type (tag 1) and a float unit value (tag 2) as a proto3 message handled
 * by Wire's ProtoAdapter. A field at its zero default is not written, and decoding fills absent
 * tags with those same defaults, so a zero value and a missing field cannot be told apart after a
 * round trip. Unrecognised tags are kept in unknownFields and appended after the known fields when
 * encoding.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class Dimension(
    val unitType: Int = 0,
    val unitValue: Float = 0.0f,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Dimension, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Dimension) return false
        if (unknownFields != other.unknownFields) return false
        if (unitType != other.unitType) return false
        return unitValue == other.unitValue
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + unitType
            result = result * 37 + unitValue.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both scalars are always listed, even at their zero default, unlike the nullable message
        // fields elsewhere that are left out when null.
        result += "unitType=$unitType"
        result += "unitValue=$unitValue"
        return result.joinToString(prefix = "Dimension{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Dimension> = object : ProtoAdapter<Dimension>(
            FieldEncoding.LENGTH_DELIMITED, 
            Dimension::class, 
            null,
            Syntax.PROTO_3
        ) {
            override fun encodedSize(value: Dimension): Int {
                var size = value.unknownFields.size
                // INT32 is a varint, so a negative unitType costs a tag byte plus 10 bytes, while
                // a unitType of 1 costs 2 bytes in total.
                if (value.unitType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.unitType)
                // The default test compares raw bits, so only positive 0.0f is skipped, and -0.0f
                // and NaN have nonzero bits and are written. A written float is a tag byte plus 4
                // bytes, so unitType 1 with unitValue 2.5f sizes to 2 + 5 = 7.
                if (value.unitValue.toBits() != 0) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.unitValue)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Dimension) {
                if (value.unitType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.unitType)
                if (value.unitValue.toBits() != 0) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.unitValue)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Dimension) {
                writer.writeBytes(value.unknownFields)
                // Fields go in descending tag order after the unknown fields because the reverse
                // writer prepends, which yields the same byte layout as the forward encoder.
                if (value.unitValue.toBits() != 0) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.unitValue)
                if (value.unitType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.unitType)
            }

            override fun decode(reader: ProtoReader): Dimension {
                var unitType = 0
                var unitValue = 0.0f
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> unitType = ProtoAdapter.INT32.decode(reader)
                        2 -> unitValue = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Dimension(unitType = unitType, unitValue = unitValue, unknownFields = unknownFields)
            }

            override fun redact(value: Dimension): Dimension =
                Dimension(unitType = value.unitType, unitValue = value.unitValue, unknownFields = ByteString.EMPTY)
        }
    }
}
