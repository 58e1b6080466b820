/*
 * Reads, writes, compares and prints a proto3 message whose only known field is a repeated
 * SkuParam list under tag 1, through the ADAPTER in its companion object. Decoding gathers tag-1
 * entries into a list and keeps every other tag as unknown bytes. Both encoders write the list and
 * place the unknown bytes after it. Instances come only from the constructor, since newBuilder
 * throws.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class IABX(
    skuParam: List<SkuParam> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<IABX, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.SkuParam#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val skuParam: List<SkuParam> = immutableCopyOf("skuParam", skuParam)

    // Builders are not supported for this message.
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * The messages are equal only when both the unknown bytes and the lists match, the lists
     * element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IABX) return false
        if (unknownFields != other.unknownFields) return false
        if (skuParam != other.skuParam) return false
        return true
    }

    /**
     * A value of 0 in the inherited field means not yet computed. The result is the hash of the
     * unknown bytes times 37 plus the hash of the list.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + skuParam.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * An empty list prints as IABX{}, and unknown bytes are never shown.
     */
    override fun toString(): String {
        val result =
            mutableListOf<String>()
        if (skuParam.isNotEmpty()) result += """skuParam=$skuParam"""
        return result.joinToString(prefix = "IABX{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IABX> = object : ProtoAdapter<IABX>(
            FieldEncoding.LENGTH_DELIMITED,
            IABX::class,
            null,
            Syntax.PROTO_3,
            null
        ) {
            // An empty list with no unknown bytes measures 0; otherwise each element adds its own
            // tag plus its encoded size.
            override fun encodedSize(value: IABX): Int {
                var size = value.unknownFields.size
                size += SkuParam.ADAPTER.asRepeated().encodedSizeWithTag(1, value.skuParam)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IABX) {
                SkuParam.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.skuParam)
                writer.writeBytes(value.unknownFields)
            }

            // The unknown bytes are written first because the reverse writer prepends, so they
            // land after the list in the final output, matching the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: IABX) {
                writer.writeBytes(value.unknownFields)
                SkuParam.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.skuParam)
            }

            // Entries are appended in wire order, so two tag-1 entries give a two-element list in
            // the order read.
            override fun decode(reader: ProtoReader): IABX {
                val skuParam = mutableListOf<SkuParam>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> skuParam.add(SkuParam.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IABX(
                    skuParam = skuParam,
                    unknownFields = unknownFields
                )
            }

            // Each SkuParam is redacted by its own adapter, and the unknown bytes are replaced
            // with an empty ByteString.
            override fun redact(value: IABX): IABX = IABX(
                skuParam = value.skuParam.redactElements(SkuParam.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
