package com.google.android.gms.auth.folsom.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Receives the results of IKeyRetrievalService codes 4, 6, 12 and 13. Only its binder is taken here; no call is made on it.
 */
public interface IKeyRetrievalCallback extends IInterface {

    abstract class Stub extends Binder implements IKeyRetrievalCallback {
        public Stub() {
            attachInterface(this, "com.google.android.gms.auth.folsom.internal.IKeyRetrievalCallback");
        }

        /**
         * A local binder returns the object directly. Otherwise calls go through a proxy, and null
         * gives null.
         */
        public static IKeyRetrievalCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.folsom.internal.IKeyRetrievalCallback");
            if (localInterface != null && (localInterface instanceof IKeyRetrievalCallback)) {
                return (IKeyRetrievalCallback) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Client side of IKeyRetrievalCallback. asInterface builds it for a binder that lives in another process.
         */
        public static final class Proxy implements IKeyRetrievalCallback {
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
