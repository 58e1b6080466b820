/*
 * Defines a protobuf message holding a repeated list of App entries under field 1, with the Wire
 * adapter that reads and writes it. decode appends one App per tag-1 record and keeps other tags
 * as unknownFields; the encoders write the list and then those bytes. equals and hashCode compare
 * the list and the unknown bytes together.
 */
package org.cyrovio.vending.enterprise.proto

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
 * Enterprise policy holding the list of managed apps.
 */
class EnterprisePolicy(
    apps: List<App>,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EnterprisePolicy, Nothing>(ADAPTER, unknownFields) {

    /**
     * The constructor argument is copied with immutableCopyOf, so the message holds its own list
     * that callers cannot change.
     */
    val apps: List<App> = immutableCopyOf("apps", apps)

    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EnterprisePolicy) return false
        return unknownFields == other.unknownFields && apps == other.apps
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            // apps.hashCode depends on every App's hash and on their order; the result is cached
            // in the Message base after the first call.
            result = unknownFields.hashCode() * 37 + apps.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is omitted, which prints EnterprisePolicy{}.
        if (apps.isNotEmpty()) result.add("apps=$apps")
        return result.joinToString(prefix = "EnterprisePolicy{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EnterprisePolicy> = object : ProtoAdapter<EnterprisePolicy>(
            FieldEncoding.LENGTH_DELIMITED,
            EnterprisePolicy::class,
            null,
            Syntax.PROTO_3,
            null
        ) {
            override fun decode(reader: ProtoReader): EnterprisePolicy {
                val apps = mutableListOf<App>()
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    if (tag == 1) {
                        // Each tag-1 record is one App, appended in the order read, so the list
                        // order follows the wire order.
                        apps.add(App.ADAPTER.decode(reader))
                    } else {
                        reader.readUnknownField(tag)
                    }
                }
                return EnterprisePolicy(apps, reader.endMessageAndGetUnknownFields(token))
            }

            override fun encode(writer: ProtoWriter, value: EnterprisePolicy) {
                // asRepeated writes each App as its own tag-1 record; an empty list writes nothing
                // for field 1.
                App.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.apps)
                writer.writeBytes(value.unknownFields)
            }

            override fun encodedSize(value: EnterprisePolicy): Int {
                return value.unknownFields.size + App.ADAPTER.asRepeated().encodedSizeWithTag(1, value.apps)
            }

            override fun encode(writer: ReverseProtoWriter, value: EnterprisePolicy) {
                writer.writeBytes(value.unknownFields)
                // This is called after the unknown bytes because the reverse writer fills from the
                // end, so apps come first in the output.
                App.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.apps)
            }

            override fun redact(value: EnterprisePolicy): EnterprisePolicy {
                return value
            }
        }
    }
}
