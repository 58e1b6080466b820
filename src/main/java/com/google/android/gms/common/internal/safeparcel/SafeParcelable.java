package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

/**
 * A Parcelable whose fields are written as tagged entries inside an object header, so that a
 * reader skips the ids it doesn't know.
 */
public interface SafeParcelable extends Parcelable {
}
