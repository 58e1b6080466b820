/*
 * Defines a Binder IPC contract of twenty-four parameterless void operations, with a do-nothing
 * Default implementation and a Stub that turns incoming transactions into calls on those
 * operations. Callers obtain an instance through Stub.asInterface, which returns the local object
 * for an in-process binder and a proxy wrapper otherwise. On the receiving side, Stub.onTransact
 * checks the interface token and reads each transaction's arguments from the request parcel in a
 * fixed order. It then calls the method mapped to that code and writes an empty success reply.
 * Codes 1 to 24 each map to one method, so the parcel layout read here is the wire format senders
 * must produce.
 */
package com.google.android.gms.auth.folsom.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.folsom.RecoveryRequest;
import com.google.android.gms.auth.folsom.SharedKey;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.internal.IStatusCallback;

public interface IKeyRetrievalService extends IInterface {

    /**
     * Every operation returns at once without side effects, and asBinder yields null because this
     * object wraps no Binder.
     */
    class Default implements IKeyRetrievalService {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public void addGaiaPasswordMember() {
        }

        @Override
        public void addRecoveryContactToDependentKeychain() {
        }

        @Override
        public void canSilentlyAddGaiaPassword() {
        }

        @Override
        public void createPrfMember() {
        }

        @Override
        public void createRetrievalPacket() {
        }

        @Override
        public void generateOpenVaultRequestOperation() {
        }

        @Override
        public void getConsent() {
        }

        @Override
        public void getDomainState() {
        }

        @Override
        public void getKeyMaterial() {
        }

        @Override
        public void getProductDetails() {
        }

        @Override
        public void getProductKeys() {
        }

        @Override
        public void getRecoveredSecurityDomains() {
        }

        @Override
        public void getSyncStatus() {
        }

        @Override
        public void joinSecurityDomain() {
        }

        @Override
        public void listSecurityDomainMembers() {
        }

        @Override
        public void listVaultsOperation() {
        }

        @Override
        public void markLocalKeysAsStale() {
        }

        @Override
        public void promptForLskfConsent() {
        }

        @Override
        public void resetSecurityDomain() {
        }

        @Override
        public void setClaimantKey() {
        }

        @Override
        public void setConsent() {
        }

        @Override
        public void setKeyMaterial() {
        }

        @Override
        public void startRecoveryOperation() {
        }

        @Override
        public void startUxFlow() {
        }
    }

    /**
     * A concrete subclass supplies the twenty-four operations, and this class, being the Binder
     * itself, routes each incoming transaction code to one of them.
     */
    abstract class Stub extends Binder implements IKeyRetrievalService {
        public Stub() {
            attachInterface(this, "com.google.android.gms.auth.folsom.internal.IKeyRetrievalService");
        }

