package com.google.android.gms.auth.folsom.internal;

import android.os.IBinder;

/**
 * Client side of IKeyRetrievalSyncStatusCallback. asInterface builds it for a binder that lives in another process.
 */
public final class IKeyRetrievalSyncStatusCallback$Stub$Proxy implements IKeyRetrievalSyncStatusCallback {
    public final IBinder mRemote;

    public IKeyRetrievalSyncStatusCallback$Stub$Proxy(IBinder remote) {
        this.mRemote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }
}
