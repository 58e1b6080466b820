/*
 * Converts a RecoveryRequest, a type with no serialized fields, to and from a Parcel. Writing
 * opens an object header and finishes it at once, with nothing between. Reading accepts any
 * entries inside the header's bounds, logs and skips each one, and returns a new empty object.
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
public class RecoveryRequest$000Creator implements SafeParcelableCreatorAndWriter {
  @Override
  public RecoveryRequest createFromParcel(Parcel parcel) {
    // For a parcel this writer produced, no entries follow the header, so the loop below runs zero
    // times.
    int end = SafeParcelReader.readObjectHeader(parcel);
    RecoveryRequest recoveryRequest;
    try {
      // This type has no fields, so every field found is skipped.
      while (parcel.dataPosition() < end) {
        // The id is masked out of the header only for the log message; no id is ever used.
        int header = parcel.readInt();
        Log.d(
            "SafeParcel",
            String.format(
                "Unknown field id %d in %s, skipping.",
                Integer.valueOf(65535 & header),
                "com.google.android.gms.auth.folsom.RecoveryRequest"));
        SafeParcelReader.skip(parcel, header);
      }
      // Built with the no-argument constructor once all entries are skipped.
      recoveryRequest = new RecoveryRequest();
    } catch (Exception e) {
      throw new RuntimeException(
          String.format("Error reading %s", "com.google.android.gms.auth.folsom.RecoveryRequest"), e);
    }
    // Rejects the parcel if a skipped entry carried the position past the end bound.
    if (parcel.dataPosition() > end) {
      throw new RuntimeException(
          String.format("Overread allowed size end=%d", Integer.valueOf(end)));
    }
    return recoveryRequest;
  }

  @Override
  public RecoveryRequest[] newArray(int size) {
    return new RecoveryRequest[size];
  }

  public void writeToParcel(RecoveryRequest recoveryRequest, Parcel parcel, int flags) {
    // Writes an empty object: the header is finished with the value it was opened with, and no
    // fields come between.
    SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.writeObjectHeader(parcel));
  }

  @Override
  public void writeToParcel(SafeParcelable safeParcelable, Parcel parcel, int flags) {
    // Casts and delegates; an object of another type raises ClassCastException.
    writeToParcel((RecoveryRequest) safeParcelable, parcel, flags);
  }
}