        /**
         * A null handle gives null. If the handle's local interface for this descriptor is an
         * IKeyRetrievalService, that same object is returned, so in-process calls skip parceling.
         * Any other handle is wrapped in a new Stub.Proxy.
         */
        public static IKeyRetrievalService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // This descriptor must match the string enforced and returned in onTransact, or local
            // lookups and token checks stop lining up.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.folsom.internal.IKeyRetrievalService");
            if (queryLocalInterface != null && (queryLocalInterface instanceof IKeyRetrievalService)) {
                return (IKeyRetrievalService) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public final IBinder asBinder() {
            // The stub is its own Binder, so handing it to another process exposes this very
            // object as the remote endpoint.
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 through 16777215 form the user transaction range; for these, the request
            // must start with this interface token, and enforceInterface throws SecurityException
            // on a mismatch. The descriptor query code lies above that range and skips the check.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("com.google.android.gms.auth.folsom.internal.IKeyRetrievalService");
            }
            // Interface descriptor query
            if (code == IBinder.INTERFACE_TRANSACTION) {
                // Replies with the same descriptor string used for token checks, so the framework
                // can identify this interface.
                reply.writeString("com.google.android.gms.auth.folsom.internal.IKeyRetrievalService");
                return true;
            }
            // Each case reads strictly in wire order: the callback binder first, wrapped through
            // that callback type's Stub.asInterface, then strings, ints or byte arrays, and last
            // one or two typed objects read through a parcelable CREATOR. It then invokes the
            // mapped method and writes an empty no-exception reply so the caller sees success.
            // Reordering any read misaligns every later field for that code.
            switch (code) {
                case 1:
                    IKeyRetrievalConsentCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readInt();
                    data.readTypedObject(ApiMetadata.CREATOR);
                    setConsent();
                    reply.writeNoException();
                    return true;
                case 2:
                    IKeyRetrievalConsentCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readTypedObject(ApiMetadata.CREATOR);
                    getConsent();
                    reply.writeNoException();
                    return true;
                case 3:
                    IKeyRetrievalSyncStatusCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readTypedObject(ApiMetadata.CREATOR);
                    getSyncStatus();
                    reply.writeNoException();
                    return true;
                case 4:
                    IKeyRetrievalCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readTypedObject(ApiMetadata.CREATOR);
                    markLocalKeysAsStale();
                    reply.writeNoException();
                    return true;
                case 5:
                    ISharedKeyCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readTypedObject(ApiMetadata.CREATOR);
                    getKeyMaterial();
                    reply.writeNoException();
                    return true;
                case 6:
                    IKeyRetrievalCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    // createTypedArray reads a length-prefixed SharedKey array built through
                    // SharedKey.CREATOR and returns null when a null array was written.
                    data.createTypedArray(SharedKey.CREATOR);
                    data.readTypedObject(ApiMetadata.CREATOR);
                    setKeyMaterial();
                    reply.writeNoException();
                    return true;
                case 7:
                    IStringListCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readTypedObject(ApiMetadata.CREATOR);
                    getRecoveredSecurityDomains();
                    reply.writeNoException();
                    return true;
                case 8:
                    IRecoveryResultCallback.Stub.asInterface(data.readStrongBinder());
                    data.readTypedObject(ApiMetadata.CREATOR);
                    // ApiMetadata precedes RecoveryRequest here, the reverse of code 16, so the
                    // two layouts are not interchangeable.
                    data.readTypedObject(RecoveryRequest.CREATOR);
                    startRecoveryOperation();
                    reply.writeNoException();
                    return true;
                case 9:
                    IByteArrayListCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readTypedObject(ApiMetadata.CREATOR);
                    listVaultsOperation();
                    reply.writeNoException();
                    return true;
                case 10:
                    IByteArrayCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readTypedObject(ApiMetadata.CREATOR);
                    getProductDetails();
                    reply.writeNoException();
                    return true;
                case 11:
                    IStatusCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    // createByteArray reads a length-prefixed byte array and returns null for a
                    // written null.
                    data.createByteArray();
                    data.readInt();
                    data.readTypedObject(ApiMetadata.CREATOR);
                    joinSecurityDomain();
                    reply.writeNoException();
                    return true;
                case 12:
                    IKeyRetrievalCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readInt();
                    data.readTypedObject(ApiMetadata.CREATOR);
                    startUxFlow();
                    reply.writeNoException();
                    return true;
                case 13:
                    IKeyRetrievalCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readTypedObject(ApiMetadata.CREATOR);
                    promptForLskfConsent();
                    reply.writeNoException();
                    return true;
                case 14:
                    IStatusCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readTypedObject(ApiMetadata.CREATOR);
                    resetSecurityDomain();
                    reply.writeNoException();
                    return true;
                case 15:
                    ISecurityDomainMembersCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readTypedObject(ApiMetadata.CREATOR);
                    listSecurityDomainMembers();
                    reply.writeNoException();
                    return true;
                case 16:
                    IByteArrayCallback.Stub.asInterface(data.readStrongBinder());
                    // RecoveryRequest comes before ApiMetadata in this layout.
                    data.readTypedObject(RecoveryRequest.CREATOR);
                    data.readTypedObject(ApiMetadata.CREATOR);
                    generateOpenVaultRequestOperation();
                    reply.writeNoException();
                    return true;
                case 17:
                    IBooleanCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readTypedObject(ApiMetadata.CREATOR);
                    canSilentlyAddGaiaPassword();
                    reply.writeNoException();
                    return true;
                case 18:
                    IStatusCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readTypedObject(ApiMetadata.CREATOR);
                    addGaiaPasswordMember();
                    reply.writeNoException();
                    return true;
                case 19:
                    IByteArrayCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readTypedObject(ApiMetadata.CREATOR);
                    getDomainState();
                    reply.writeNoException();
                    return true;
                case 20:
                    IProductKeyCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readString();
                    data.readTypedObject(ApiMetadata.CREATOR);
                    getProductKeys();
                    reply.writeNoException();
                    return true;
                case 21:
                    IStatusCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.createByteArray();
                    data.createByteArray();
                    data.readTypedObject(ApiMetadata.CREATOR);
                    createPrfMember();
                    reply.writeNoException();
                    return true;
                case 22:
                    IStatusCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readString();
                    data.readTypedObject(ApiMetadata.CREATOR);
                    addRecoveryContactToDependentKeychain();
                    reply.writeNoException();
                    return true;
                case 23:
                    IStatusCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readString();
                    data.createByteArray();
                    data.readTypedObject(ApiMetadata.CREATOR);
                    createRetrievalPacket();
                    reply.writeNoException();
                    return true;
                case 24:
                    IStatusCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.createByteArray();
                    data.createByteArray();
                    data.readTypedObject(ApiMetadata.CREATOR);
                    setClaimantKey();
                    reply.writeNoException();
                    return true;
                // Unknown codes fall through to Binder.onTransact, which returns false for any
                // code it does not handle itself.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side of IKeyRetrievalService. asInterface builds it for a binder that lives in another
         * process.
         */
        public static final class Proxy implements IKeyRetrievalService {
            /**
             * The remote binder is fixed at construction and never replaced.
             */
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                // Returns the wrapped binder, so identity checks and a later asInterface see the same
                // remote object.
                return this.mRemote;
            }

            @Override
            public void addGaiaPasswordMember() {
            }

            @Override
            public void addRecoveryContactToDependentKeychain() {
            }

            @Override
            public void canSilentlyAddGaiaPassword() {
            }

            @Override
            public void createPrfMember() {
            }

            @Override
            public void createRetrievalPacket() {
            }

            @Override
            public void generateOpenVaultRequestOperation() {
            }

            @Override
            public void getConsent() {
            }

            @Override
            public void getDomainState() {
            }

            @Override
            public void getKeyMaterial() {
            }

            @Override
            public void getProductDetails() {
            }

            @Override
            public void getProductKeys() {
            }

            @Override
            public void getRecoveredSecurityDomains() {
            }

            @Override
            public void getSyncStatus() {
            }

            @Override
            public void joinSecurityDomain() {
            }

            @Override
            public void listSecurityDomainMembers() {
            }

            @Override
            public void listVaultsOperation() {
            }

            @Override
            public void markLocalKeysAsStale() {
            }

            @Override
            public void promptForLskfConsent() {
            }

            @Override
            public void resetSecurityDomain() {
            }

            @Override
            public void setClaimantKey() {
            }

            @Override
            public void setConsent() {
            }

            @Override
            public void setKeyMaterial() {
            }

            @Override
            public void startRecoveryOperation() {
            }

            @Override
            public void startUxFlow() {
            }
            }
    }

