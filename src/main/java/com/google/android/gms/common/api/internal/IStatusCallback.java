package com.google.android.gms.common.api.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Receives the status of the IKeyRetrievalService calls that only report one. Only its binder is taken here; no call is made on it.
 */
public interface IStatusCallback extends IInterface {

    abstract class Stub extends Binder implements IStatusCallback {
        public Stub() {
            attachInterface(this, "com.google.android.gms.common.api.internal.IStatusCallback");
        }

        /**
         * A local binder returns the object directly. Otherwise calls go through a proxy, and null
         * gives null.
         */
        public static IStatusCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            if (localInterface != null && (localInterface instanceof IStatusCallback)) {
                return (IStatusCallback) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Client side of IStatusCallback. asInterface builds it for a binder that lives in another process.
         */
        public static final class Proxy implements IStatusCallback {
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
