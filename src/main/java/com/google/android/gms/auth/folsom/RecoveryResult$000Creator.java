/*
 * Converts a RecoveryResult, a type with no serialized fields, to and from a Parcel. The writer
 * emits an object header and finishes it straight away. The reader logs and skips every entry
 * within the header's bounds, then returns a fresh empty object.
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
public class RecoveryResult$000Creator implements SafeParcelableCreatorAndWriter {
  @Override
  public RecoveryResult createFromParcel(Parcel parcel) {
    // When the parcel came from this writer, the position already equals this end, so nothing is
    // read.
    int end = SafeParcelReader.readObjectHeader(parcel);
    RecoveryResult recoveryResult;
    try {
      // This type has no fields, so every field found is skipped.
      while (parcel.dataPosition() < end) {
        // Every entry is treated as unknown; its masked id appears only in the log line.
        int header = parcel.readInt();
        Log.d(
            "SafeParcel",
            String.format(
                "Unknown field id %d in %s, skipping.",
                Integer.valueOf(65535 & header),
                "com.google.android.gms.auth.folsom.RecoveryResult"));
        SafeParcelReader.skip(parcel, header);
      }
      // No state is read, so the result is always a freshly constructed empty object.
      recoveryResult = new RecoveryResult();
    } catch (Exception e) {
      throw new RuntimeException(
          String.format("Error reading %s", "com.google.android.gms.auth.folsom.RecoveryResult"), e);
    }
    // A skipped entry that overruns the bound still makes the read fail.
    if (parcel.dataPosition() > end) {
      throw new RuntimeException(
          String.format("Overread allowed size end=%d", Integer.valueOf(end)));
    }
    return recoveryResult;
  }

  @Override
  public RecoveryResult[] newArray(int size) {
    return new RecoveryResult[size];
  }

  public void writeToParcel(RecoveryResult recoveryResult, Parcel parcel, int flags) {
    // Opens and immediately finishes the header, so the written object has no fields.
    SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.writeObjectHeader(parcel));
  }

  @Override
  public void writeToParcel(SafeParcelable safeParcelable, Parcel parcel, int flags) {
    // Generic entry point; the cast throws ClassCastException for any other type.
    writeToParcel((RecoveryResult) safeParcelable, parcel, flags);
  }
}
