/*
 * Reads and writes a SimpleTransactionAuthorizationExtension to a Parcel as a single text string
 * under field id 1. On reading, the low 16 bits of each field header choose the case. Id 1 fills
 * the text, any other id is logged at debug level and skipped, and the loop stops at the end
 * position given by the object header. After construction, the position is checked against that
 * end. Writing is the inverse and brackets field 1 with calls that open and close the header.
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
public class SimpleTransactionAuthorizationExtension$000Creator implements SafeParcelableCreatorAndWriter {
    public SimpleTransactionAuthorizationExtension createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectHeader(parcel);
        // Null unless field 1 is present.
        String text = null;
        SimpleTransactionAuthorizationExtension simpleTransactionAuthorizationExtension;
        try {
            // Stops at the end position, so bytes after this object in the parcel are left unread
            // here.
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (65535 & header) {
                    case 1:
                        text = SafeParcelReader.readString(parcel, header);
                        break;
                    default:
                        String valueOf = String.valueOf("com.google.android.gms.fido.fido2.api.common.SimpleTransactionAuthorizationExtension");
                        Log.d("SafeParcel", new StringBuilder(String.valueOf(valueOf).length() + 28).append("Unknown field id ").append(65535 & header).append(" in ").append(valueOf).append(", skipping.").toString());
                        // This must move past the field's data, or the next readInt would read
                        // that data as a header.
                        SafeParcelReader.skip(parcel, header);
                        break;
                }
            }
            simpleTransactionAuthorizationExtension = new SimpleTransactionAuthorizationExtension(text);
        } catch (Exception e) {
            // The original exception stays attached as the cause.
            throw new RuntimeException(String.format("Error reading %s",
                    "com.google.android.gms.fido.fido2.api.common.SimpleTransactionAuthorizationExtension"), e);
        }
        if (parcel.dataPosition() <= end) {
            return simpleTransactionAuthorizationExtension;
        }
        throw new RuntimeException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString());
    }

    public SimpleTransactionAuthorizationExtension[] newArray(int size) {
        // Returns an array of length size with null elements.
        return new SimpleTransactionAuthorizationExtension[size];
    }

    public void writeToParcel(SafeParcelable safeParcelable, Parcel parcel, int flags) {
        // Casts to the concrete type and delegates to the overload below.
        writeToParcel((SimpleTransactionAuthorizationExtension) safeParcelable, parcel, flags);
    }

    public void writeToParcel(SimpleTransactionAuthorizationExtension simpleTransactionAuthorizationExtension, Parcel parcel, int flags) {
        // The returned value is needed by finishObjectHeader below to close this object.
        int header = SafeParcelWriter.writeObjectHeader(parcel);
        try {
            // Field 1 must match case 1 in createFromParcel, or the reader would skip the text and
            // leave it null.
            SafeParcelWriter.write(parcel, 1, simpleTransactionAuthorizationExtension.text, false);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error writing %s",
                    "com.google.android.gms.fido.fido2.api.common.SimpleTransactionAuthorizationExtension"), e);
        }
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
