/*
 * Models a proto2 message with two optional fields, a Timestamp under tag 2 and a byte string
 * under tag 3, converted to and from wire bytes by ADAPTER through the Wire runtime. Any tag the
 * adapter does not handle, tag 1 included, is kept in unknownFields and written out again on
 * encode, so a decode and encode round trip keeps it. Instances are immutable: call newBuilder,
 * set fields on the Builder and call build, which carries the unknown fields across.
 */
package com.google.android.finsky

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import org.cyrovio.vending.proto.Timestamp

class ClientKey(
    /**
     * 生成时间
     */
    val generated: Timestamp? = null,
    val keySetHandle: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClientKey, ClientKey.Builder>(ADAPTER, unknownFields) {
    /**
     * Unknown fields take part in equality, so two messages with the same known fields but
     * different preserved unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientKey) return false
        if (unknownFields != other.unknownFields) return false
        if (generated != other.generated) return false
        if (keySetHandle != other.keySetHandle) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * hash that really comes out as 0 is recomputed on each call; null fields add 0.
     */
    override fun hashCode(): Int = hashCode.takeIf { it != 0 } ?: run {
        var result = unknownFields.hashCode()
        result = result * 37 + generated.hashCode()
        result = result * 37 + keySetHandle.hashCode()
        hashCode = result
        result
    }

    override fun newBuilder(): Builder = Builder().also { modifiedBuilder ->
        modifiedBuilder.generated = generated
        modifiedBuilder.keySetHandle = keySetHandle
        modifiedBuilder.addUnknownFields(unknownFields)
    }

    /**
     * Null fields are left out, so a message with neither field set prints as ClientKey{}.
     */
    override fun toString(): String = mutableListOf<String>().also { results ->
        generated?.let { _generated -> results += "generated=$_generated" }
        keySetHandle?.let { _keySetHandle -> results += "keySetHandle=$_keySetHandle" }
    }.joinToString(", ", "ClientKey{", "}")

    class Builder : Message.Builder<ClientKey, Builder>() {
        @JvmField
        var generated: Timestamp? = null

        @JvmField
        var keySetHandle: ByteString? = null

        override fun build(): ClientKey = ClientKey(
            generated = generated,
            keySetHandle = keySetHandle,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ClientKey> = object : ProtoAdapter<ClientKey>(
            FieldEncoding.LENGTH_DELIMITED,
            ClientKey::class,
            null,
            Syntax.PROTO_2,
        ) {
            // A null field costs 0 bytes, so a message with no fields set and no unknown fields
            // has size 0.
            override fun encodedSize(value: ClientKey): Int = 0 + Timestamp.ADAPTER.encodedSizeWithTag(
                2,
                value.generated
            ) + ProtoAdapter.BYTES.encodedSizeWithTag(
                3,
                value.keySetHandle
            ) + value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: ClientKey): Unit {
                Timestamp.ADAPTER.encodeWithTag(writer, 2, value.generated)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.keySetHandle)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in descending tag
            // order to yield the same bytes as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: ClientKey): Unit {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.keySetHandle)
                Timestamp.ADAPTER.encodeWithTag(writer, 2, value.generated)
            }

            override fun decode(reader: ProtoReader): ClientKey = run {
                var generated: Timestamp? = null
                var keySetHandle: ByteString? = null
                // forEachTag reads to the end of this message and returns the raw bytes of every
                // field handed to readUnknownField; if tag 2 or 3 repeats, the later value
                // replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> generated = Timestamp.ADAPTER.decode(reader)
                        3 -> keySetHandle = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                ClientKey(
                    generated = generated,
                    keySetHandle = keySetHandle,
                    unknownFields = unknownFields
                )
            }

            // Only the timestamp goes through its own redaction; the byte string keeps its value
            // and unknown fields are dropped.
            override fun redact(value: ClientKey): ClientKey = ClientKey(
                generated = value.generated?.let(Timestamp.ADAPTER::redact),
                keySetHandle = value.keySetHandle,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
