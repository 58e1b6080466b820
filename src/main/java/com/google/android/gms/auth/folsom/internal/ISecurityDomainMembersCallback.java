package com.google.android.gms.auth.folsom.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Receives the members of IKeyRetrievalService code 15. Only its binder is taken here; no call is made on it.
 */
public interface ISecurityDomainMembersCallback extends IInterface {

    abstract class Stub extends Binder implements ISecurityDomainMembersCallback {
        public Stub() {
            attachInterface(this, "com.google.android.gms.auth.folsom.internal.ISecurityDomainMembersCallback");
        }

        /**
         * A local binder returns the object directly. Otherwise calls go through a proxy, and null
         * gives null.
         */
        public static ISecurityDomainMembersCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.folsom.internal.ISecurityDomainMembersCallback");
            if (localInterface != null && (localInterface instanceof ISecurityDomainMembersCallback)) {
                return (ISecurityDomainMembersCallback) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Client side of ISecurityDomainMembersCallback. asInterface builds it for a binder that lives in another process.
         */
        public static final class Proxy implements ISecurityDomainMembersCallback {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
