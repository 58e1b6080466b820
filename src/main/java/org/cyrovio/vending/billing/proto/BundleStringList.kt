/*
 * Wraps a list of strings as a proto3 message with one repeated string field, tag 1, and converts
 * it to and from wire bytes through ADAPTER. decode collects each tag-1 record into a mutable list
 * in arrival order and hands it to the constructor, which stores it through immutableCopyOf.
 * Encoding writes one record per element, followed by any unknown fields that were kept.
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
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

class BundleStringList(
    value_: List<String>,
    unknownFields: ByteString
) : Message<BundleStringList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    @JvmField
    val value_: List<String> = immutableCopyOf("value_", value_)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BundleStringList) return false
        if (unknownFields != other.unknownFields) return false
        // List equality compares elements in order, so the same strings in another order are
        // unequal; the unknown bytes must match too.
        if (value_ != other.value_) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + value_.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list prints as BundleStringList{} with no value_ entry.
        if (value_.isNotEmpty()) result += """value_=${sanitize(value_)}"""
        return result.joinToString(prefix = "BundleStringList{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BundleStringList> = object :
            ProtoAdapter<BundleStringList>(
                FieldEncoding.LENGTH_DELIMITED,
                BundleStringList::class,
                null,
                Syntax.PROTO_3,
                null
            ) {
            // Each element costs its own tag byte, length varint and UTF-8 bytes, since strings
            // are never packed. For example, ["a","b"] gives 3 + 3 = 6 bytes, and an empty list
            // gives 0.
            override fun encodedSize(value: BundleStringList) = value.unknownFields.size +
                    STRING.asRepeated().encodedSizeWithTag(1, value.value_)

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: BundleStringList) {
                STRING.asRepeated().encodeWithTag(writer, 1, value.value_)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: BundleStringList) {
                writer.writeBytes(value.unknownFields)
                // Reverse writing emits the unknown fields first so they end up after the tag-1
                // records, the same layout that encode(ProtoWriter) produces.
                STRING.asRepeated().encodeWithTag(writer, 1, value.value_)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): BundleStringList {
                val value_ = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record appends in order, so duplicate strings are kept rather
                        // than collapsed.
                        1 -> value_.add(STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BundleStringList(
                    value_ = value_,
                    unknownFields = unknownFields
                )
            }

            // value_ carries no redaction marking, so the strings are kept; only unknownFields are
            // cleared.
            override fun redact(value: BundleStringList): BundleStringList = BundleStringList(
                value_ = value.value_,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
