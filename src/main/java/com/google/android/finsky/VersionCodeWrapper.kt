/*
 * Holds one optional 32-bit integer as field 1 of a proto2 Wire message and carries any other
 * fields through as raw unknown bytes. The companion ADAPTER sizes, writes, reads and redacts it.
 * The class gives value equality over both the integer and the unknown bytes, plus a hash cached
 * on first use.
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

class VersionCodeWrapper(
  val value_: Int?,
  unknownFields: ByteString
) : Message<VersionCodeWrapper, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in proto2 syntax. Use copy() instead. https://square.github.io/wire/wire_compiler/#migrating-from-proto-2-to-proto-3-syntax")

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null value_ is skipped, so an unset message prints VersionCodeWrapper{} and a set one
    // prints, for example, VersionCodeWrapper{value_=5}.
    if (value_ != null) result += """value_=$value_"""
    return result.joinToString(prefix = "VersionCodeWrapper{", separator = ", ", postfix = "}")
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VersionCodeWrapper) return false
    // Two messages with the same value_ but different unknown bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (value_ != other.value_) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, if the unknown bytes hash to h and value_ is 5, the result is h*37 + 5; a
      // null value_ adds 0.
      result = result * 37 + (value_?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VersionCodeWrapper> = object : ProtoAdapter<VersionCodeWrapper>(
      FieldEncoding.LENGTH_DELIMITED, 
      VersionCodeWrapper::class, 
      null,
      Syntax.PROTO_2
    ) {
      public override fun encodedSize(`value`: VersionCodeWrapper): Int {
        var size = value.unknownFields.size
        // A null value_ adds nothing to the size, and encode writes no field for it; a negative
        // value still costs a full ten-byte varint plus the tag.
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.value_)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: VersionCodeWrapper) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: VersionCodeWrapper) {
        // The unknown bytes go first because the reverse writer builds its output back to front.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.value_)
      }

      public override fun decode(reader: ProtoReader): VersionCodeWrapper {
        var value_: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A later tag 1 overwrites an earlier one, and any other tag is kept verbatim in the
            // unknown bytes.
            1 -> value_ = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VersionCodeWrapper(
          value_ = value_,
          unknownFields = unknownFields
        )
      }

      // Keeps value_ as it is and drops only the unknown bytes.
      public override fun redact(`value`: VersionCodeWrapper): VersionCodeWrapper =
          VersionCodeWrapper(value_ = value.value_, unknownFields = ByteString.EMPTY)
    }
  }
}
