package com.google.android.gms.auth.folsom.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Receives the security domains of IKeyRetrievalService code 7. Only its binder is taken here; no call is made on it.
 */
public interface IStringListCallback extends IInterface {

    abstract class Stub extends Binder implements IStringListCallback {
        public Stub() {
            attachInterface(this, "com.google.android.gms.auth.folsom.internal.IStringListCallback");
        }

        /**
         * A local binder returns the object directly. Otherwise calls go through a proxy, and null
         * gives null.
         */
        public static IStringListCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.folsom.internal.IStringListCallback");
            if (localInterface != null && (localInterface instanceof IStringListCallback)) {
                return (IStringListCallback) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Client side of IStringListCallback. asInterface builds it for a binder that lives in another process.
         */
        public static final class Proxy implements IStringListCallback {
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
