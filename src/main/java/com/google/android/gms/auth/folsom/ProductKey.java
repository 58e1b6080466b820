/*
 * Holds an integer key with its raw key bytes as a parcelable value; writeToParcel hands
 * serialization to the creator that AbstractSafeParcelable.findCreator returns for this class.
 */
package com.google.android.gms.auth.folsom;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

public class ProductKey extends AbstractSafeParcelable {
    public static final SafeParcelableCreatorAndWriter CREATOR = AbstractSafeParcelable.findCreator(ProductKey.class);
    public final int key;
    public final byte[] keyMaterial;

    public ProductKey(int key, byte[] keyMaterial) {
        this.key = key;
        // The array reference is stored as given, so later changes to the caller's array show
        // through this field.
        this.keyMaterial = keyMaterial;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        CREATOR.writeToParcel(this, parcel, i);
    }
}
