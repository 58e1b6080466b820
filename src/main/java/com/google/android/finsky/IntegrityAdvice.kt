/*
 * Holds a repeated list of advice-type enums at tag 1 as a proto2 message. Its Wire adapter writes
 * the whole list packed into one length-delimited record. Decoding appends values through
 * tryDecode and keeps unrecognised enum numbers as unknown varint fields. Equality and hashing
 * cover both the list and those unknown bytes.
 */
package com.google.android.finsky

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Built directly with named arguments; unknownFields defaults to empty.
 */
class IntegrityAdvice(
    advices: List<AdviceType>,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IntegrityAdvice, Nothing>(ADAPTER, unknownFields) {
    /**
     * The parameter is passed through immutableCopyOf with the field name, and every other method
     * reads that result instead of the argument itself.
     */
    val advices: List<AdviceType> = immutableCopyOf("advices", advices)

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Order and duplicates in advices change the hash, as they do equality.
            result = result * 37 + advices.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty advices list prints as IntegrityAdvice{}.
        if (advices.isNotEmpty()) result += "advices=$advices"
        return result.joinToString(prefix = "IntegrityAdvice{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntegrityAdvice) return false
        return unknownFields == other.unknownFields &&
                advices == other.advices
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IntegrityAdvice> = object : ProtoAdapter<IntegrityAdvice>(
            FieldEncoding.LENGTH_DELIMITED,
            IntegrityAdvice::class,
            null,
            Syntax.PROTO_2
        ) {
            // asPacked puts every value under one tag and one length prefix, so an empty list adds
            // nothing to the size.
            override fun encodedSize(value: IntegrityAdvice): Int = value.unknownFields.size +
                    AdviceType.ADAPTER.asPacked().encodedSizeWithTag(1, value.advices)

            override fun encode(writer: ProtoWriter, value: IntegrityAdvice) {
                AdviceType.ADAPTER.asPacked().encodeWithTag(writer, 1, value.advices)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes are written first so that, once reversed, they follow the packed list
            // just as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: IntegrityAdvice) {
                writer.writeBytes(value.unknownFields)
                AdviceType.ADAPTER.asPacked().encodeWithTag(writer, 1, value.advices)
            }

            override fun decode(reader: ProtoReader): IntegrityAdvice {
                val advices = mutableListOf<AdviceType>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // tryDecode appends to advices. An unrecognised number adds nothing to the
                        // list and is kept only in the unknown fields, which encode writes after
                        // the packed list as a separate varint entry.
                        1 -> try {
                            AdviceType.ADAPTER.tryDecode(reader, advices)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IntegrityAdvice(
                    advices = advices,
                    unknownFields = unknownFields
                )
            }

            // Keeps advices unchanged and drops only the unknown bytes.
            override fun redact(value: IntegrityAdvice): IntegrityAdvice = IntegrityAdvice(
                advices = value.advices,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
