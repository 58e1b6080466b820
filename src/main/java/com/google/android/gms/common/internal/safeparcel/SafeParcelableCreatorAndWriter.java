package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a SafeParcelable from a Parcel and writes one to it, with the same entry layout.
 */
public interface SafeParcelableCreatorAndWriter extends Parcelable.Creator<SafeParcelable> {
    void writeToParcel(SafeParcelable safeParcelable, Parcel parcel, int flags);
}
