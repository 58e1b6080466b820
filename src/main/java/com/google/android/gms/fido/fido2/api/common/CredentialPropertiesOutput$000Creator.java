/*
 * Converts CredentialPropertiesOutput to and from a Parcel using one boolean field, residentKey,
 * under id 1. createFromParcel scans tagged fields up to the object's end position and passes the
 * value to the constructor, while writeToParcel writes it inside an object header.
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
public class CredentialPropertiesOutput$000Creator implements SafeParcelableCreatorAndWriter {
    @Override
    public CredentialPropertiesOutput createFromParcel(Parcel parcel) {
        // Defaults to false, so a parcel without id 1 decodes as residentKey false.
        boolean residentKey = false;
        int end = SafeParcelReader.readObjectHeader(parcel);
        CredentialPropertiesOutput propertiesOutput;
        try {
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Masking to the low 16 bits extracts the id; 0x00040001 gives 1.
                int fieldId = 0x0000FFFF & header;
                if (fieldId != 1) {
                    Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", Integer.valueOf(fieldId), "com.google.android.gms.fido.fido2.api.common.CredentialPropertiesOutput"));
                    // Unknown ids are stepped over using the full header int, which keeps reading
                    // aligned.
                    SafeParcelReader.skip(parcel, header);
                } else {
                    residentKey = SafeParcelReader.readBool(parcel, header);
                }
            }
            propertiesOutput = new CredentialPropertiesOutput(residentKey);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.fido.fido2.api.common.CredentialPropertiesOutput"), e);
        }
        // Fails if the read helpers moved past the end recorded in the header.
        if (parcel.dataPosition() > end) {
            throw new RuntimeException(String.format("Overread allowed size end=%d", Integer.valueOf(end)));
        }
        return propertiesOutput;
    }

    @Override
    public CredentialPropertiesOutput[] newArray(int size) {
        return new CredentialPropertiesOutput[size];
    }

    @Override
    public void writeToParcel(SafeParcelable object, Parcel dest, int flags) {
        writeToParcel((CredentialPropertiesOutput) object, dest, flags);
    }

    public void writeToParcel(CredentialPropertiesOutput propertiesOutput, Parcel dest, int flags) {
        // The header opened here is completed by finishObjectHeader with this start value once the
        // field is written.
        int start = SafeParcelWriter.writeObjectHeader(dest);
        try {
            boolean residentKey = propertiesOutput.residentKey;

            SafeParcelWriter.write(dest, 1, Boolean.valueOf(residentKey));
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error writing %s", "com.google.android.gms.fido.fido2.api.common.CredentialPropertiesOutput"), e);
        }
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
