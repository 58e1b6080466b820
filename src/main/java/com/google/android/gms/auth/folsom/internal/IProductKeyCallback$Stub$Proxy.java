package com.google.android.gms.auth.folsom.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.folsom.ProductKey;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.Status;

/**
 * Client side of IProductKeyCallback. asInterface builds it for a binder that lives in another process.
 */
public final class IProductKeyCallback$Stub$Proxy implements IProductKeyCallback {
    public final IBinder mRemote;

    public IProductKeyCallback$Stub$Proxy(IBinder remote) {
        this.mRemote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }

    /**
     * Sends transaction 1 with the status, keys and metadata in the order that Stub.onTransact reads them.
     */
    @Override
    public void onResult(Status status, ProductKey[] keys, ApiMetadata metadata) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.auth.folsom.internal.IProductKeyCallback");
            data.writeTypedObject(status, 0);
            data.writeTypedArray(keys, 0);
            data.writeTypedObject(metadata, 0);
            this.mRemote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
