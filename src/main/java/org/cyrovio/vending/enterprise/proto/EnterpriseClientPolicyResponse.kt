/*
 * Defines a protobuf wrapper message whose only known field, number 1, holds one EnterprisePolicy,
 * together with its Wire adapter. decode keeps the policy found under tag 1 and gathers all other
 * tags as unknownFields. encode, encodedSize and the reverse encode put the policy first and those
 * bytes after it. Equality and the cached hash both include the unknown bytes.
 */
package org.cyrovio.vending.enterprise.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Response message carrying the enterprise policy.
 */
class EnterpriseClientPolicyResponse(
    val policy: EnterprisePolicy?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EnterpriseClientPolicyResponse, Nothing>(ADAPTER, unknownFields) {

    /**
     * With Nothing as the builder type there is no builder, so this always throws an
     * AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EnterpriseClientPolicyResponse) return false
        // Preserved unknown bytes count, so responses with the same policy but different
        // unknownFields are not equal.
        return unknownFields == other.unknownFields && policy == other.policy
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            // This is computed once and stored in the Message base. For example, an unknownFields
            // hash of 2 and a null policy give 2 * 37 + 0 = 74.
            result = (unknownFields.hashCode() * 37) + (policy?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (policy != null) result.add("policy=$policy")
        // A null policy yields EnterpriseClientPolicyResponse{}.
        return result.joinToString(prefix = "EnterpriseClientPolicyResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EnterpriseClientPolicyResponse> =
            object : ProtoAdapter<EnterpriseClientPolicyResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                EnterpriseClientPolicyResponse::class,
                null,
                Syntax.PROTO_3,
                null
            ) {
                override fun decode(reader: ProtoReader): EnterpriseClientPolicyResponse {
                    var policy: EnterprisePolicy? = null
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            // If tag 1 occurs twice, the later policy replaces the earlier one.
                            1 -> policy = EnterprisePolicy.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return EnterpriseClientPolicyResponse(policy, reader.endMessageAndGetUnknownFields(token))
                }

                override fun encode(writer: ProtoWriter, value: EnterpriseClientPolicyResponse) {
                    EnterprisePolicy.ADAPTER.encodeWithTag(writer, 1, value.policy)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encodedSize(value: EnterpriseClientPolicyResponse): Int {
                    // This has to equal the byte count of encode; a null policy contributes 0,
                    // leaving only the unknown bytes.
                    return value.unknownFields.size + EnterprisePolicy.ADAPTER.encodedSizeWithTag(1, value.policy)
                }

                // The message is written back to front, so the output still has field 1 before the
                // unknown bytes.
                override fun encode(writer: ReverseProtoWriter, value: EnterpriseClientPolicyResponse) {
                    writer.writeBytes(value.unknownFields)
                    EnterprisePolicy.ADAPTER.encodeWithTag(writer, 1, value.policy)
                }

                override fun redact(value: EnterpriseClientPolicyResponse): EnterpriseClientPolicyResponse {
                    return value
                }
            }
    }
}
