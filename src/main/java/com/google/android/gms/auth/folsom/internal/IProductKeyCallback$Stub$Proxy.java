package com.google.android.gms.auth.folsom.internal;

import android.os.IBinder;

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
     * Returns without using mRemote, like the other proxies: no transaction is sent.
     */
    @Override
    public void onResult() {
    }
}
