/*
 * Serializes an HmacSecretExtension into a Parcel and back as four fields. Ids 1 to 3 hold three
 * byte arrays (coseKeyAgreement, saltEnc, saltAuth), and id 4 holds an int (pinUvAuthProtocol).
 * The reader scans field headers up to the end position from the object header, keeps each
 * recognized field in a local and skips the rest. It then passes all four to the constructor in
 * that order. Fields may arrive in any order, and a field that is absent keeps its default.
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
public class HmacSecretExtension$000Creator implements SafeParcelableCreatorAndWriter {
    public HmacSecretExtension createFromParcel(Parcel parcel) {
        // Defaults to 0 when field 4 is missing; unlike the arrays below, it cannot be null.
        int pinUvAuthProtocol = 0;
        int end = SafeParcelReader.readObjectHeader(parcel);
        byte[] saltAuth = null;
        byte[] saltEnc = null;
        byte[] coseKeyAgreement = null;
        HmacSecretExtension hmacSecretExtension;
        try {
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Dispatch is on the id alone, so field order in the parcel does not matter; if an
                // id repeats, the later value overwrites the earlier one.
                switch (65535 & header) {
                    case 1:
                        coseKeyAgreement = SafeParcelReader.readByteArray(parcel, header);
                        break;
                    case 2:
                        saltEnc = SafeParcelReader.readByteArray(parcel, header);
                        break;
                    case 3:
                        saltAuth = SafeParcelReader.readByteArray(parcel, header);
                        break;
                    case 4:
                        pinUvAuthProtocol = SafeParcelReader.readInt(parcel, header);
                        break;
                    default:
                        String valueOf = String.valueOf("com.google.android.gms.fido.fido2.api.common.HmacSecretExtension");
                        Log.d("SafeParcel", new StringBuilder(String.valueOf(valueOf).length() + 28).append("Unknown field id ").append(65535 & header).append(" in ").append(valueOf).append(", skipping.").toString());
                        SafeParcelReader.skip(parcel, header);
                        break;
                }
            }
            // The argument order must match the constructor's parameters. The first three locals
            // are all byte[], so swapping two of them would still compile and would silently mix
            // the values up.
            hmacSecretExtension = new HmacSecretExtension(coseKeyAgreement, saltEnc, saltAuth, pinUvAuthProtocol);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error reading %s",
                    "com.google.android.gms.fido.fido2.api.common.HmacSecretExtension"), e);
        }
        if (parcel.dataPosition() <= end) {
            return hmacSecretExtension;
        }
        throw new RuntimeException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString());
    }

    public HmacSecretExtension[] newArray(int size) {
        return new HmacSecretExtension[size];
    }

    public void writeToParcel(SafeParcelable safeParcelable, Parcel parcel, int flags) {
        writeToParcel((HmacSecretExtension) safeParcelable, parcel, flags);
    }

    public void writeToParcel(HmacSecretExtension hmacSecretExtension, Parcel parcel, int flags) {
        int header = SafeParcelWriter.writeObjectHeader(parcel);
        try {
            // Ids 1 to 3 must line up with the reader's cases so that each array lands in the
            // right constructor argument.
            SafeParcelWriter.write(parcel, 1, hmacSecretExtension.coseKeyAgreement, false);
            SafeParcelWriter.write(parcel, 2, hmacSecretExtension.saltEnc, false);
            SafeParcelWriter.write(parcel, 3, hmacSecretExtension.saltAuth, false);
            // The protocol int goes under id 4, which the reader decodes with SafeParcelReader.readInt.
            SafeParcelWriter.write(parcel, 4, Integer.valueOf(hmacSecretExtension.pinUvAuthProtocol));
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error writing %s",
                    "com.google.android.gms.fido.fido2.api.common.HmacSecretExtension"), e);
        }
        // Pairs with writeObjectHeader above, using the value it returned.
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
