package com.google.android.gms.auth.folsom.internal;

import android.os.IBinder;

/**
 * Client side of ISharedKeyCallback. asInterface builds it for a binder that lives in another process.
 */
public final class ISharedKeyCallback$Stub$Proxy implements ISharedKeyCallback {
    public final IBinder mRemote;

    public ISharedKeyCallback$Stub$Proxy(IBinder remote) {
        this.mRemote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }
}
