package com.google.android.gms.auth.folsom.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Receives the key material of IKeyRetrievalService code 5. Only its binder is taken here; no call is made on it.
 */
public interface ISharedKeyCallback extends IInterface {

    abstract class Stub extends Binder implements ISharedKeyCallback {
        public Stub() {
            attachInterface(this, "com.google.android.gms.auth.folsom.internal.ISharedKeyCallback");
        }

        /**
         * A local binder returns the object directly. Otherwise calls go through a proxy, and null
         * gives null.
         */
        public static ISharedKeyCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.folsom.internal.ISharedKeyCallback");
            if (localInterface != null && (localInterface instanceof ISharedKeyCallback)) {
                return (ISharedKeyCallback) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Client side of ISharedKeyCallback. asInterface builds it for a binder that lives in another process.
         */
        public static final class Proxy implements ISharedKeyCallback {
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
