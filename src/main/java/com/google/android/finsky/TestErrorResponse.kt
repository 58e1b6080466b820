/*
 * Models a proto2 error reply with an optional 32-bit error code under tag 1 and an optional
 * TestErrorType enum under tag 2, along with any unrecognised tags as raw bytes. The companion
 * ADAPTER decodes tags into these two values. It encodes them back in tag order, followed by the
 * saved bytes. Enum numbers that the TestErrorType adapter cannot map are still kept. Decode turns
 * them into an unknown varint field under tag 2, so they come back out on encode while
 * testErrorType itself stays as it was.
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

class TestErrorResponse(
    val errorCode: Int?,
    val testErrorType: TestErrorType?,
    unknownFields: ByteString
) : Message<TestErrorResponse, Nothing>(ADAPTER, unknownFields) {
    // Builders are not supported for this message
    override fun newBuilder(): Nothing = throw UnsupportedOperationException()

    override fun toString(): String {
        val list = ArrayList<String>()
        if (errorCode != null) {
            list.add("errorCode=$errorCode")
        }
        if (testErrorType != null) {
            list.add("testErrorType=$testErrorType")
        }
        // Absent fields are left out, and errorCode prints as its decimal value.
        return list.joinToString(", ", "TestErrorResponse{", "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is TestErrorResponse) {
            return false
        }
        // An unmapped enum number is stored in unknownFields. So two responses with a null
        // testErrorType but different unmapped numbers are not equal.
        return unknownFields == other.unknownFields && errorCode == other.errorCode && testErrorType == other.testErrorType
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            // Cached in the inherited hashCode field after the first call. Each null field adds 0
            // after the multiply by 37.
            result = (((unknownFields.hashCode() * 37) + (errorCode?.hashCode() ?: 0)) * 37) + (testErrorType?.hashCode()
                ?: 0)
            hashCode = result
        }
        return result
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TestErrorResponse> =
            object : ProtoAdapter<TestErrorResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                TestErrorResponse::class,
                null,
                Syntax.PROTO_2
            ) {
                override fun decode(reader: ProtoReader): TestErrorResponse {
                    var errorCode: Int? = null
                    var testErrorType: TestErrorType? = null
                    val beginMessage = reader.beginMessage()
                    while (true) {
                        val nextTag = reader.nextTag()
                        if (nextTag == -1) {
                            val endMessageAndGetUnknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
                            return TestErrorResponse(errorCode, testErrorType, endMessageAndGetUnknownFields)
                        } else if (nextTag == 1) {
                            // Reads a varint, and if tag 1 repeats only the last value is kept.
                            errorCode = ProtoAdapter.INT32.decode(reader)
                        } else if (nextTag != 2) {
                            reader.readUnknownField(nextTag)
                        } else {
                            // TestErrorType.ADAPTER throws EnumConstantNotFoundException for a
                            // number it has no constant for, and the exception carries that number
                            // in e.value.
                            try {
                                testErrorType = TestErrorType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // Adds the number back as a varint under tag 2, so
                                // endMessageAndGetUnknownFields includes it. testErrorType keeps
                                // whatever it held before, which is null if no tag 2 had decoded
                                // yet.
                                reader.addUnknownField(nextTag, FieldEncoding.VARINT, e.value.toLong())
                            }
                        }
                    }
                }

                override fun encode(writer: ProtoWriter, value: TestErrorResponse) {
                    // Null values write nothing. A negative errorCode takes a 10-byte varint,
                    // because int32 values are sign-extended to 64 bits on the wire.
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.errorCode)
                    TestErrorType.ADAPTER.encodeWithTag(
                        writer,
                        2,
                        value.testErrorType
                    )
                    writer.writeBytes(value.unknownFields)
                }

                override fun encodedSize(value: TestErrorResponse): Int {
                    // Example: errorCode 300 with nothing else gives 3, one key byte plus a
                    // two-byte varint, while errorCode -1 gives 11.
                    return value.unknownFields.size +
                            ProtoAdapter.INT32.encodedSizeWithTag(1, value.errorCode) +
                            TestErrorType.ADAPTER.encodedSizeWithTag(2, value.testErrorType)
                }

                override fun encode(writer: ReverseProtoWriter, value: TestErrorResponse) {
                    // On the reverse writer the last part of the output goes in first, which keeps
                    // the final order of error code, type, then unknown bytes.
                    writer.writeBytes(value.unknownFields)
                    TestErrorType.ADAPTER.encodeWithTag(
                        writer,
                        2,
                        value.testErrorType
                    )
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.errorCode)
                }

                override fun redact(value: TestErrorResponse): TestErrorResponse = value
            }
    }
}
