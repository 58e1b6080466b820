/*
 * Defines an immutable proto3 message that holds up to four ImageView submessages under tags 1 to
 * 4 and one PlayTextView under tag 5, plus the raw bytes of any fields it does not recognise. The
 * companion ADAPTER does all the serialization. encodedSize, both encode overloads and decode walk
 * the same five tags and hand each submessage to that type's own ADAPTER. equals and hashCode
 * include the unknown bytes along with the known fields.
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
import okio.ByteString

/**
 * Each field is optional and stays null when its tag was absent; unknownFields holds the bytes of
 * any other tag and goes to the Message base class together with ADAPTER.
 */
class ViewGroup(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.ImageView#ADAPTER"
    )
    @JvmField
    val imageView1: ImageView? = null,

    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.ImageView#ADAPTER"
    )
    @JvmField
    val imageView2: ImageView? = null,

    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.ImageView#ADAPTER"
    )
    @JvmField
    val imageView3: ImageView? = null,

    @field:WireField(
        tag = 4,
        adapter = "org.cyrovio.vending.billing.proto.ImageView#ADAPTER"
    )
    @JvmField
    val imageView4: ImageView? = null,

    @field:WireField(
        tag = 5,
        adapter = "org.cyrovio.vending.billing.proto.PlayTextView#ADAPTER"
    )
    @JvmField
    val playTextView: PlayTextView? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<ViewGroup, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Equality needs matching unknown bytes as well as all five submessages, so two messages that
     * differ only in an unrecognised field are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ViewGroup) return false
        if (unknownFields != other.unknownFields) return false
        if (imageView1 != other.imageView1) return false
        if (imageView2 != other.imageView2) return false
        if (imageView3 != other.imageView3) return false
        if (imageView4 != other.imageView4) return false
        if (playTextView != other.playTextView) return false
        return true
    }

    /**
     * The result is cached in the base class's hashCode field, where 0 means not yet computed, so
     * a hash that really comes out as 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0;
            // with all five fields null the result is 69,343,957 times the unknown-field hash,
            // wrapping on Int overflow.
            result = result * 37 + (imageView1?.hashCode() ?: 0)
            result = result * 37 + (imageView2?.hashCode() ?: 0)
            result = result * 37 + (imageView3?.hashCode() ?: 0)
            result = result * 37 + (imageView4?.hashCode() ?: 0)
            result = result * 37 + (playTextView?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed and unknownFields is never shown, so an instance with
     * nothing set prints as ViewGroup{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (imageView1 != null) result += """imageView1=$imageView1"""
        if (imageView2 != null) result += """imageView2=$imageView2"""
        if (imageView3 != null) result += """imageView3=$imageView3"""
        if (imageView4 != null) result += """imageView4=$imageView4"""
        if (playTextView != null) result += """playTextView=$playTextView"""
        return result.joinToString(prefix = "ViewGroup{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ViewGroup> = object : ProtoAdapter<ViewGroup>(
            FieldEncoding.LENGTH_DELIMITED, 
            ViewGroup::class, 
            null, 
            Syntax.PROTO_3, 
            null
        ) {
            // Adds the unknown bytes to each field's tagged size; a null field adds 0, so absent
            // tags cost nothing.
            override fun encodedSize(value: ViewGroup): Int {
                var size = value.unknownFields.size
                size += ImageView.ADAPTER.encodedSizeWithTag(1, value.imageView1)
                size += ImageView.ADAPTER.encodedSizeWithTag(2, value.imageView2)
                size += ImageView.ADAPTER.encodedSizeWithTag(3, value.imageView3)
                size += ImageView.ADAPTER.encodedSizeWithTag(4, value.imageView4)
                size += PlayTextView.ADAPTER.encodedSizeWithTag(5, value.playTextView)
                return size
            }

            // Writes the tags in ascending order and appends the preserved unknown bytes last;
            // null fields are skipped, which matches the zero size that encodedSize counts for
            // them.
            override fun encode(writer: ProtoWriter, value: ViewGroup) {
                ImageView.ADAPTER.encodeWithTag(writer, 1, value.imageView1)
                ImageView.ADAPTER.encodeWithTag(writer, 2, value.imageView2)
                ImageView.ADAPTER.encodeWithTag(writer, 3, value.imageView3)
                ImageView.ADAPTER.encodeWithTag(writer, 4, value.imageView4)
                PlayTextView.ADAPTER.encodeWithTag(writer, 5, value.playTextView)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run backwards, with
            // unknown bytes first and tag 1 last, to give the same byte sequence as the forward
            // encoder.
            override fun encode(writer: ReverseProtoWriter, value: ViewGroup) {
                writer.writeBytes(value.unknownFields)
                PlayTextView.ADAPTER.encodeWithTag(writer, 5, value.playTextView)
                ImageView.ADAPTER.encodeWithTag(writer, 4, value.imageView4)
                ImageView.ADAPTER.encodeWithTag(writer, 3, value.imageView3)
                ImageView.ADAPTER.encodeWithTag(writer, 2, value.imageView2)
                ImageView.ADAPTER.encodeWithTag(writer, 1, value.imageView1)
            }

            override fun decode(reader: ProtoReader): ViewGroup {
                var imageView1: ImageView? = null
                var imageView2: ImageView? = null
                var imageView3: ImageView? = null
                var imageView4: ImageView? = null
                var playTextView: PlayTextView? = null

                // The token marks where this message begins and ends; nextTag returns -1 once the
                // reader reaches that end, which breaks the loop.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A tag that occurs twice is not merged: the later submessage replaces the
                        // earlier one.
                        1 -> imageView1 = ImageView.ADAPTER.decode(reader)
                        2 -> imageView2 = ImageView.ADAPTER.decode(reader)
                        3 -> imageView3 = ImageView.ADAPTER.decode(reader)
                        4 -> imageView4 = ImageView.ADAPTER.decode(reader)
                        5 -> playTextView = PlayTextView.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Collects the bytes of every tag that fell through to readUnknownField; it must
                // run after the loop, once the whole message has been read.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)

                return ViewGroup(
                    imageView1 = imageView1,
                    imageView2 = imageView2,
                    imageView3 = imageView3,
                    imageView4 = imageView4,
                    playTextView = playTextView,
                    unknownFields = unknownFields
                )
            }


            override fun redact(value: ViewGroup): ViewGroup = value
        }
    }
}
