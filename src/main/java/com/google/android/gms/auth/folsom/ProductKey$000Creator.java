/*
 * Converts a ProductKey to and from a Parcel as two tagged fields: an int key as id 1 and a byte
 * array of key material as id 2. Writing emits both fields inside an object header. Reading walks
 * entries up to the header's end position, then builds the object through its two-argument
 * constructor.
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
public class ProductKey$000Creator implements SafeParcelableCreatorAndWriter {
  @Override
  public ProductKey createFromParcel(Parcel parcel) {
    // Entries are read until this position; if no entry has that id, key stays 0 and keyMaterial
    // stays null.
    int end = SafeParcelReader.readObjectHeader(parcel);
    byte[] keyMaterial = null;
    int key = 0;
    ProductKey productKey;
    try {
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        // The low 16 bits of the header hold the field id.
        int fieldId = 65535 & header;
        if (fieldId == 1) {
          key = SafeParcelReader.readInt(parcel, header);
        } else if (fieldId != 2) {
          Log.d(
              "SafeParcel",
              String.format(
                  "Unknown field id %d in %s, skipping.",
                  Integer.valueOf(fieldId),
                  "com.google.android.gms.auth.folsom.ProductKey"));
          SafeParcelReader.skip(parcel, header);
        } else {
          keyMaterial = SafeParcelReader.readByteArray(parcel, header);
        }
      }
      // Constructor order is key, then key material.
      productKey = new ProductKey(key, keyMaterial);
    } catch (Exception e) {
      throw new RuntimeException(
          String.format("Error reading %s", "com.google.android.gms.auth.folsom.ProductKey"), e);
    }
    if (parcel.dataPosition() > end) {
      // Raised when an entry was read past the bound from the header.
      throw new RuntimeException(
          String.format("Overread allowed size end=%d", Integer.valueOf(end)));
    }
    return productKey;
  }

  @Override
  public ProductKey[] newArray(int size) {
    return new ProductKey[size];
  }

  public void writeToParcel(ProductKey productKey, Parcel parcel, int flags) {
    int header = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      int key = productKey.key;
      byte[] keyMaterial = productKey.keyMaterial;
      // Ids 1 and 2 must stay paired with the reader's int and byte array branches.
      SafeParcelWriter.write(parcel, 1, Integer.valueOf(key));
      SafeParcelWriter.write(parcel, 2, keyMaterial, false);
    } catch (Exception e) {
      throw new RuntimeException(
          String.format("Error writing %s", "com.google.android.gms.auth.folsom.ProductKey"), e);
    }
    // Called with the value writeObjectHeader returned, after both fields.
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }

  @Override
  public void writeToParcel(SafeParcelable safeParcelable, Parcel parcel, int flags) {
    // Casts and delegates, so an object of another type raises ClassCastException.
    writeToParcel((ProductKey) safeParcelable, parcel, flags);
  }
}
