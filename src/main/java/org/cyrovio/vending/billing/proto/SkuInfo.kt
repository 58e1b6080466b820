/*
 * Holds a list of SkuItem messages under protobuf field 1 and converts it to and from bytes
 * through the Wire ADAPTER in its companion. decode reads each tag-1 entry with SkuItem.ADAPTER
 * and keeps any other tag as unknown-field bytes. Both encode methods write those bytes back after
 * the list, so unrecognized data survives a round trip. equals and hashCode cover both the list
 * and the unknown bytes, while toString shows only the list.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class SkuInfo(
    skuItem: List<SkuItem>,
    unknownFields: ByteString,
) : Message<SkuInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Wire's immutableCopyOf stores a read-only copy, so later changes to the caller's list do not
     * alter this message.
     */
    val skuItem: List<SkuItem> = immutableCopyOf("skuItem", skuItem)

    /**
     * There is no builder, so instances are made with the constructor; calling this always throws
     * AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun toString(): String {
        val items = ArrayList<String>()
        // An empty list leaves the entry out entirely, giving just SkuInfo{}.
        if (skuItem.isNotEmpty()) items += "skuItem=${skuItem}"
        return items.joinToString(
            prefix = "SkuInfo{",
            separator = ", ",
            postfix = "}"
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkuInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (skuItem != other.skuItem) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache field from Wire's Message, and 0 means it has not been computed yet.
        // A message whose real hash is 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = (result * 37) + skuItem.hashCode()
            hashCode = result
        }
        return result
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SkuInfo> = object : ProtoAdapter<SkuInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            SkuInfo::class, 
            null, 
            Syntax.PROTO_3, 
            null
        ) {
            override fun encodedSize(value: SkuInfo): Int {
                var size = value.unknownFields.size
                // A repeated message field adds one tag and one length prefix per item, and an
                // empty list adds 0 bytes.
                size += SkuItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.skuItem)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SkuInfo) {
                SkuItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.skuItem)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the fields go in reverse order
            // here. The finished bytes then match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SkuInfo) {
                writer.writeBytes(value.unknownFields)
                SkuItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.skuItem)
            }

            override fun decode(reader: ProtoReader): SkuInfo {
                val skuItem: MutableList<SkuItem> = mutableListOf()

                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 at the end of this message's bytes.
                    if (tag == -1) break
                    when (tag) {
                        1 -> {
                            // Each tag-1 occurrence appends one item, so wire order and duplicates
                            // are both kept.
                            skuItem += SkuItem.ADAPTER.decode(reader)
                        }

                        else -> reader.readUnknownField(tag)
                    }
                }
                return SkuInfo(skuItem, reader.endMessageAndGetUnknownFields(token))
            }

            // Drops the unknown bytes but keeps the items as they are, without redacting each
            // SkuItem.
            override fun redact(value: SkuInfo): SkuInfo = SkuInfo(value.skuItem, ByteString.EMPTY)
        }
    }
}
