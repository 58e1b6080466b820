/*
 * Moves a PrfExtension across a Parcel as one array of byte arrays under field id 1.
 * createFromParcel reads field headers until the object's end position, keeps field 1, and logs
 * and skips any other id. It then constructs the extension and fails if reading overran that end.
 * writeToParcel writes the same field between opening and closing an object header.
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
public class PrfExtension$000Creator implements SafeParcelableCreatorAndWriter {
    public PrfExtension createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectHeader(parcel);
        // Left null when the parcel has no field 1, so the constructor can receive null.
        byte[][] entries = null;
        PrfExtension prfExtension;
        try {
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (65535 & header) {
                    case 1:
                        // The whole array of arrays is read in one call, given the full header
                        // int.
                        entries = SafeParcelReader.readByteArrayArray(parcel, header);
                        break;
                    default:
                        String valueOf = String.valueOf("com.google.android.gms.fido.fido2.api.common.PrfExtension");
                        Log.d("SafeParcel", new StringBuilder(String.valueOf(valueOf).length() + 28).append("Unknown field id ").append(65535 & header).append(" in ").append(valueOf).append(", skipping.").toString());
                        SafeParcelReader.skip(parcel, header);
                        break;
                }
            }
            // Constructed inside the try, so a constructor failure is also wrapped with the class
            // name.
            prfExtension = new PrfExtension(entries);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error reading %s",
                    "com.google.android.gms.fido.fido2.api.common.PrfExtension"), e);
        }
        // Ending exactly at the end position is accepted; only a position past it is an error.
        if (parcel.dataPosition() <= end) {
            return prfExtension;
        }
        throw new RuntimeException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString());
    }

    public PrfExtension[] newArray(int size) {
        return new PrfExtension[size];
    }

    public void writeToParcel(SafeParcelable safeParcelable, Parcel parcel, int flags) {
        // Delegates to the typed overload below after a cast.
        writeToParcel((PrfExtension) safeParcelable, parcel, flags);
    }

    public void writeToParcel(PrfExtension prfExtension, Parcel parcel, int flags) {
        int header = SafeParcelWriter.writeObjectHeader(parcel);
        try {
            // Field id 1 here and case 1 in the reader must stay equal.
            SafeParcelWriter.write(parcel, 1, prfExtension.entries, false);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error writing %s",
                    "com.google.android.gms.fido.fido2.api.common.PrfExtension"), e);
        }
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
