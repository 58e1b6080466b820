/*
 * Converts GoogleSessionIdExtension to and from a Parcel with one long field, sessionId, under id
 * 1. The reader scans fields up to the end position in the object header and passes the value to
 * the constructor. The writer boxes the long and writes it between the header calls.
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
public class GoogleSessionIdExtension$000Creator implements SafeParcelableCreatorAndWriter {
    @Override
    public GoogleSessionIdExtension createFromParcel(Parcel parcel) {
        // Remains 0 if id 1 is missing, so a missing session id and a real 0 decode the same way.
        long sessionId = 0;
        int end = SafeParcelReader.readObjectHeader(parcel);
        GoogleSessionIdExtension sessionIdExtension;
        try {
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Masking the header int to its low 16 bits gives the id; 0x00080001 yields 1,
                // read as a long.
                int fieldId = 0x0000FFFF & header;
                if (fieldId != 1) {
                    Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", Integer.valueOf(fieldId), "com.google.android.gms.fido.fido2.api.common.GoogleSessionIdExtension"));
                    SafeParcelReader.skip(parcel, header);
                } else {
                    sessionId = SafeParcelReader.readLong(parcel, header);
                }
            }
            // Construction happens inside the try, so a failure here is also reported as an error
            // reading this type.
            sessionIdExtension = new GoogleSessionIdExtension(sessionId);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.fido.fido2.api.common.GoogleSessionIdExtension"), e);
        }
        if (parcel.dataPosition() > end) {
            throw new RuntimeException(String.format("Overread allowed size end=%d", Integer.valueOf(end)));
        }
        return sessionIdExtension;
    }

    @Override
    public GoogleSessionIdExtension[] newArray(int size) {
        return new GoogleSessionIdExtension[size];
    }

    @Override
    public void writeToParcel(SafeParcelable object, Parcel dest, int flags) {
        writeToParcel((GoogleSessionIdExtension) object, dest, flags);
    }

    public void writeToParcel(GoogleSessionIdExtension sessionIdExtension, Parcel dest, int flags) {
        int start = SafeParcelWriter.writeObjectHeader(dest);
        try {
            long sessionId = sessionIdExtension.sessionId;

            // Long.valueOf selects the overload for a long value under id 1, matching readLong
            // above.
            SafeParcelWriter.write(dest, 1, Long.valueOf(sessionId));
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error writing %s", "com.google.android.gms.fido.fido2.api.common.GoogleSessionIdExtension"), e);
        }
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
