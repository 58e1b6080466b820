package com.google.android.gms.auth.folsom.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Receives the byte array of IKeyRetrievalService codes 10, 16, 19 and 23. Only its binder is taken here; no call is made on it.
 */
public interface IByteArrayCallback extends IInterface {

    abstract class Stub extends Binder implements IByteArrayCallback {
        public Stub() {
            attachInterface(this, "com.google.android.gms.auth.folsom.internal.IByteArrayCallback");
        }

        /**
         * A local binder returns the object directly. Otherwise calls go through a proxy, and null
         * gives null.
         */
        public static IByteArrayCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.folsom.internal.IByteArrayCallback");
            if (localInterface != null && (localInterface instanceof IByteArrayCallback)) {
                return (IByteArrayCallback) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Client side of IByteArrayCallback. asInterface builds it for a binder that lives in another process.
         */
        public static final class Proxy implements IByteArrayCallback {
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
