package com.google.android.gms.auth.folsom.internal;

import android.os.IBinder;

/**
 * Client side of IRecoveryResultCallback. asInterface builds it for a binder that lives in another process.
 */
public final class IRecoveryResultCallback$Stub$Proxy implements IRecoveryResultCallback {
    public final IBinder mRemote;

    public IRecoveryResultCallback$Stub$Proxy(IBinder remote) {
        this.mRemote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }
}
