package com.google.android.gms.auth.folsom.internal;

import android.os.IBinder;

/**
 * Client side of IStringListCallback. asInterface builds it for a binder that lives in another process.
 */
public final class IStringListCallback$Stub$Proxy implements IStringListCallback {
    public final IBinder mRemote;

    public IStringListCallback$Stub$Proxy(IBinder remote) {
        this.mRemote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }
}
