/*
 * Represents a proto3 message with two string fields, id and from, and an optional nested Action,
 * and reads and writes it in protobuf wire format through the companion's ProtoAdapter. Both
 * strings default to empty and are left off the wire when empty, so decode cannot tell an empty
 * string from an absent one. The nested Action is written only when non-null. Size, forward encode
 * and reverse encode apply the same field checks, so their results agree.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class NavigateToPage(
    val id: String = "",
    val from: String = "",
    val action: Action? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NavigateToPage, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NavigateToPage) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (from != other.from) return false
        if (action != other.action) return false
        return true
    }

    /**
     * The result is cached in the base class; with empty id and from and no action it is
     * ((u*37+0)*37+0)*37+0 = u*50653, where u is the unknown-fields hash, since an empty string
     * hashes to 0.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + from.hashCode()
            result = result * 37 + (action?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // id and from are printed even when empty, while action appears only when set.
        result += """id=${sanitize(id)}"""
        result += """from=${sanitize(from)}"""
        if (action != null) result += """action=$action"""
        return result.joinToString(prefix = "NavigateToPage{", separator = ", ", limit =
        -1, truncated = "", postfix = "}")
    }

    public companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NavigateToPage> = object : ProtoAdapter<NavigateToPage>(
            FieldEncoding.LENGTH_DELIMITED,
            NavigateToPage::class,
            null,
            Syntax.PROTO_3,
        ) {
            override fun encodedSize(`value`: NavigateToPage): Int {
                var size = value.unknownFields.size
                // A string adds its tag byte, length prefix and content only when non-empty; for
                // example id="ab" adds 1+1+2 = 4 bytes.
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                if (value.from != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.from)
                size += Action.ADAPTER.encodedSizeWithTag(3, value.action)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: NavigateToPage) {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.from != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.from)
                Action.ADAPTER.encodeWithTag(writer, 3, value.action)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse order, with unknown fields first, because this writer prepends; the output
            // matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: NavigateToPage) {
                writer.writeBytes(value.unknownFields)
                Action.ADAPTER.encodeWithTag(writer, 3, value.action)
                if (value.from != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.from)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): NavigateToPage {
                var id: String = ""
                var from: String = ""
                var action: Action? = null
                // Tags other than 1 to 3 are kept as unknown fields, so re-encoding the message
                // carries them along.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> from = ProtoAdapter.STRING.decode(reader)
                        3 -> action = Action.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NavigateToPage(
                    id = id,
                    from = from,
                    action = action,
                    unknownFields = unknownFields
                )
            }

            // Copies both strings unchanged, redacts the nested Action through its adapter, and
            // drops unknown fields.
            override fun redact(`value`: NavigateToPage): NavigateToPage = NavigateToPage(value.id,
                value.from, value.action?.let(Action.ADAPTER::redact), ByteString.EMPTY)
        }
    }
}
