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
 * Field numbers start at 2, so a tag 1 in the input is not mapped and ends up in unknownFields.
 * clientKey (tag 4) and expiredDeviceKey (tag 6) share the ClientKey type, so only the tag number
 * tells them apart on the wire.
 */
class ExpressFilePB(
    val tokenWrapper: AuthTokenWrapper?,
    integrityRequestWrapper: List<IntegrityRequestWrapper>,
    val clientKey: ClientKey?,
    val integrityTokenTimeMap: IntegrityTokenTimeMap?,
    val expiredDeviceKey: ClientKey?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ExpressFilePB, ExpressFilePB.Builder>(Companion.ADAPTER, unknownFields) {
    /**
     * Never null; an absent field is an empty list. Decode hands its mutable accumulation list in
     * here, and build() passes the Builder's list the same way.
     */
    val integrityRequestWrapper: List<IntegrityRequestWrapper> =
        immutableCopyOf("integrityRequestWrapper", integrityRequestWrapper)

    /**
     * Same caching as the other messages: the inherited hashCode field holds the result, and 0
     * means not yet computed.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (tokenWrapper?.hashCode() ?: 0)
            result = result * 37 + integrityRequestWrapper.hashCode()
            result = result * 37 + (clientKey?.hashCode() ?: 0)
            result = result * 37 + (integrityTokenTimeMap?.hashCode() ?: 0)
            result = result * 37 + (expiredDeviceKey?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (tokenWrapper != null) result += """tokenWrapper=$tokenWrapper"""
        // Only null or empty fields are left out. unknownFields are never printed.
        if (integrityRequestWrapper.isNotEmpty())
            result += """integrityRequestWrapper=$integrityRequestWrapper"""
        if (clientKey != null) result += """clientKey=$clientKey"""
        if (integrityTokenTimeMap != null) result += """integrityTokenTimeMap=$integrityTokenTimeMap"""
        if (expiredDeviceKey != null) result += """expiredDeviceKey=$expiredDeviceKey"""
        return result.joinToString(prefix = "ExpressFilePB{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExpressFilePB) return false
        if (unknownFields != other.unknownFields) return false
        if (tokenWrapper != other.tokenWrapper) return false
        if (integrityRequestWrapper != other.integrityRequestWrapper) return false
        if (clientKey != other.clientKey) return false
        if (integrityTokenTimeMap != other.integrityTokenTimeMap) return false
        if (expiredDeviceKey != other.expiredDeviceKey) return false
        return true
    }

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.tokenWrapper = tokenWrapper
        // The list instance is shared with the Builder. Its type there is List, so adding entries
        // means assigning a new list.
        builder.integrityRequestWrapper = integrityRequestWrapper
        builder.clientKey = clientKey
        builder.integrityTokenTimeMap = integrityTokenTimeMap
        builder.expiredDeviceKey = expiredDeviceKey
        // Unknown fields are carried over so that a rebuilt message keeps them.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    class Builder : Message.Builder<ExpressFilePB, Builder>() {
        var tokenWrapper: AuthTokenWrapper? = null
        var integrityRequestWrapper: List<IntegrityRequestWrapper> =
            emptyList<IntegrityRequestWrapper>()
        var clientKey: ClientKey? = null
        var integrityTokenTimeMap: IntegrityTokenTimeMap? = null
        var expiredDeviceKey: ClientKey? = null

        public override fun build(): ExpressFilePB = ExpressFilePB(
            tokenWrapper = tokenWrapper,
            integrityRequestWrapper = integrityRequestWrapper,
            clientKey = clientKey,
            integrityTokenTimeMap = integrityTokenTimeMap,
            expiredDeviceKey = expiredDeviceKey,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ExpressFilePB> = object : ProtoAdapter<ExpressFilePB>(
            FieldEncoding.LENGTH_DELIMITED,
            ExpressFilePB::class,
            null,
            Syntax.PROTO_2,
            null
        ) {
            override fun decode(reader: ProtoReader): ExpressFilePB {
                var tokenWrapper: AuthTokenWrapper? = null
                val integrityRequestWrapper = mutableListOf<IntegrityRequestWrapper>()
                var clientKey: ClientKey? = null
                var integrityTokenTimeMap: IntegrityTokenTimeMap? = null
                var expiredDeviceKey: ClientKey? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> tokenWrapper = AuthTokenWrapper.ADAPTER.decode(reader)
                        // Each occurrence of tag 3 appends, keeping wire order. For the
                        // single-valued tags, a later occurrence replaces the earlier one.
                        3 ->
                            integrityRequestWrapper += IntegrityRequestWrapper.ADAPTER.decode(reader)
                        4 -> clientKey = ClientKey.ADAPTER.decode(reader)
                        5 -> integrityTokenTimeMap = IntegrityTokenTimeMap.ADAPTER.decode(reader)
                        6 -> expiredDeviceKey = ClientKey.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ExpressFilePB(
                    tokenWrapper = tokenWrapper,
                    integrityRequestWrapper = integrityRequestWrapper,
                    clientKey = clientKey,
                    integrityTokenTimeMap = integrityTokenTimeMap,
                    expiredDeviceKey = expiredDeviceKey,
                    unknownFields = unknownFields
                )
            }

            override fun encode(writer: ProtoWriter, value: ExpressFilePB) {
                // A null field writes nothing, so unset fields are absent from the output.
                AuthTokenWrapper.ADAPTER.encodeWithTag(writer, 2, value.tokenWrapper)
                // Writes one tag-3 record per element in list order. An empty list writes nothing.
                IntegrityRequestWrapper.ADAPTER.asRepeated().encodeWithTag(
                        writer, 3, value.integrityRequestWrapper)
                ClientKey.ADAPTER.encodeWithTag(writer, 4, value.clientKey)
                IntegrityTokenTimeMap.ADAPTER.encodeWithTag(writer, 5, value.integrityTokenTimeMap)
                ClientKey.ADAPTER.encodeWithTag(writer, 6, value.expiredDeviceKey)
                writer.writeBytes(value.unknownFields)
            }

            // Must add up to exactly what encode writes, field for field, or the length prefixes
            // written by enclosing messages will be wrong.
            override fun encodedSize(value: ExpressFilePB): Int {
                var size = value.unknownFields.size
                size +=
                        AuthTokenWrapper.ADAPTER.encodedSizeWithTag(2, value.tokenWrapper)
                size +=
                        IntegrityRequestWrapper.ADAPTER.asRepeated().encodedSizeWithTag(
                                3, value.integrityRequestWrapper)
                size +=
                        ClientKey.ADAPTER.encodedSizeWithTag(4, value.clientKey)
                size +=
                        IntegrityTokenTimeMap.ADAPTER.encodedSizeWithTag(
                                5, value.integrityTokenTimeMap)
                size +=
                        ClientKey.ADAPTER.encodedSizeWithTag(6, value.expiredDeviceKey)
                return size
            }

            // Mirror of the forward encode. The reverse writer fills from the end, so unknown
            // fields go first and tag 2 last to yield the same byte order.
            override fun encode(writer: ReverseProtoWriter, value: ExpressFilePB) {
                writer.writeBytes(value.unknownFields)
                ClientKey.ADAPTER.encodeWithTag(writer, 6, value.expiredDeviceKey)
                IntegrityTokenTimeMap.ADAPTER.encodeWithTag(writer, 5, value.integrityTokenTimeMap)
                ClientKey.ADAPTER.encodeWithTag(writer, 4, value.clientKey)
                IntegrityRequestWrapper.ADAPTER.asRepeated().encodeWithTag(
                        writer, 3, value.integrityRequestWrapper)
                AuthTokenWrapper.ADAPTER.encodeWithTag(writer, 2, value.tokenWrapper)
            }

            override fun redact(value: ExpressFilePB): ExpressFilePB = value
        }
    }
}
