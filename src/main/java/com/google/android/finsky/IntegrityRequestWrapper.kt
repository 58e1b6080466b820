/*
 * Holds one integrity request as an immutable Wire proto2 message, encoded by the adapter kept in
 * ADAPTER. Every field is nullable and defaults to null, meaning absent. Bytes under tags the
 * adapter does not know travel in unknownFields, so they survive a decode and re-encode.
 */
package com.google.android.finsky

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class IntegrityRequestWrapper(
  val deviceIntegrityWrapper: DeviceIntegrityWrapper? = null,
  val callerKey: ClientKey? = null,
  val packageName: String? = null,
  val accountName: String? = null,
  val cloudProjectNumber: Long? = null,
  val webViewRequestMode: Int? = null,
  val advice: IntegrityAdvice? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IntegrityRequestWrapper, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists, so instances come only from the constructor with named arguments, and
   * calling this always throws.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntegrityRequestWrapper) return false
    // Retained unknown bytes count toward equality, so two messages with equal fields but
    // different unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (deviceIntegrityWrapper != other.deviceIntegrityWrapper) return false
    if (callerKey != other.callerKey) return false
    if (packageName != other.packageName) return false
    if (accountName != other.accountName) return false
    if (cloudProjectNumber != other.cloudProjectNumber) return false
    if (webViewRequestMode != other.webViewRequestMode) return false
    if (advice != other.advice) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A hash that
    // really comes out as 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (deviceIntegrityWrapper?.hashCode() ?: 0)
      result = result * 37 + (callerKey?.hashCode() ?: 0)
      result = result * 37 + (packageName?.hashCode() ?: 0)
      result = result * 37 + (accountName?.hashCode() ?: 0)
      result = result * 37 + (cloudProjectNumber?.hashCode() ?: 0)
      result = result * 37 + (webViewRequestMode?.hashCode() ?: 0)
      result = result * 37 + (advice?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (deviceIntegrityWrapper != null) result += """deviceIntegrityWrapper=$deviceIntegrityWrapper"""
    if (callerKey != null) result += """callerKey=$callerKey"""
    // String fields go through Wire's sanitize, while nested messages use their own toString. Null
    // fields are left out, so an empty message prints IntegrityRequestWrapper{}.
    if (packageName != null) result += """packageName=${sanitize(packageName)}"""
    if (accountName != null) result += """accountName=${sanitize(accountName)}"""
    if (cloudProjectNumber != null) result += """cloudProjectNumber=$cloudProjectNumber"""
    if (webViewRequestMode != null) result += """webViewRequestMode=$webViewRequestMode"""
    if (advice != null) result += """advice=$advice"""
    return result.joinToString(prefix = "IntegrityRequestWrapper{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IntegrityRequestWrapper> = IntegrityRequestWrapperAdapter(IntegrityRequestWrapper::class)
  }
}
