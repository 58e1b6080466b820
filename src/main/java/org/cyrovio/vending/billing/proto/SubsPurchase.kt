/*
 * Models a proto3 message of two int64 values and two strings under tags 1, 2, 5 and 6, with a
 * Wire adapter that encodes and decodes it. Under proto3 rules a value equal to its default (0 or
 * the empty string) is left off the wire and is read back as that default, so absent and zero
 * cannot be told apart. encodedSize, both encode overloads and decode all keep that rule. A field
 * with any other tag is carried through as unknown bytes written after the known ones.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * All four fields are required constructor arguments with no defaults; decode supplies 0 and empty
 * strings for any that are missing from the input.
 */
class SubsPurchase(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val startAt: Long,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val expireAt: Long,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val jsonData: String,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val signature: String,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SubsPurchase, Nothing>(ADAPTER, unknownFields) {
    // Kotlin messages have no builders
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SubsPurchase) return false
        if (unknownFields != other.unknownFields) return false
        if (startAt != other.startAt) return false
        if (expireAt != other.expireAt) return false
        if (jsonData != other.jsonData) return false
        if (signature != other.signature) return false
        return true
    }

    /**
     * Folds the fields in declaration order, multiplying by 37 after starting from the
     * unknown-field hash; the result is cached in the base class field, where 0 means not computed
     * yet.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + startAt.hashCode()
            result = result * 37 + expireAt.hashCode()
            result = result * 37 + jsonData.hashCode()
            result = result * 37 + signature.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Every field is printed even when it is 0 or empty, and the two strings pass through sanitize
     * before the parts are joined.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """startAt=$startAt"""
        result += """expireAt=$expireAt"""
        result += """jsonData=${sanitize(jsonData)}"""
        result += """signature=${sanitize(signature)}"""
        return result.joinToString(prefix = "SubsPurchase{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SubsPurchase> = object : ProtoAdapter<SubsPurchase>(
            FieldEncoding.LENGTH_DELIMITED,
            SubsPurchase::class,
            null,
            Syntax.PROTO_3,
            null
        ) {
            // Must skip exactly the default values that encode skips, because an enclosing message
            // uses this size as the length prefix. For example, startAt = 1 costs 2 bytes (one key
            // byte and one varint byte), a negative long costs 11 because its varint takes 10
            // bytes, and jsonData = "ab" costs 4 (key, length and two bytes).
            override fun encodedSize(value: SubsPurchase): Int {
                var size = value.unknownFields.size
                if (value.startAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.startAt)
                if (value.expireAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.expireAt)
                if (value.jsonData != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.jsonData)
                if (value.signature != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.signature)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SubsPurchase) {
                if (value.startAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.startAt)
                if (value.expireAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expireAt)
                if (value.jsonData != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.jsonData)
                if (value.signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.signature)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode: it emits fields from the highest tag to the lowest, with
            // unknown bytes first, since the reverse writer prepends, giving the same
            // ascending-tag output.
            override fun encode(writer: ReverseProtoWriter, value: SubsPurchase) {
                writer.writeBytes(value.unknownFields)
                if (value.signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.signature)
                if (value.jsonData != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.jsonData)
                if (value.expireAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expireAt)
                if (value.startAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.startAt)
            }

            // Each recognised tag overwrites its variable, so when a tag appears twice the last
            // value wins; fields that never appear keep the defaults set here.
            override fun decode(reader: ProtoReader): SubsPurchase {
                var startAt: Long = 0
                var expireAt: Long = 0
                var jsonData: String = ""
                var signature: String = ""
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> startAt = ProtoAdapter.INT64.decode(reader)
                        2 -> expireAt = ProtoAdapter.INT64.decode(reader)
                        5 -> jsonData = ProtoAdapter.STRING.decode(reader)
                        6 -> signature = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SubsPurchase(
                    startAt = startAt,
                    expireAt = expireAt,
                    jsonData = jsonData,
                    signature = signature,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            override fun redact(value: SubsPurchase): SubsPurchase = value
        }
    }
}
