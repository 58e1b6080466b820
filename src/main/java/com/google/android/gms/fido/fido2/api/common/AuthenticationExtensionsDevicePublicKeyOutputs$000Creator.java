/*
 * Converts AuthenticationExtensionsDevicePublicKeyOutputs to and from a Parcel as tagged fields,
 * with id 1 for devicePublicKey and id 2 for signature. The reader walks fields up to the end
 * position taken from the object header, then calls the two-argument constructor. The writer opens
 * a header, writes both arrays and closes it. Reader and writer must agree on each id, or a round
 * trip swaps or drops values.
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
public class AuthenticationExtensionsDevicePublicKeyOutputs$000Creator implements SafeParcelableCreatorAndWriter {
    @Override
    public AuthenticationExtensionsDevicePublicKeyOutputs createFromParcel(Parcel parcel) {
        byte[] devicePublicKey = null;
        byte[] signature = null;
        // End position of this object's data, used as the loop bound and in the overread check.
        int end = SafeParcelReader.readObjectHeader(parcel);
        AuthenticationExtensionsDevicePublicKeyOutputs devicePublicKeyOutputs;
        try {
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The field id is the low 16 bits, so a header int of 0x00050002 yields id 2; the
                // whole int still goes to the read helpers.
                int fieldId = 0x0000FFFF & header;
                // An absent field leaves its array null, and a repeated id overwrites the earlier
                // value.
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", Integer.valueOf(fieldId), "com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsDevicePublicKeyOutputs"));
                        SafeParcelReader.skip(parcel, header);
                    } else {
                        signature = SafeParcelReader.readByteArray(parcel, header);
                    }
                } else {
                    devicePublicKey = SafeParcelReader.readByteArray(parcel, header);
                }
            }
            devicePublicKeyOutputs = new AuthenticationExtensionsDevicePublicKeyOutputs(devicePublicKey, signature);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsDevicePublicKeyOutputs"), e);
        }
        // Checked after the try, so this error is thrown unwrapped.
        if (parcel.dataPosition() > end) {
            throw new RuntimeException(String.format("Overread allowed size end=%d", Integer.valueOf(end)));
        }
        return devicePublicKeyOutputs;
    }

    @Override
    public AuthenticationExtensionsDevicePublicKeyOutputs[] newArray(int size) {
        return new AuthenticationExtensionsDevicePublicKeyOutputs[size];
    }

    @Override
    public void writeToParcel(SafeParcelable object, Parcel dest, int flags) {
        writeToParcel((AuthenticationExtensionsDevicePublicKeyOutputs) object, dest, flags);
    }

    public void writeToParcel(AuthenticationExtensionsDevicePublicKeyOutputs devicePublicKeyOutputs, Parcel dest, int flags) {
        // The same start must be handed to finishObjectHeader once both fields are written.
        int start = SafeParcelWriter.writeObjectHeader(dest);
        try {
            byte[] devicePublicKey = devicePublicKeyOutputs.devicePublicKey;
            byte[] signature = devicePublicKeyOutputs.signature;

            SafeParcelWriter.write(dest, 1, devicePublicKey, false);
            SafeParcelWriter.write(dest, 2, signature, false);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error writing %s", "com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsDevicePublicKeyOutputs"), e);
        }
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
