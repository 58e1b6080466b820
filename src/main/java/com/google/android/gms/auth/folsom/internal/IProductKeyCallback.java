package com.google.android.gms.auth.folsom.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.folsom.ProductKey;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.Status;

/**
 * Callback that receives a status, product keys and metadata through transaction 1.
 */
public interface IProductKeyCallback extends IInterface {
    void onResult(Status status, ProductKey[] keys, ApiMetadata metadata) throws RemoteException;

    abstract class Stub extends Binder implements IProductKeyCallback {
        public Stub() {
            attachInterface(this, "com.google.android.gms.auth.folsom.internal.IProductKeyCallback");
        }

        @Override
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Regular call codes must carry this interface token, while INTERFACE_TRANSACTION
            // (1598968902) is exempt.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface("com.google.android.gms.auth.folsom.internal.IProductKeyCallback");
            }
            if (i == 1598968902) {
                parcel2.writeString("com.google.android.gms.auth.folsom.internal.IProductKeyCallback");
                return true;
            } else if (i != 1) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                // An int flag precedes the Status. A value of 0 means null, and no Status bytes
                // follow.
                Status status = parcel.readInt() != 0 ? (Status) Status.CREATOR.createFromParcel(parcel) : null;
                // Sender order must be: Status, key array, ApiMetadata. Any change shifts the
                // later reads.
                ProductKey[] keys = (ProductKey[]) parcel.createTypedArray(ProductKey.CREATOR);
                ApiMetadata metadata = null;
                // Same flag rule as Status: 0 leaves metadata null.
                if (parcel.readInt() != 0) {
                    metadata = (ApiMetadata) ApiMetadata.CREATOR.createFromParcel(parcel);
                }
                onResult(status, keys, metadata);
                parcel2.writeNoException();
                return true;
            }
        }

        /**
         * A local binder returns the object directly. Otherwise calls go through a proxy, and null
         * gives null.
         */
        public static IProductKeyCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.folsom.internal.IProductKeyCallback");
            if (localInterface != null && (localInterface instanceof IProductKeyCallback)) {
                return (IProductKeyCallback) localInterface;
            }
            return new IProductKeyCallback$Stub$Proxy(binder);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }
    }

    class Default implements IProductKeyCallback {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public void onResult(Status status, ProductKey[] keys, ApiMetadata metadata) {
        }
    }
}
