package com.google.android.gms.auth.folsom;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

/**
 * An int key paired with its key bytes, shared with the security domain. The parcel layout is
 * defined by the creator.
 */
public class SharedKey extends AbstractSafeParcelable {
    public static final SafeParcelableCreatorAndWriter CREATOR = AbstractSafeParcelable.findCreator(SharedKey.class);
    public final int key;
    public final byte[] keyMaterial;

    public SharedKey(int key, byte[] keyMaterial) {
        this.key = key;
        this.keyMaterial = keyMaterial;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        CREATOR.writeToParcel(this, parcel, i);
    }
}
