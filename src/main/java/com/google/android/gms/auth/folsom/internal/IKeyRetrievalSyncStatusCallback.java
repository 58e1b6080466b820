package com.google.android.gms.auth.folsom.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Receives the sync status of IKeyRetrievalService code 3. Only its binder is taken here; no call is made on it.
 */
public interface IKeyRetrievalSyncStatusCallback extends IInterface {

    abstract class Stub extends Binder implements IKeyRetrievalSyncStatusCallback {
        public Stub() {
            attachInterface(this, "com.google.android.gms.auth.folsom.internal.IKeyRetrievalSyncStatusCallback");
        }

        /**
         * A local binder returns the object directly. Otherwise calls go through a proxy, and null
         * gives null.
         */
        public static IKeyRetrievalSyncStatusCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.folsom.internal.IKeyRetrievalSyncStatusCallback");
            if (localInterface != null && (localInterface instanceof IKeyRetrievalSyncStatusCallback)) {
                return (IKeyRetrievalSyncStatusCallback) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Client side of IKeyRetrievalSyncStatusCallback. asInterface builds it for a binder that lives in another process.
         */
        public static final class Proxy implements IKeyRetrievalSyncStatusCallback {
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
