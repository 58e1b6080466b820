/*
 * Converts CableAuthenticationExtension to and from a Parcel; its only field, id 1, is the
 * cableAuthentication list. Reading delegates each element to CableAuthenticationData.CREATOR and
 * assigns the resulting list after the loop. Writing hands the list and the caller's flags to a
 * single SafeParcelWriter.write call between the header calls.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

import java.util.ArrayList;

@Keep
public class CableAuthenticationExtension$000Creator implements SafeParcelableCreatorAndWriter {
    @Override
    public CableAuthenticationExtension createFromParcel(Parcel parcel) {
        // Stays null when id 1 is absent, so the built extension then holds a null list rather
        // than an empty one.
        ArrayList cableAuthentication = null;
        int end = SafeParcelReader.readObjectHeader(parcel);
        CableAuthenticationExtension authenticationExtension;
        try {
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits are the field id; with 0x00100001 the id is 1 and the list is
                // read.
                int fieldId = 0x0000FFFF & header;
                if (fieldId != 1) {
                    Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", Integer.valueOf(fieldId), "com.google.android.gms.fido.fido2.api.common.CableAuthenticationExtension"));
                    SafeParcelReader.skip(parcel, header);
                } else {
                    // A repeated id 1 replaces the earlier list instead of appending to it.
                    cableAuthentication = SafeParcelReader.readParcelableList(parcel, header, CableAuthenticationData.CREATOR);
                }
            }
            authenticationExtension = new CableAuthenticationExtension();
            authenticationExtension.cableAuthentication = cableAuthentication;
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.fido.fido2.api.common.CableAuthenticationExtension"), e);
        }
        if (parcel.dataPosition() > end) {
            throw new RuntimeException(String.format("Overread allowed size end=%d", Integer.valueOf(end)));
        }
        return authenticationExtension;
    }

    @Override
    public CableAuthenticationExtension[] newArray(int size) {
        return new CableAuthenticationExtension[size];
    }

    @Override
    public void writeToParcel(SafeParcelable object, Parcel dest, int flags) {
        writeToParcel((CableAuthenticationExtension) object, dest, flags);
    }

    public void writeToParcel(CableAuthenticationExtension authenticationExtension, Parcel dest, int flags) {
        int start = SafeParcelWriter.writeObjectHeader(dest);
        try {
            // This is the only writer among these creators that forwards flags, here to the list
            // write.
            SafeParcelWriter.write(dest, 1, authenticationExtension.cableAuthentication, flags, false);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error writing %s", "com.google.android.gms.fido.fido2.api.common.CableAuthenticationExtension"), e);
        }
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
