package com.google.android.gms.auth.folsom.internal;

import android.os.IBinder;

/**
 * Client side of IByteArrayCallback. asInterface builds it for a binder that lives in another process.
 */
public final class IByteArrayCallback$Stub$Proxy implements IByteArrayCallback {
    public final IBinder mRemote;

    public IByteArrayCallback$Stub$Proxy(IBinder remote) {
        this.mRemote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }
}
