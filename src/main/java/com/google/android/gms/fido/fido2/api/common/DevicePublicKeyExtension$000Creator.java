/*
 * Converts DevicePublicKeyExtension to and from a Parcel with a single boolean, devicePublicKey,
 * stored under field id 1. The reader loops over tagged fields until the end position from the
 * object header and builds the extension from the value found. The writer emits that one field
 * between writeObjectHeader and finishObjectHeader.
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
public class DevicePublicKeyExtension$000Creator implements SafeParcelableCreatorAndWriter {
    @Override
    public DevicePublicKeyExtension createFromParcel(Parcel parcel) {
        // Left false when id 1 never appears; a second id 1 overwrites the first.
        boolean devicePublicKey = false;
        int end = SafeParcelReader.readObjectHeader(parcel);
        DevicePublicKeyExtension devicePublicKeyExtension;
        try {
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Only the low 16 bits select the field, so 0x00040001 and 0xFFFF0001 both mean id
                // 1.
                int fieldId = 0x0000FFFF & header;
                if (fieldId != 1) {
                    Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", Integer.valueOf(fieldId), "com.google.android.gms.fido.fido2.api.common.DevicePublicKeyExtension"));
                    SafeParcelReader.skip(parcel, header);
                } else {
                    devicePublicKey = SafeParcelReader.readBool(parcel, header);
                }
            }
            // Any exception from parsing or construction is wrapped in a RuntimeException naming
            // this type.
            devicePublicKeyExtension = new DevicePublicKeyExtension(devicePublicKey);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.fido.fido2.api.common.DevicePublicKeyExtension"), e);
        }
        // Reads that ran past the end position are rejected here even when parsing succeeded.
        if (parcel.dataPosition() > end) {
            throw new RuntimeException(String.format("Overread allowed size end=%d", Integer.valueOf(end)));
        }
        return devicePublicKeyExtension;
    }

    @Override
    public DevicePublicKeyExtension[] newArray(int size) {
        return new DevicePublicKeyExtension[size];
    }

    @Override
    public void writeToParcel(SafeParcelable object, Parcel dest, int flags) {
        writeToParcel((DevicePublicKeyExtension) object, dest, flags);
    }

    public void writeToParcel(DevicePublicKeyExtension devicePublicKeyExtension, Parcel dest, int flags) {
        int start = SafeParcelWriter.writeObjectHeader(dest);
        try {
            boolean devicePublicKey = devicePublicKeyExtension.devicePublicKey;

            // Written under id 1 so readBool above receives it.
            SafeParcelWriter.write(dest, 1, Boolean.valueOf(devicePublicKey));
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error writing %s", "com.google.android.gms.fido.fido2.api.common.DevicePublicKeyExtension"), e);
        }
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
