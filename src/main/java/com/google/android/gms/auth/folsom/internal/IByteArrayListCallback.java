package com.google.android.gms.auth.folsom.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Receives the vaults of IKeyRetrievalService code 9. Only its binder is taken here; no call is made on it.
 */
public interface IByteArrayListCallback extends IInterface {

    abstract class Stub extends Binder implements IByteArrayListCallback {
        public Stub() {
            attachInterface(this, "com.google.android.gms.auth.folsom.internal.IByteArrayListCallback");
        }

        /**
         * A local binder returns the object directly. Otherwise calls go through a proxy, and null
         * gives null.
         */
        public static IByteArrayListCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.folsom.internal.IByteArrayListCallback");
            if (localInterface != null && (localInterface instanceof IByteArrayListCallback)) {
                return (IByteArrayListCallback) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Client side of IByteArrayListCallback. asInterface builds it for a binder that lives in another process.
         */
        public static final class Proxy implements IByteArrayListCallback {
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
