/*
 * Defines a proto2 request message with a nested wrapper that holds a list of byte strings, plus
 * the Wire adapters that size, write and read both on the wire. The outer message has ten optional
 * fields, tagged 1 to 10: three byte strings, two 64-bit varints, and five values handed to their
 * own types' ADAPTER. Callers build a message through its constructor and pass it to ADAPTER to
 * encode it. ADAPTER.decode does the reverse and keeps any unrecognised tags as raw bytes in
 * unknownFields, so they are written back out on re-encode. Instances are never changed after
 * construction, which is what lets the hash be cached.
 */
package com.google.android.finsky

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

/**
 * Every field is nullable and defaults to null, which means the field is absent: it adds nothing
 * to the encoded size, writes no bytes and is left out of toString.
 */
public class IntermediateIntegrityRequest(
  public val clientKeyExtendBytes: ByteString? = null,
  public val deviceIntegrityToken: ByteString? = null,
  public val playCoreVersion: PlayCoreVersion? = null,
  public val playProtectDetails: PlayProtectDetails? = null,
  public val expiredDeviceKey: ByteString? = null,
  public val requestMode: RequestMode? = null,
  public val sessionId: Long? = null,
  public val certificateChainWrapper: CertificateChainWrapper? = null,
  public val installSourceMetaData: InstallSourceMetaData? = null,
  public val cloudProjectNumber: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IntermediateIntegrityRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists for this type, and calling this throws AssertionError. New instances come
   * only from the constructor or from decode.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * unknownFields is compared along with the ten known fields, so two messages whose known fields
   * match but whose decoded extra tags differ are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntermediateIntegrityRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (clientKeyExtendBytes != other.clientKeyExtendBytes) return false
    if (deviceIntegrityToken != other.deviceIntegrityToken) return false
    if (playCoreVersion != other.playCoreVersion) return false
    if (playProtectDetails != other.playProtectDetails) return false
    if (expiredDeviceKey != other.expiredDeviceKey) return false
    if (requestMode != other.requestMode) return false
    if (sessionId != other.sessionId) return false
    if (certificateChainWrapper != other.certificateChainWrapper) return false
    if (installSourceMetaData != other.installSourceMetaData) return false
    if (cloudProjectNumber != other.cloudProjectNumber) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode field inherited from Message caches the result, and 0 means it has not been
    // computed yet. If the real hash happens to be 0, it is recomputed on every call, which gives
    // the same answer.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field's hash, with null adding 0. The order of
      // these lines decides the result, so reordering them changes the hash values but not
      // equality.
      result = result * 37 + (clientKeyExtendBytes?.hashCode() ?: 0)
      result = result * 37 + (deviceIntegrityToken?.hashCode() ?: 0)
      result = result * 37 + (playCoreVersion?.hashCode() ?: 0)
      result = result * 37 + (playProtectDetails?.hashCode() ?: 0)
      result = result * 37 + (expiredDeviceKey?.hashCode() ?: 0)
      result = result * 37 + (requestMode?.hashCode() ?: 0)
      result = result * 37 + (sessionId?.hashCode() ?: 0)
      result = result * 37 + (certificateChainWrapper?.hashCode() ?: 0)
      result = result * 37 + (installSourceMetaData?.hashCode() ?: 0)
      result = result * 37 + (cloudProjectNumber?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the non-null fields, in tag order. For example, a message with only sessionId = 5
   * prints as IntermediateIntegrityRequest{sessionId=5}, and an empty one prints as
   * IntermediateIntegrityRequest{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (clientKeyExtendBytes != null) result += """clientKeyExtendBytes=$clientKeyExtendBytes"""
    if (deviceIntegrityToken != null) result += """deviceIntegrityToken=$deviceIntegrityToken"""
    if (playCoreVersion != null) result += """playCoreVersion=$playCoreVersion"""
    if (playProtectDetails != null) result += """playProtectDetails=$playProtectDetails"""
    if (expiredDeviceKey != null) result += """expiredDeviceKey=$expiredDeviceKey"""
    if (requestMode != null) result += """requestMode=$requestMode"""
    if (sessionId != null) result += """sessionId=$sessionId"""
    if (certificateChainWrapper != null) result += """certificateChainWrapper=$certificateChainWrapper"""
    if (installSourceMetaData != null) result += """installSourceMetaData=$installSourceMetaData"""
    if (cloudProjectNumber != null) result += """cloudProjectNumber=$cloudProjectNumber"""
    return result.joinToString(prefix = "IntermediateIntegrityRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Holds field 8 of the outer message as a repeated bytes field. Each list element is sent as its
   * own tag-1 entry.
   */
  public class CertificateChainWrapper(
    certificateChains: List<ByteString> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<CertificateChainWrapper, Nothing>(ADAPTER, unknownFields) {
    /**
     * The constructor's list is copied into a read-only list, so later changes to the caller's
     * list do not reach this message or its cached hash.
     */
    public val certificateChains: List<ByteString> = immutableCopyOf("certificateChains", certificateChains)

    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CertificateChainWrapper) return false
      if (unknownFields != other.unknownFields) return false
      if (certificateChains != other.certificateChains) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + certificateChains.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // An empty list is treated like an absent field and left out, so an empty wrapper prints as
      // CertificateChainWrapper{}.
      if (certificateChains.isNotEmpty()) result += """certificateChains=$certificateChains"""
      return result.joinToString(prefix = "CertificateChainWrapper{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<CertificateChainWrapper> = object :
          ProtoAdapter<CertificateChainWrapper>(
        FieldEncoding.LENGTH_DELIMITED, 
        CertificateChainWrapper::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(value: CertificateChainWrapper): Int {
          var size = value.unknownFields.size
          // Each element costs one tag byte, a varint length and its bytes. Two 3-byte elements
          // give (1+1+3)*2 = 10 bytes, and an empty list gives 0.
          size += BYTES.asRepeated().encodedSizeWithTag(1, value.certificateChains)
          return size
        }

        override fun encode(writer: ProtoWriter, value: CertificateChainWrapper) {
          BYTES.asRepeated().encodeWithTag(writer, 1, value.certificateChains)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so the steps run backwards: unknown
        // fields first, then the list. The final bytes still come out in the same order the
        // forward encode produces.
        override fun encode(writer: ReverseProtoWriter, value: CertificateChainWrapper) {
          writer.writeBytes(value.unknownFields)
          BYTES.asRepeated().encodeWithTag(writer, 1, value.certificateChains)
        }

        override fun decode(reader: ProtoReader): CertificateChainWrapper {
          val certificateChains = mutableListOf<ByteString>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Every tag-1 entry is appended in wire order, so repeated entries build up the list
              // rather than replacing one another.
              1 -> certificateChains.add(BYTES.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return CertificateChainWrapper(
            certificateChains = certificateChains,
            unknownFields = unknownFields
          )
        }

          // Redaction returns the same instance unchanged, because no field is marked for
          // redaction.
          override fun redact(value: CertificateChainWrapper): CertificateChainWrapper = value
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IntermediateIntegrityRequest> = object :
        ProtoAdapter<IntermediateIntegrityRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      IntermediateIntegrityRequest::class, 
      null, 
      Syntax.PROTO_2, 
      null
    ) {
      // The total has to match exactly what encode writes. Null fields add 0, and each present
      // scalar adds its tag byte plus its payload. For example, clientKeyExtendBytes of 3 bytes
      // adds 1+1+3 = 5, and sessionId = 5 adds 1+1 = 2.
      override fun encodedSize(value: IntermediateIntegrityRequest): Int {
        var size = value.unknownFields.size
        size += BYTES.encodedSizeWithTag(1, value.clientKeyExtendBytes)
        size += BYTES.encodedSizeWithTag(2, value.deviceIntegrityToken)
        size += PlayCoreVersion.ADAPTER.encodedSizeWithTag(3, value.playCoreVersion)
        size += PlayProtectDetails.ADAPTER.encodedSizeWithTag(4, value.playProtectDetails)
        size += BYTES.encodedSizeWithTag(5, value.expiredDeviceKey)
        size += RequestMode.ADAPTER.encodedSizeWithTag(6, value.requestMode)
        // INT64 is a plain varint, so a negative sessionId or cloudProjectNumber always takes 10
        // payload bytes.
        size += INT64.encodedSizeWithTag(7, value.sessionId)
        size += CertificateChainWrapper.ADAPTER.encodedSizeWithTag(8, value.certificateChainWrapper)
        size += InstallSourceMetaData.ADAPTER.encodedSizeWithTag(9, value.installSourceMetaData)
        size += INT64.encodedSizeWithTag(10, value.cloudProjectNumber)
        return size
      }

      // Fields are written in ascending tag order, and any preserved unknown bytes go last. As a
      // result, re-encoding a decoded message keeps the extra tags, though they may end up after
      // the known ones.
      override fun encode(writer: ProtoWriter, value: IntermediateIntegrityRequest) {
        BYTES.encodeWithTag(writer, 1, value.clientKeyExtendBytes)
        BYTES.encodeWithTag(writer, 2, value.deviceIntegrityToken)
        PlayCoreVersion.ADAPTER.encodeWithTag(writer, 3, value.playCoreVersion)
        PlayProtectDetails.ADAPTER.encodeWithTag(writer, 4, value.playProtectDetails)
        BYTES.encodeWithTag(writer, 5, value.expiredDeviceKey)
        RequestMode.ADAPTER.encodeWithTag(writer, 6, value.requestMode)
        INT64.encodeWithTag(writer, 7, value.sessionId)
        CertificateChainWrapper.ADAPTER.encodeWithTag(writer, 8, value.certificateChainWrapper)
        InstallSourceMetaData.ADAPTER.encodeWithTag(writer, 9, value.installSourceMetaData)
        INT64.encodeWithTag(writer, 10, value.cloudProjectNumber)
        writer.writeBytes(value.unknownFields)
      }

      // This is the same layout as the forward encode, built backwards: unknown fields first, then
      // tags 10 down to 1. Any new field has to be added to both encode methods in mirrored
      // positions, and to encodedSize as well.
      override fun encode(writer: ReverseProtoWriter, value: IntermediateIntegrityRequest) {
        writer.writeBytes(value.unknownFields)
        INT64.encodeWithTag(writer, 10, value.cloudProjectNumber)
        InstallSourceMetaData.ADAPTER.encodeWithTag(writer, 9, value.installSourceMetaData)
        CertificateChainWrapper.ADAPTER.encodeWithTag(writer, 8, value.certificateChainWrapper)
        INT64.encodeWithTag(writer, 7, value.sessionId)
        RequestMode.ADAPTER.encodeWithTag(writer, 6, value.requestMode)
        BYTES.encodeWithTag(writer, 5, value.expiredDeviceKey)
        PlayProtectDetails.ADAPTER.encodeWithTag(writer, 4, value.playProtectDetails)
        PlayCoreVersion.ADAPTER.encodeWithTag(writer, 3, value.playCoreVersion)
        BYTES.encodeWithTag(writer, 2, value.deviceIntegrityToken)
        BYTES.encodeWithTag(writer, 1, value.clientKeyExtendBytes)
      }

      // Every field starts as null and is set only if its tag appears, so an empty input yields a
      // message with all fields null and empty unknownFields.
      override fun decode(reader: ProtoReader): IntermediateIntegrityRequest {
        var clientKeyExtendBytes: ByteString? = null
        var deviceIntegrityToken: ByteString? = null
        var playCoreVersion: PlayCoreVersion? = null
        var playProtectDetails: PlayProtectDetails? = null
        var expiredDeviceKey: ByteString? = null
        var requestMode: RequestMode? = null
        var sessionId: Long? = null
        var certificateChainWrapper: CertificateChainWrapper? = null
        var installSourceMetaData: InstallSourceMetaData? = null
        var cloudProjectNumber: Long? = null
        // forEachTag reads tags until the message ends and returns the bytes gathered by
        // readUnknownField. Those bytes become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each later value overwrites the earlier one, so the
            // last occurrence wins.
            1 -> clientKeyExtendBytes = BYTES.decode(reader)
            2 -> deviceIntegrityToken = BYTES.decode(reader)
            3 -> playCoreVersion = PlayCoreVersion.ADAPTER.decode(reader)
            4 -> playProtectDetails = PlayProtectDetails.ADAPTER.decode(reader)
            5 -> expiredDeviceKey = BYTES.decode(reader)
            6 -> requestMode = RequestMode.ADAPTER.decode(reader)
            7 -> sessionId = INT64.decode(reader)
            // A second field-8 entry replaces the first wrapper instead of merging its list into
            // it.
            8 -> certificateChainWrapper = CertificateChainWrapper.ADAPTER.decode(reader)
            9 -> installSourceMetaData = InstallSourceMetaData.ADAPTER.decode(reader)
            10 -> cloudProjectNumber = INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IntermediateIntegrityRequest(
          clientKeyExtendBytes = clientKeyExtendBytes,
          deviceIntegrityToken = deviceIntegrityToken,
          playCoreVersion = playCoreVersion,
          playProtectDetails = playProtectDetails,
          expiredDeviceKey = expiredDeviceKey,
          requestMode = requestMode,
          sessionId = sessionId,
          certificateChainWrapper = certificateChainWrapper,
          installSourceMetaData = installSourceMetaData,
          cloudProjectNumber = cloudProjectNumber,
          unknownFields = unknownFields
        )
      }

        // Returns the message as it is, with nested values included, so nothing is stripped.
        override fun redact(value: IntermediateIntegrityRequest): IntermediateIntegrityRequest = value
    }
  }
}
