/*
 * Represents a proto2 message with one optional string, id, at field 1, read and written through
 * the companion ADAPTER. Unrecognised tags are preserved as raw bytes in unknownFields and written
 * again after id. Equality and the cached hash cover both id and those bytes.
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

class Session(
  val id: String?,
  unknownFields: ByteString
) : Message<Session, Nothing>(ADAPTER, unknownFields) {
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Session> = object : ProtoAdapter<Session>(FieldEncoding.LENGTH_DELIMITED,
        Session::class, null, Syntax.PROTO_2, null) {
      // An id of "42" takes 4 bytes: tag byte 10, a length byte of 2, and two UTF-8 bytes. A null
      // id takes none.
      override fun encodedSize(value: Session): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Session) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes are written first because the reverse writer prepends, which still leaves
        // them after id in the result.
        override fun encode(writer: ReverseProtoWriter, value: Session) {
          writer.writeBytes(value.unknownFields)
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        }

        override fun decode(reader: ProtoReader): Session {
        var id: String? = null
          // Every tag other than 1 is read into the returned unknownFields. A repeated tag 1
          // leaves the last id read.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
            }
        }
            return Session(
                id = id,
          unknownFields = unknownFields
            )
        }

        // Redaction keeps id and drops only the unknown bytes.
        override fun redact(value: Session): Session = Session(
          id = value.id,
          unknownFields = ByteString.EMPTY
        )
      }
  }

  // Builders aren't generated for this message.
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * An id of abc prints as Session{id=abc}, and a null id prints as Session{}.
   */
  override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += "id=$id"
      return result.joinToString(separator = ", ", prefix = "Session{", postfix = "}")
    }

  override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Session) return false
        if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
        return true
    }

  /**
   * The hash is computed as unknownFields.hashCode() times 37 plus the id's hash, or 0 for a null
   * id, and stored for reuse.
   */
  override fun hashCode(): Int = hashCode.takeIf { it != 0 } ?: unknownFields.hashCode().times(37)
      .plus(id?.hashCode() ?: 0)
      .also { result -> hashCode = result }
}
