/*
 * Carries the result of a product key request (a status, an array of ProductKey and API metadata)
 * to a callback, in the same process or in another one. Stub receives transaction 1, checks the
 * interface token, reads the three values in order and calls onResult. Proxy writes them in that
 * same order, then waits for the reply and rethrows any exception it reports. asInterface returns
 * the in-process object when the binder has one and wraps the binder in a Proxy otherwise.
 */
package com.google.android.gms.auth.folsom.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.folsom.ProductKey;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.Status;

public interface IProductKeyCallback extends IInterface {
    void onResult(Status status, ProductKey[] keys, ApiMetadata metadata) throws RemoteException;

    abstract class Stub extends Binder implements IProductKeyCallback {
        public Stub() {
            attachInterface(this, "com.google.android.gms.auth.folsom.internal.IProductKeyCallback");
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only call transactions carry an interface token; system codes such as
            // INTERFACE_TRANSACTION arrive without one, so checking it for them would fail.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("com.google.android.gms.auth.folsom.internal.IProductKeyCallback");
            }
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("com.google.android.gms.auth.folsom.internal.IProductKeyCallback");
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // A leading int of zero marks a null status, matching the presence flag that
                // writeTypedObject writes in Proxy.onResult; any other value means a Status
                // follows.
                Status status = data.readInt() != 0 ? (Status) Status.CREATOR.createFromParcel(data) : null;
                // Reads the length and then each element; a negative length, which is written for
                // a null array, yields null.
                ProductKey[] keys = (ProductKey[]) data.createTypedArray(ProductKey.CREATOR);
                ApiMetadata metadata = null;
                if (data.readInt() != 0) {
                    metadata = (ApiMetadata) ApiMetadata.CREATOR.createFromParcel(data);
                }
                onResult(status, keys, metadata);
                reply.writeNoException();
                return true;
            }
        }

        public static IProductKeyCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.folsom.internal.IProductKeyCallback");
            if (localInterface != null && (localInterface instanceof IProductKeyCallback)) {
                return (IProductKeyCallback) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Client side of IProductKeyCallback. asInterface builds it for a binder that lives in another process.
         */
        public static final class Proxy implements IProductKeyCallback {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Sends transaction 1 with the status, keys and metadata in the order that Stub.onTransact reads them.
             */
            @Override
            public void onResult(Status status, ProductKey[] keys, ApiMetadata metadata) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.auth.folsom.internal.IProductKeyCallback");
                    data.writeTypedObject(status, 0);
                    data.writeTypedArray(keys, 0);
                    data.writeTypedObject(metadata, 0);
                    // Flags of 0 make this a blocking two-way call that returns only after the
                    // remote Stub has run onResult and written its reply.
                    this.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled in the finally block, so they go back to the pool
                    // even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * A no-op implementation whose asBinder returns null, so it has no binder to pass to another
     * process.
     */
    class Default implements IProductKeyCallback {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public void onResult(Status status, ProductKey[] keys, ApiMetadata metadata) {
        }
    }
}
