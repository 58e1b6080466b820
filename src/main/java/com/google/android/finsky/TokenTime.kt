/*
 * Holds an optional int64 type in field 2 and an optional nested Timestamp in field 3 as an
 * immutable protobuf message, and keeps any fields it does not recognise as raw bytes. The
 * companion ADAPTER is the one codec for it: decode reads tags into locals and then builds the
 * message, while both encode methods and encodedSize write or measure the same two fields followed
 * by the unknown bytes. Builder and newBuilder carry the fields and unknown bytes for stepwise
 * construction, and copy changes chosen fields in one call.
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

class TokenTime(
  val type: Long?,
  val timestamp: org.cyrovio.vending.proto.Timestamp?,
  unknownFields: ByteString
        ) : Message<TokenTime, TokenTime.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.timestamp = timestamp
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other:Any?):Boolean {
    if (other === this) return true
    if (other !is TokenTime) return false
    // Unknown fields count toward equality, so two messages with equal known fields but different
    // unrecognised bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (timestamp != other.timestamp) return false
    return true
  }

  override fun hashCode():Int {
    // super.hashCode caches the result, and 0 means it has not been computed yet, so a hash that
    // really works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?:0)
      result = result * 37 + (timestamp?.hashCode() ?:0)
      super.hashCode = result
    }
    return result
  }

  override fun toString():String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with neither field set prints as TokenTime{}.
    if (type != null) result += """type=$type"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    return result.joinToString(prefix = "TokenTime{", separator = ", ", postfix = "}")
  }

  fun copy(
    type:Long? = this.type,
    timestamp:org.cyrovio.vending.proto.Timestamp? = this.timestamp,
    unknownFields:ByteString = this.unknownFields
          ):TokenTime = TokenTime(type, timestamp, unknownFields)

  class Builder:Message.Builder<TokenTime, Builder>() {
    @JvmField var type:Long? = null
    @JvmField var timestamp:org.cyrovio.vending.proto.Timestamp? = null
    fun type(type:Long?):Builder { this.type = type
      return this }

    fun timestamp(timestamp:org.cyrovio.vending.proto.Timestamp?):Builder { this.timestamp =
      timestamp
      return this }

    override fun build():TokenTime = TokenTime(type, timestamp, buildUnknownFields())
  }

  companion object {
    @JvmField val ADAPTER:ProtoAdapter<TokenTime> = object : ProtoAdapter<TokenTime>(FieldEncoding.LENGTH_DELIMITED, TokenTime::class, null, Syntax.PROTO_2, null) {
      override fun encodedSize(value:TokenTime):Int {
        var size = value.unknownFields.size
        // A null field adds 0 bytes. A set field costs a key plus a varint: type=5 needs key byte
        // 16 and one value byte, 2 bytes in all, while any negative type takes a 10-byte varint.
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.type)
        size += org.cyrovio.vending.proto.Timestamp.ADAPTER.encodedSizeWithTag(3, value.timestamp)
        return size
      }

      override fun encode(writer:ProtoWriter, value:TokenTime) { ProtoAdapter.INT64.encodeWithTag(writer,
        2, value.type)
        org.cyrovio.vending.proto.Timestamp.ADAPTER.encodeWithTag(writer,
        3, value.timestamp)
        writer.writeBytes(value.unknownFields) }

      // The reverse writer fills its buffer from the end, so fields go in opposite order (unknown
      // bytes, field 3, field 2) to give the same layout as the forward encode.
      override fun encode(writer:ReverseProtoWriter, value:TokenTime) { writer.writeBytes(value.unknownFields)
        org.cyrovio.vending.proto.Timestamp.ADAPTER.encodeWithTag(writer,
        3, value.timestamp)
        ProtoAdapter.INT64.encodeWithTag(writer,
        2, value.type) }

      override fun decode(reader:ProtoReader):TokenTime {
        var type:Long? = null
        var timestamp:org.cyrovio.vending.proto.Timestamp? = null
        // If a tag repeats, the later value overwrites the earlier one. Unlisted tags are
        // collected and returned as the message's unknownFields.
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          2 -> type = ProtoAdapter.INT64.decode(reader)
          3 -> timestamp = org.cyrovio.vending.proto.Timestamp.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        }
         }
        return TokenTime(type, timestamp, unknownFields)
      }

      // Redaction keeps type, redacts the nested timestamp through its own adapter and drops all
      // unknown bytes.
      override fun redact(value:TokenTime):TokenTime = value.copy(timestamp = value.timestamp?.let { org.cyrovio.vending.proto.Timestamp.ADAPTER.redact(it) }, unknownFields = ByteString.EMPTY)
    }
  }
}
