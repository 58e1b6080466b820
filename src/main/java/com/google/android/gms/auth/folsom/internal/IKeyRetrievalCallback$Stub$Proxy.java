package com.google.android.gms.auth.folsom.internal;

import android.os.IBinder;

/**
 * Client side of IKeyRetrievalCallback. asInterface builds it for a binder that lives in another process.
 */
public final class IKeyRetrievalCallback$Stub$Proxy implements IKeyRetrievalCallback {
    public final IBinder mRemote;

    public IKeyRetrievalCallback$Stub$Proxy(IBinder remote) {
        this.mRemote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }
}
