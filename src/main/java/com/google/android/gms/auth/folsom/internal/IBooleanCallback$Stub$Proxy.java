package com.google.android.gms.auth.folsom.internal;

import android.os.IBinder;

/**
 * Client side of IBooleanCallback. asInterface builds it for a binder that lives in another process.
 */
public final class IBooleanCallback$Stub$Proxy implements IBooleanCallback {
    public final IBinder mRemote;

    public IBooleanCallback$Stub$Proxy(IBinder remote) {
        this.mRemote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }
}
