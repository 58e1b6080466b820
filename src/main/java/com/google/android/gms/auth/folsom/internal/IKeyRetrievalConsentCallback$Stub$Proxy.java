package com.google.android.gms.auth.folsom.internal;

import android.os.IBinder;

/**
 * Client side of IKeyRetrievalConsentCallback. asInterface builds it for a binder that lives in another process.
 */
public final class IKeyRetrievalConsentCallback$Stub$Proxy implements IKeyRetrievalConsentCallback {
    public final IBinder mRemote;

    public IKeyRetrievalConsentCallback$Stub$Proxy(IBinder remote) {
        this.mRemote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }
}
