/*
 * Reads a Status by checking its object header, then logging and skipping each entry up to the
 * object's end. Writing gives only an empty object header.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/**
 * Converts a Status to and from a Parcel: an object header with no fields, whose entries are
 * skipped on reading.
 */
public class Status$000Creator implements SafeParcelableCreatorAndWriter {
  @Override
  public Status createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.readObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      // The low 16 bits of this int name the field; skip takes the size from the high 16 bits, or
      // from the next int when they are 0xFFFF.
      int header = parcel.readInt();
      Log.d("SafeParcel", String.format("Unknown field id %d in %s, skipping.",
          Integer.valueOf(65535 & header), "com.google.android.gms.common.api.Status"));
      SafeParcelReader.skip(parcel, header);
    }
    // Fails when the last skip carried the position past end, as an entry claiming more bytes than
    // the object holds would.
    if (parcel.dataPosition() > end) {
      throw new RuntimeException(String.format("Overread allowed size end=%d", Integer.valueOf(end)));
    }
    // Each Status read this way is a new instance with no fields set.
    return new Status();
  }

  @Override
  public Status[] newArray(int size) {
    return new Status[size];
  }

  @Override
  public void writeToParcel(SafeParcelable safeParcelable, Parcel parcel, int flags) {
    SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.writeObjectHeader(parcel));
  }
}
