/*
 * Carries the result of an integrity call as content, an error, or both, in an immutable Wire
 * proto2 message encoded by the adapter in ADAPTER. Both fields are nullable, and nothing here
 * stops both or neither from being set.
 */
package com.google.android.finsky

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

class IntegrityResponse(
  val contentWrapper: IntegrityContentWrapper? = null,
  val integrityResponseError: IntegrityResponseError? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IntegrityResponse, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntegrityResponse) return false
    // Unknown bytes retained from decoding count toward equality.
    if (unknownFields != other.unknownFields) return false
    if (contentWrapper != other.contentWrapper) return false
    if (integrityResponseError != other.integrityResponseError) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited field, where 0 means not yet computed.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (contentWrapper?.hashCode() ?: 0)
      result = result * 37 + (integrityResponseError?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (contentWrapper != null) result += """contentWrapper=$contentWrapper"""
    if (integrityResponseError != null) result += """integrityResponseError=$integrityResponseError"""
    // Only non-null fields appear, so a response with neither field set prints
    // IntegrityResponse{}.
    return result.joinToString(prefix = "IntegrityResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IntegrityResponse> = IntegrityResponseAdapter(IntegrityResponse::class)
  }
}
