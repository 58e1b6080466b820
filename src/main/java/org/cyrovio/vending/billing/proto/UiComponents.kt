/*
 * Holds one proto3 message made of three repeated fields: two lists of ContentComponent under tags
 * 1 and 2 and one list of FooterComponent under tag 3, plus unrecognised fields as raw bytes. The
 * companion ADAPTER turns it to and from the wire format by handing each element to the element
 * type's own adapter through asRepeated. The two ContentComponent lists are distinct fields even
 * though they share an element type, so swapping their tags would silently move content from one
 * list to the other.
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
import com.squareup.wire.internal.redactElements
import okio.ByteString

class UiComponents(
    contentComponent1: List<ContentComponent>, 
    contentComponent2: List<ContentComponent>, 
    footerComponent: List<FooterComponent>, 
    unknownFields: ByteString
) : Message<UiComponents, Nothing>(ADAPTER, unknownFields) {

    /**
     * The public properties are these wrapped lists; equals, hashCode, toString and the adapter
     * all read them, never the raw constructor arguments.
     */
    val contentComponent1: List<ContentComponent> = immutableCopyOf("contentComponent1", contentComponent1)

    val contentComponent2: List<ContentComponent> = immutableCopyOf("contentComponent2", contentComponent2)

    val footerComponent: List<FooterComponent> = immutableCopyOf("footerComponent", footerComponent)

    // Builders are not generated for this message
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * List equality goes element by element and order matters, so the same components in another
     * order make a different message.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UiComponents) return false
        if (unknownFields != other.unknownFields) return false
        if (contentComponent1 != other.contentComponent1) return false
        if (contentComponent2 != other.contentComponent2) return false
        if (footerComponent != other.footerComponent) return false
        return true
    }

    /**
     * Mixes unknownFields, then tags 1, 2 and 3 in that order, multiplying by 37 at each step; an
     * empty list still adds its own list hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + contentComponent1.hashCode()
            result = result * 37 + contentComponent2.hashCode()
            result = result * 37 + footerComponent.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Empty lists are left out, so a message with nothing set prints as UiComponents{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (contentComponent1.isNotEmpty()) result += """contentComponent1=$contentComponent1"""
        if (contentComponent2.isNotEmpty()) result += """contentComponent2=$contentComponent2"""
        if (footerComponent.isNotEmpty()) result += """footerComponent=$footerComponent"""
        return result.joinToString(prefix = "UiComponents{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UiComponents> = object : ProtoAdapter<UiComponents>(
            FieldEncoding.LENGTH_DELIMITED, 
            UiComponents::class, 
            null, 
            Syntax.PROTO_3, 
            null
        ) {
            // Each element costs its own tag, length prefix and body, and an empty list adds
            // nothing. Example: two footer elements of 5 bytes each give 2 × (1 + 1 + 5) = 14
            // bytes for tag 3.
            override fun encodedSize(value: UiComponents): Int {
                var result = value.unknownFields.size
                result += ContentComponent.ADAPTER.asRepeated().encodedSizeWithTag(1, value.contentComponent1)
                result += ContentComponent.ADAPTER.asRepeated().encodedSizeWithTag(2, value.contentComponent2)
                result += FooterComponent.ADAPTER.asRepeated().encodedSizeWithTag(3, value.footerComponent)
                return result
            }

            override fun encode(writer: ProtoWriter, value: UiComponents) {
                ContentComponent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contentComponent1)
                ContentComponent.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.contentComponent2)
                FooterComponent.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.footerComponent)
                writer.writeBytes(value.unknownFields)
            }

            // Written backwards, tag 3 before 2 before 1 and unknownFields first, so the final
            // bytes read in the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: UiComponents) {
                writer.writeBytes(value.unknownFields)
                FooterComponent.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.footerComponent)
                ContentComponent.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.contentComponent2)
                ContentComponent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contentComponent1)
            }

            // Each occurrence of a tag appends one element, so records of tags 1, 2 and 3 may
            // interleave on the wire and still land in their own list in arrival order.
            override fun decode(reader: ProtoReader): UiComponents {
                val contentComponent1 = mutableListOf<ContentComponent>()
                val contentComponent2 = mutableListOf<ContentComponent>()
                val footerComponent = mutableListOf<FooterComponent>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> contentComponent1.add(ContentComponent.ADAPTER.decode(reader))
                        2 -> contentComponent2.add(ContentComponent.ADAPTER.decode(reader))
                        3 -> footerComponent.add(FooterComponent.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UiComponents(
                    contentComponent1 = contentComponent1, 
                    contentComponent2 = contentComponent2, 
                    footerComponent = footerComponent, 
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction is passed down to every element through its adapter, and unknownFields are
            // cleared at this level.
            override fun redact(value: UiComponents): UiComponents = UiComponents(
                contentComponent1 = value.contentComponent1.redactElements(ContentComponent.ADAPTER),
                contentComponent2 = value.contentComponent2.redactElements(ContentComponent.ADAPTER),
                footerComponent = value.footerComponent.redactElements(FooterComponent.ADAPTER),
                unknownFields = ByteString.EMPTY
            )

        }
    }
}
