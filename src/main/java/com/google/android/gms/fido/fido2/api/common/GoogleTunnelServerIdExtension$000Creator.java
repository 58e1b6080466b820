/*
 * Carries a GoogleTunnelServerIdExtension through a Parcel as a single string under field id 1.
 * createFromParcel loops over field headers up to the end position read from the object header. It
 * keeps field 1 as the tunnel server id and skips the others, then builds the extension and checks
 * that it did not read past that end. writeToParcel mirrors this: it opens the header, writes
 * field 1 and closes the header.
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
public class GoogleTunnelServerIdExtension$000Creator implements SafeParcelableCreatorAndWriter {
    public GoogleTunnelServerIdExtension createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectHeader(parcel);
        // Null when field 1 is absent, and that null is passed to the constructor as is.
        String tunnelServerId = null;
        GoogleTunnelServerIdExtension googleTunnelServerIdExtension;
        try {
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Masking with 65535 keeps only the field id; for example, a header of 0x12340001
                // yields 1.
                switch (65535 & header) {
                    case 1:
                        tunnelServerId = SafeParcelReader.readString(parcel, header);
                        break;
                    default:
                        String valueOf = String.valueOf("com.google.android.gms.fido.fido2.api.common.GoogleTunnelServerIdExtension");
                        // The initial capacity is only a sizing hint; the builder grows if the
                        // text is longer.
                        Log.d("SafeParcel", new StringBuilder(String.valueOf(valueOf).length() + 28).append("Unknown field id ").append(65535 & header).append(" in ").append(valueOf).append(", skipping.").toString());
                        SafeParcelReader.skip(parcel, header);
                        break;
                }
            }
            googleTunnelServerIdExtension = new GoogleTunnelServerIdExtension(tunnelServerId);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error reading %s",
                    "com.google.android.gms.fido.fido2.api.common.GoogleTunnelServerIdExtension"), e);
        }
        if (parcel.dataPosition() <= end) {
            return googleTunnelServerIdExtension;
        }
        // Reached only when the position ended past the object's end.
        throw new RuntimeException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString());
    }

    public GoogleTunnelServerIdExtension[] newArray(int size) {
        // Returns an array of length size whose elements are all null.
        return new GoogleTunnelServerIdExtension[size];
    }

    public void writeToParcel(SafeParcelable safeParcelable, Parcel parcel, int flags) {
        writeToParcel((GoogleTunnelServerIdExtension) safeParcelable, parcel, flags);
    }

    public void writeToParcel(GoogleTunnelServerIdExtension googleTunnelServerIdExtension, Parcel parcel, int flags) {
        int header = SafeParcelWriter.writeObjectHeader(parcel);
        try {
            // Writes the id under field 1, matching case 1 in the reader.
            SafeParcelWriter.write(parcel, 1, googleTunnelServerIdExtension.tunnelServerId, false);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error writing %s",
                    "com.google.android.gms.fido.fido2.api.common.GoogleTunnelServerIdExtension"), e);
        }
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
