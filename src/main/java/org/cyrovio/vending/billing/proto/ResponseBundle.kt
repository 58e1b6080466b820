/*
 * Defines a proto3 message that carries a repeated list of BundleItem records, along with the Wire
 * adapter that sizes, writes, reads and redacts it. Each list element is handed to
 * BundleItem.ADAPTER. Unknown fields read from the input are kept and written back after the known
 * field.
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

class ResponseBundle(
    bundleItem: ArrayList<BundleItem>,
    unknownFields: ByteString
) : Message<ResponseBundle, Nothing>(ADAPTER, unknownFields) {
    /**
     * The public list is built by immutableCopyOf from the constructor's ArrayList, so readers see
     * a read-only List rather than the mutable argument type.
     */
    val bundleItem: List<BundleItem> = immutableCopyOf("bundleItem", bundleItem)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun toString() = ArrayList<String>().apply {
        // An empty list is left out, so an empty bundle prints as ResponseBundle{}.
        if (bundleItem.isNotEmpty()) add("bundleItem=$bundleItem")
    }.joinToString(", ", "ResponseBundle{", "}")

    override fun equals(other: Any?) : Boolean {
        if (other === this) return true
        if (other !is ResponseBundle) return false
        if (unknownFields != other.unknownFields) return false
        if (bundleItem != other.bundleItem) return false
        return true
    }

    override fun hashCode() : Int {
        var _hashCode = hashCode
        if (_hashCode == 0) {
            _hashCode = unknownFields.hashCode()
            _hashCode = _hashCode * 37 + bundleItem.hashCode()
            hashCode = _hashCode
        }
        return _hashCode
    }

    companion object {
        @JvmField
        val ADAPTER : ProtoAdapter<ResponseBundle> = object : ProtoAdapter<ResponseBundle>(
            FieldEncoding.LENGTH_DELIMITED, 
            ResponseBundle::class, 
            null, 
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: ResponseBundle) : Int {
                var size = value.unknownFields.size
                // Each item is written as its own tagged, length-prefixed record. Two items whose
                // bodies are 3 bytes each take 1 key byte plus 1 length byte plus 3 body bytes, so
                // 5 bytes apiece and 10 in all. An empty list adds nothing.
                size += BundleItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.bundleItem)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ResponseBundle) {
                BundleItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.bundleItem)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the opposite
            // order to the forward encode and give the same byte order.
            override fun encode(writer: ReverseProtoWriter, value: ResponseBundle) {
                writer.writeBytes(value.unknownFields)
                BundleItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.bundleItem)
            }

            override fun decode(reader: ProtoReader) : ResponseBundle {
                val bundleItem = ArrayList<BundleItem>()
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    // Every occurrence of tag 1 appends one decoded item, so items keep their
                    // input order and duplicates are kept.
                    1 -> bundleItem.add(BundleItem.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                } }
                return ResponseBundle(
                    bundleItem = bundleItem,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: ResponseBundle) = ResponseBundle(
                bundleItem = ArrayList(value.bundleItem.map { BundleItem.ADAPTER.redact(it) }),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
