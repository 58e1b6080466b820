/*
 * Converts a SharedKey to and from a Parcel using the same field layout as the ProductKey creator:
 * an int key as id 1 and key material bytes as id 2. Writing emits both fields inside an object
 * header. Reading walks entries up to the end position from the header, then calls the constructor
 * with key and key material.
 */
package com.google.android.gms.auth.folsom;

import android.os.Parcel;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

@Keep
public class SharedKey$000Creator implements SafeParcelableCreatorAndWriter {
  @Override
  public SharedKey createFromParcel(Parcel parcel) {
    // Reading stops at this position; absent fields leave key at 0 and keyMaterial null.
    int end = SafeParcelReader.readObjectHeader(parcel);
    byte[] keyMaterial = null;
    int key = 0;
    SharedKey sharedKey;
    try {
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        // The low 16 bits of the header hold the field id.
        int fieldId = 65535 & header;
        // A header of 0x00200002 masks to id 2 and takes the byte array branch; a repeated id
        // keeps its last value.
        if (fieldId == 1) {
          key = SafeParcelReader.readInt(parcel, header);
        } else if (fieldId != 2) {
          Log.d(
              "SafeParcel",
              String.format(
                  "Unknown field id %d in %s, skipping.",
                  Integer.valueOf(fieldId),
                  "com.google.android.gms.auth.folsom.SharedKey"));
          SafeParcelReader.skip(parcel, header);
        } else {
          keyMaterial = SafeParcelReader.readByteArray(parcel, header);
        }
      }
      // The constructor takes key first, then key material.
      sharedKey = new SharedKey(key, keyMaterial);
    } catch (Exception e) {
      // Any read failure is rethrown unchecked, naming the type and keeping the cause.
      throw new RuntimeException(
          String.format("Error reading %s", "com.google.android.gms.auth.folsom.SharedKey"), e);
    }
    if (parcel.dataPosition() > end) {
      throw new RuntimeException(
          String.format("Overread allowed size end=%d", Integer.valueOf(end)));
    }
    return sharedKey;
  }

  @Override
  public SharedKey[] newArray(int size) {
    return new SharedKey[size];
  }

  public void writeToParcel(SharedKey sharedKey, Parcel parcel, int flags) {
    int header = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      int key = sharedKey.key;
      byte[] keyMaterial = sharedKey.keyMaterial;
      // Ids here must stay equal to the reader's branches: 1 for the int, 2 for the bytes.
      SafeParcelWriter.write(parcel, 1, Integer.valueOf(key));
      SafeParcelWriter.write(parcel, 2, keyMaterial, false);
    } catch (Exception e) {
      throw new RuntimeException(
          String.format("Error writing %s", "com.google.android.gms.auth.folsom.SharedKey"), e);
    }
    // Closes the header opened above, after both fields are written.
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }

  @Override
  public void writeToParcel(SafeParcelable safeParcelable, Parcel parcel, int flags) {
    // Casts to SharedKey, throwing ClassCastException on any other type.
    writeToParcel((SharedKey) safeParcelable, parcel, flags);
  }
}