    /**
     * Code 18: IStatusCallback, one string, ApiMetadata.
     */
    void addGaiaPasswordMember();

    /**
     * Code 22: IStatusCallback, two strings, ApiMetadata.
     */
    void addRecoveryContactToDependentKeychain();

    /**
     * Code 17: IBooleanCallback, one string, ApiMetadata.
     */
    void canSilentlyAddGaiaPassword();

    /**
     * Code 21: IStatusCallback, one string, two byte arrays, ApiMetadata.
     */
    void createPrfMember();

    /**
     * Code 23: IStatusCallback, two strings, one byte array, ApiMetadata.
     */
    void createRetrievalPacket();

    /**
     * Code 16: IByteArrayCallback, RecoveryRequest, then ApiMetadata.
     */
    void generateOpenVaultRequestOperation();

    /**
     * Code 2: IKeyRetrievalConsentCallback, one string, ApiMetadata.
     */
    void getConsent();

    /**
     * Code 19: IByteArrayCallback, one string, ApiMetadata.
     */
    void getDomainState();

    /**
     * Code 5: ISharedKeyCallback, one string, ApiMetadata.
     */
    void getKeyMaterial();

    /**
     * Code 10: IByteArrayCallback, one string, ApiMetadata.
     */
    void getProductDetails();

    /**
     * Code 20: IProductKeyCallback, two strings, ApiMetadata.
     */
    void getProductKeys();

    /**
     * Code 7: IStringListCallback, one string, ApiMetadata.
     */
    void getRecoveredSecurityDomains();

    /**
     * Code 3: IKeyRetrievalSyncStatusCallback, one string, ApiMetadata.
     */
    void getSyncStatus();

    /**
     * Code 11: IStatusCallback, one string, one byte array, one int, ApiMetadata.
     */
    void joinSecurityDomain();

    /**
     * Code 15: ISecurityDomainMembersCallback, one string, ApiMetadata.
     */
    void listSecurityDomainMembers();

    /**
     * Code 9: IByteArrayListCallback, one string, ApiMetadata.
     */
    void listVaultsOperation();

    /**
     * Code 4: IKeyRetrievalCallback, one string, ApiMetadata.
     */
    void markLocalKeysAsStale();

    /**
     * Code 13: IKeyRetrievalCallback, one string, ApiMetadata.
     */
    void promptForLskfConsent();

    /**
     * Code 14: IStatusCallback, one string, ApiMetadata.
     */
    void resetSecurityDomain();

    /**
     * Code 24: IStatusCallback, one string, two byte arrays, ApiMetadata; the same shape as code
     * 21.
     */
    void setClaimantKey();

    /**
     * Code 1: IKeyRetrievalConsentCallback, one string, one int, ApiMetadata.
     */
    void setConsent();

    /**
     * Code 6: IKeyRetrievalCallback, one string, a SharedKey array, ApiMetadata.
     */
    void setKeyMaterial();

    /**
     * Code 8: IRecoveryResultCallback, ApiMetadata, then RecoveryRequest; it is one of two codes
     * that read no string.
     */
    void startRecoveryOperation();

    /**
     * Code 12: IKeyRetrievalCallback, one string, one int, ApiMetadata.
     */
    void startUxFlow();
}
