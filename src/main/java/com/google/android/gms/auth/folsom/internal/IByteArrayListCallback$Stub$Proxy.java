package com.google.android.gms.auth.folsom.internal;

import android.os.IBinder;

/**
 * Client side of IByteArrayListCallback. asInterface builds it for a binder that lives in another process.
 */
public final class IByteArrayListCallback$Stub$Proxy implements IByteArrayListCallback {
    public final IBinder mRemote;

    public IByteArrayListCallback$Stub$Proxy(IBinder remote) {
        this.mRemote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }
}
