/*
 * Converts a GoogleSilentVerificationExtension to and from a Parcel as one boolean under field id
 * 1. writeToParcel opens an object header, writes the field and closes the header.
 * createFromParcel reads the end position from the object header, walks the field headers until
 * that position and then builds the object. The field ids on the two sides must match for the
 * value to survive a round trip.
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
public class GoogleSilentVerificationExtension$000Creator implements SafeParcelableCreatorAndWriter {
    public GoogleSilentVerificationExtension createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop below and the overread check after it.
        int end = SafeParcelReader.readObjectHeader(parcel);
        // Stays false when the parcel carries no field 1.
        boolean silentVerification = false;
        GoogleSilentVerificationExtension googleSilentVerificationExtension;
        try {
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of each field header are the field id, so a header of 0x00010001
                // selects case 1; the whole header still goes to the reader call.
                switch (65535 & header) {
                    case 1:
                        silentVerification = SafeParcelReader.readBool(parcel, header);
                        break;
                    default:
                        String valueOf = String.valueOf("com.google.android.gms.fido.fido2.api.common.GoogleSilentVerificationExtension");
                        // Unknown ids are logged and skipped instead of failing, so a parcel
                        // holding fields this reader does not know still decodes.
                        Log.d("SafeParcel", new StringBuilder(String.valueOf(valueOf).length() + 28).append("Unknown field id ").append(65535 & header).append(" in ").append(valueOf).append(", skipping.").toString());
                        SafeParcelReader.skip(parcel, header);
                        break;
                }
            }
            googleSilentVerificationExtension = new GoogleSilentVerificationExtension(silentVerification);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error reading %s",
                    "com.google.android.gms.fido.fido2.api.common.GoogleSilentVerificationExtension"), e);
        }
        // A position past the end means reading went beyond this object's bytes, so the built
        // object is discarded and an exception is thrown.
        if (parcel.dataPosition() <= end) {
            return googleSilentVerificationExtension;
        }
        throw new RuntimeException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString());
    }

    public GoogleSilentVerificationExtension[] newArray(int size) {
        return new GoogleSilentVerificationExtension[size];
    }

    public void writeToParcel(SafeParcelable safeParcelable, Parcel parcel, int flags) {
        // Casts and delegates, so a SafeParcelable of another type fails with ClassCastException.
        writeToParcel((GoogleSilentVerificationExtension) safeParcelable, parcel, flags);
    }

    public void writeToParcel(GoogleSilentVerificationExtension googleSilentVerificationExtension, Parcel parcel, int flags) {
        int header = SafeParcelWriter.writeObjectHeader(parcel);
        try {
            // Field id 1 must match the case in createFromParcel.
            SafeParcelWriter.write(parcel, 1, Boolean.valueOf(googleSilentVerificationExtension.silentVerification));
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error writing %s",
                    "com.google.android.gms.fido.fido2.api.common.GoogleSilentVerificationExtension"), e);
        }
        // Closes the header opened above. If the write fails, this call is never reached because
        // the catch rethrows first.
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
