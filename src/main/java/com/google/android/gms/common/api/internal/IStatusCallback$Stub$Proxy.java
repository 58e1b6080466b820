package com.google.android.gms.common.api.internal;

import android.os.IBinder;

/**
 * Client side of IStatusCallback. asInterface builds it for a binder that lives in another process.
 */
public final class IStatusCallback$Stub$Proxy implements IStatusCallback {
    public final IBinder mRemote;

    public IStatusCallback$Stub$Proxy(IBinder remote) {
        this.mRemote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }
}
