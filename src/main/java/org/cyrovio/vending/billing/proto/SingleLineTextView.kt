/*
 * Defines a protobuf message with two optional PlayTextView submessages, in fields 1 and 2, and
 * the Wire adapter that sizes, writes and reads it. A null field is treated as absent and costs no
 * bytes. Bytes for any other field number are kept in unknownFields and written back out after the
 * known fields, so they survive a decode and re-encode. Equality and hashing cover both fields and
 * those kept bytes.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class SingleLineTextView(
    val playTextView1: PlayTextView?,
    val playTextView2: PlayTextView?,
    unknownFields: ByteString,
) : Message<SingleLineTextView, Nothing>(ADAPTER, unknownFields) {

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SingleLineTextView> =
            object : ProtoAdapter<SingleLineTextView>(
                FieldEncoding.LENGTH_DELIMITED,
                SingleLineTextView::class,
                null,
                Syntax.PROTO_3,
                null
            ) {
                // Must match exactly what encode writes, because Wire uses it as the length prefix
                // for this message. Each present submessage adds its tag, length varint and body,
                // and the kept unknown bytes count as they are.
                override fun encodedSize(value: SingleLineTextView): Int {
                    var size = value.unknownFields.size
                    if (value.playTextView1 != null) size += PlayTextView.ADAPTER.encodedSizeWithTag(
                        1,
                        value.playTextView1
                    )
                    if (value.playTextView2 != null) size += PlayTextView.ADAPTER.encodedSizeWithTag(
                        2,
                        value.playTextView2
                    )
                    return size
                }

                override fun encode(writer: ProtoWriter, value: SingleLineTextView) {
                    if (value.playTextView1 != null) PlayTextView.ADAPTER.encodeWithTag(
                        writer,
                        1,
                        value.playTextView1
                    )
                    if (value.playTextView2 != null) PlayTextView.ADAPTER.encodeWithTag(
                        writer,
                        2,
                        value.playTextView2
                    )
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer builds output from the end backwards, so the steps run
                // opposite to the forward encoder: unknown bytes, then field 2, then field 1. The
                // finished layout is still field 1, field 2, unknown bytes.
                override fun encode(writer: ReverseProtoWriter, value: SingleLineTextView) {
                    writer.writeBytes(value.unknownFields)
                    if (value.playTextView2 != null) PlayTextView.ADAPTER.encodeWithTag(
                        writer,
                        2,
                        value.playTextView2
                    )
                    if (value.playTextView1 != null) PlayTextView.ADAPTER.encodeWithTag(
                        writer,
                        1,
                        value.playTextView1
                    )
                }

                override fun decode(reader: ProtoReader): SingleLineTextView {
                    var playTextView1: PlayTextView? = null
                    var playTextView2: PlayTextView? = null
                    // forEachTag visits every field in the input and returns the raw bytes of the
                    // ones handed to readUnknownField. If a tag appears twice, the later value
                    // replaces the earlier one and the two are not merged.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> playTextView1 = PlayTextView.ADAPTER.decode(reader)
                            2 -> playTextView2 = PlayTextView.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SingleLineTextView(
                        playTextView1 = playTextView1,
                        playTextView2 = playTextView2,
                        unknownFields = unknownFields
                    )
                }

                override fun redact(value: SingleLineTextView): SingleLineTextView = value
            }
    }

    /**
     * No builder exists for this type, so every call throws; create copies through the
     * constructor.
     */
    override fun newBuilder(): Nothing = throw NotImplementedError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SingleLineTextView) return false
        if (unknownFields != other.unknownFields) return false
        if (playTextView1 != other.playTextView1) return false
        if (playTextView2 != other.playTextView2) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the cache slot inherited from Message, and zero means not yet computed. A
        // message whose hash comes out as 0 is therefore recomputed on every call. For example,
        // with both fields null the result is h*37*37, where h is the unknownFields hash.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (playTextView1?.hashCode() ?: 0)
            result = result * 37 + (playTextView2?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Absent fields are left out, so a message with neither field set prints
        // SingleLineTextView{}.
        playTextView1?.apply { result += """playTextView1=$this""" }
        playTextView2?.apply { result += """playTextView2=$this""" }
        return result.joinToString(prefix = "SingleLineTextView{", separator = ", ", postfix = "}")
    }
}
