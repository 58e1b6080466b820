/*
 * Converts GoogleMultiAssertionExtension to and from a Parcel, where requestForMultiAssertion is
 * the only field and uses id 1. Reading collects tagged fields until the header's end position and
 * then constructs the extension. Writing boxes the boolean and writes it inside an object header
 * that is closed afterwards.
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
public class GoogleMultiAssertionExtension$000Creator implements SafeParcelableCreatorAndWriter {
    @Override
    public GoogleMultiAssertionExtension createFromParcel(Parcel parcel) {
        // Default false, which is also the result for an empty object or one containing only
        // unknown ids.
        boolean requestForMultiAssertion = false;
        int end = SafeParcelReader.readObjectHeader(parcel);
        GoogleMultiAssertionExtension multiAssertionExtension;
        try {
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The id is the header int masked to 16 bits, for example 0x00040001 to 1.
                int fieldId = 0x0000FFFF & header;
                if (fieldId != 1) {
                    Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.", Integer.valueOf(fieldId), "com.google.android.gms.fido.fido2.api.common.GoogleMultiAssertionExtension"));
                    // Skipping rather than failing lets a parcel carry ids this reader does not
                    // know.
                    SafeParcelReader.skip(parcel, header);
                } else {
                    requestForMultiAssertion = SafeParcelReader.readBool(parcel, header);
                }
            }
            multiAssertionExtension = new GoogleMultiAssertionExtension(requestForMultiAssertion);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error reading %s", "com.google.android.gms.fido.fido2.api.common.GoogleMultiAssertionExtension"), e);
        }
        // This overread test sits outside the try, so its exception is not wrapped again.
        if (parcel.dataPosition() > end) {
            throw new RuntimeException(String.format("Overread allowed size end=%d", Integer.valueOf(end)));
        }
        return multiAssertionExtension;
    }

    @Override
    public GoogleMultiAssertionExtension[] newArray(int size) {
        return new GoogleMultiAssertionExtension[size];
    }

    @Override
    public void writeToParcel(SafeParcelable object, Parcel dest, int flags) {
        writeToParcel((GoogleMultiAssertionExtension) object, dest, flags);
    }

    public void writeToParcel(GoogleMultiAssertionExtension multiAssertionExtension, Parcel dest, int flags) {
        // finishObjectHeader needs this start after the field; an exception in between skips that
        // call.
        int start = SafeParcelWriter.writeObjectHeader(dest);
        try {
            boolean requestForMultiAssertion = multiAssertionExtension.requestForMultiAssertion;

            SafeParcelWriter.write(dest, 1, Boolean.valueOf(requestForMultiAssertion));
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error writing %s", "com.google.android.gms.fido.fido2.api.common.GoogleMultiAssertionExtension"), e);
        }
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
