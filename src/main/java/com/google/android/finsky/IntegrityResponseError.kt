/*
 * Carries an integrity error as one optional string in an immutable Wire proto2 message encoded by
 * the adapter in ADAPTER. When tag 2 never appears, error stays null.
 */
package com.google.android.finsky

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class IntegrityResponseError(
  val error: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IntegrityResponseError, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntegrityResponseError) return false
    if (unknownFields != other.unknownFields) return false
    // Equality also covers retained unknown bytes, so an equal error string alone is not enough.
    if (error != other.error) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (error?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The error text goes through Wire's sanitize, and with no error the result is
    // IntegrityResponseError{}.
    if (error != null) result += """error=${sanitize(error)}"""
    return result.joinToString(prefix = "IntegrityResponseError{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IntegrityResponseError> = IntegrityResponseErrorAdapter(IntegrityResponseError::class)
  }
}
