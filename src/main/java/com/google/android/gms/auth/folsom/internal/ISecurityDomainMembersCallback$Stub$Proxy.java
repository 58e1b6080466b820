package com.google.android.gms.auth.folsom.internal;

import android.os.IBinder;

/**
 * Client side of ISecurityDomainMembersCallback. asInterface builds it for a binder that lives in another process.
 */
public final class ISecurityDomainMembersCallback$Stub$Proxy implements ISecurityDomainMembersCallback {
    public final IBinder mRemote;

    public ISecurityDomainMembersCallback$Stub$Proxy(IBinder remote) {
        this.mRemote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }
}
