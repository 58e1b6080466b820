package com.google.android.gms.auth.folsom.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Receives the recovery result of IKeyRetrievalService code 8. Only its binder is taken here; no call is made on it.
 */
public interface IRecoveryResultCallback extends IInterface {

    abstract class Stub extends Binder implements IRecoveryResultCallback {
        public Stub() {
            attachInterface(this, "com.google.android.gms.auth.folsom.internal.IRecoveryResultCallback");
        }

        /**
         * A local binder returns the object directly. Otherwise calls go through a proxy, and null
         * gives null.
         */
        public static IRecoveryResultCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.folsom.internal.IRecoveryResultCallback");
            if (localInterface != null && (localInterface instanceof IRecoveryResultCallback)) {
                return (IRecoveryResultCallback) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Client side of IRecoveryResultCallback. asInterface builds it for a binder that lives in another process.
         */
        public static final class Proxy implements IRecoveryResultCallback {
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
