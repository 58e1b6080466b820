/*
 * Converts AuthenticationExtensionsPrfOutputs to and from a Parcel, mapping enabled to field id 1,
 * first to id 2 and second to id 3. createFromParcel starts from false and two nulls and
 * overwrites each as its id appears before the header's end position. It then passes the three
 * values to the constructor. writeToParcel writes the fields between writeObjectHeader and
 * finishObjectHeader, using the same ids the reader expects.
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
public class AuthenticationExtensionsPrfOutputs$000Creator implements SafeParcelableCreatorAndWriter {
    @Override
    public AuthenticationExtensionsPrfOutputs createFromParcel(Parcel parcel) {
        byte[] first = null;
        byte[] second = null;
        boolean enabled = false;
        // Reading stops at this end position, and the check after the try rejects any read that
        // went past it.
        int end = SafeParcelReader.readObjectHeader(parcel);
        AuthenticationExtensionsPrfOutputs outputs;
        try {
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Masking keeps only the low 16 bits as the id; for example 0x00040003 selects id
                // 3, which fills second.
                int fieldId = 0x0000FFFF & header;
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", Integer.valueOf(fieldId), "com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsPrfOutputs"));
                            // Skipping an unknown id keeps the parcel position aligned for the
                            // next field instead of failing.
                            SafeParcelReader.skip(parcel, header);
                        } else {
                            second = SafeParcelReader.readByteArray(parcel, header);
                        }
                    } else {
                        first = SafeParcelReader.readByteArray(parcel, header);
                    }
                } else {
                    enabled = SafeParcelReader.readBool(parcel, header);
                }
            }
            // Fields never seen keep their defaults, so an empty object yields enabled false with
            // null arrays.
            outputs = new AuthenticationExtensionsPrfOutputs(enabled, first, second);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsPrfOutputs"), e);
        }
        if (parcel.dataPosition() > end) {
            throw new RuntimeException(String.format("Overread allowed size end=%d", Integer.valueOf(end)));
        }
        return outputs;
    }

    @Override
    public AuthenticationExtensionsPrfOutputs[] newArray(int size) {
        return new AuthenticationExtensionsPrfOutputs[size];
    }

    @Override
    public void writeToParcel(SafeParcelable object, Parcel dest, int flags) {
        writeToParcel((AuthenticationExtensionsPrfOutputs) object, dest, flags);
    }

    public void writeToParcel(AuthenticationExtensionsPrfOutputs outputs, Parcel dest, int flags) {
        int start = SafeParcelWriter.writeObjectHeader(dest);
        try {
            boolean enabled = outputs.enabled;
            byte[] first = outputs.first;
            byte[] second = outputs.second;

            // Boxing the boolean picks the write overload for it; its id must stay 1 to match
            // readBool above.
            SafeParcelWriter.write(dest, 1, Boolean.valueOf(enabled));
            SafeParcelWriter.write(dest, 2, first, false);
            SafeParcelWriter.write(dest, 3, second, false);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error writing %s", "com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsPrfOutputs"), e);
        }
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
