package com.google.android.gms.auth.folsom.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Receives the answer of IKeyRetrievalService code 17. Only its binder is taken here; no call is made on it.
 */
public interface IBooleanCallback extends IInterface {

    abstract class Stub extends Binder implements IBooleanCallback {
        public Stub() {
            attachInterface(this, "com.google.android.gms.auth.folsom.internal.IBooleanCallback");
        }

        /**
         * A local binder returns the object directly. Otherwise calls go through a proxy, and null
         * gives null.
         */
        public static IBooleanCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.folsom.internal.IBooleanCallback");
            if (localInterface != null && (localInterface instanceof IBooleanCallback)) {
                return (IBooleanCallback) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Client side of IBooleanCallback. asInterface builds it for a binder that lives in another process.
         */
        public static final class Proxy implements IBooleanCallback {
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
