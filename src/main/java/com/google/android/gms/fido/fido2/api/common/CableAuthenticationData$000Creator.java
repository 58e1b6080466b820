/*
 * Converts CableAuthenticationData to and from a Parcel. version is a long under id 1, and
 * clientEid, authenticatorEid and sessionPreKey are byte arrays under ids 2, 3 and 4. The reader
 * collects fields until the header's end position, then creates the object with its no-argument
 * constructor and assigns the four fields directly. The writer takes the same four fields and
 * writes them in id order inside a header that finishObjectHeader closes.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

@Keep
public class CableAuthenticationData$000Creator implements SafeParcelableCreatorAndWriter {
    @Override
    public CableAuthenticationData createFromParcel(Parcel parcel) {
        byte[] clientEid = null;
        byte[] authenticatorEid = null;
        byte[] sessionPreKey = null;
        // version stays 0 and the arrays stay null when their ids are absent from the parcel.
        long version = 0;
        int end = SafeParcelReader.readObjectHeader(parcel);
        CableAuthenticationData authenticationData;
        try {
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Only the low 16 bits name the field; a header int of 0x00080001 gives id 1 and
                // is read as the long version.
                int fieldId = 0x0000FFFF & header;
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", Integer.valueOf(fieldId), "com.google.android.gms.fido.fido2.api.common.CableAuthenticationData"));
                                // An unrecognised id is logged at debug level and its data is
                                // stepped over, so decoding continues with the next field.
                                SafeParcelReader.skip(parcel, header);
                            } else {
                                sessionPreKey = SafeParcelReader.readByteArray(parcel, header);
                            }
                        } else {
                            authenticatorEid = SafeParcelReader.readByteArray(parcel, header);
                        }
                    } else {
                        clientEid = SafeParcelReader.readByteArray(parcel, header);
                    }
                } else {
                    version = SafeParcelReader.readLong(parcel, header);
                }
            }
            // The fields are set only after the loop ends, so a failure partway through the parcel
            // yields no object, only the wrapped exception.
            authenticationData = new CableAuthenticationData();
            authenticationData.version = version;
            authenticationData.clientEid = clientEid;
            authenticationData.authenticatorEid = authenticatorEid;
            authenticationData.sessionPreKey = sessionPreKey;
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.fido.fido2.api.common.CableAuthenticationData"), e);
        }
        // Runs after the try, so an overread raises its own message rather than the "Error
        // reading" wrapper.
        if (parcel.dataPosition() > end) {
            throw new RuntimeException(String.format("Overread allowed size end=%d", Integer.valueOf(end)));
        }
        return authenticationData;
    }

    @Override
    public CableAuthenticationData[] newArray(int size) {
        return new CableAuthenticationData[size];
    }

    @Override
    public void writeToParcel(SafeParcelable object, Parcel dest, int flags) {
        writeToParcel((CableAuthenticationData) object, dest, flags);
    }

    public void writeToParcel(CableAuthenticationData authenticationData, Parcel dest, int flags) {
        // Pass this start to finishObjectHeader after the last field; if a write throws, that call
        // is skipped and the exception propagates.
        int start = SafeParcelWriter.writeObjectHeader(dest);
        try {
            long version = authenticationData.version;
            byte[] clientEid = authenticationData.clientEid;
            byte[] authenticatorEid = authenticationData.authenticatorEid;
            byte[] sessionPreKey = authenticationData.sessionPreKey;

            SafeParcelWriter.write(dest, 1, Long.valueOf(version));
            SafeParcelWriter.write(dest, 2, clientEid, false);
            SafeParcelWriter.write(dest, 3, authenticatorEid, false);
            SafeParcelWriter.write(dest, 4, sessionPreKey, false);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error writing %s", "com.google.android.gms.fido.fido2.api.common.CableAuthenticationData"), e);
        }
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
