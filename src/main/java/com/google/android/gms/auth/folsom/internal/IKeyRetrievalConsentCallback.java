package com.google.android.gms.auth.folsom.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Receives the consent of IKeyRetrievalService codes 1 and 2. Only its binder is taken here; no call is made on it.
 */
public interface IKeyRetrievalConsentCallback extends IInterface {

    abstract class Stub extends Binder implements IKeyRetrievalConsentCallback {
        public Stub() {
            attachInterface(this, "com.google.android.gms.auth.folsom.internal.IKeyRetrievalConsentCallback");
        }

        /**
         * A local binder returns the object directly. Otherwise calls go through a proxy, and null
         * gives null.
         */
        public static IKeyRetrievalConsentCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.folsom.internal.IKeyRetrievalConsentCallback");
            if (localInterface != null && (localInterface instanceof IKeyRetrievalConsentCallback)) {
                return (IKeyRetrievalConsentCallback) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Client side of IKeyRetrievalConsentCallback. asInterface builds it for a binder that lives in another process.
         */
        public static final class Proxy implements IKeyRetrievalConsentCallback {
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
