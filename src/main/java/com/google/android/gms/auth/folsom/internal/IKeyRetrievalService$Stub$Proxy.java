package com.google.android.gms.auth.folsom.internal;

import android.os.IBinder;

/**
 * Client side of IKeyRetrievalService. asInterface builds it for a binder that lives in another
 * process.
 */
public final class IKeyRetrievalService$Stub$Proxy implements IKeyRetrievalService {
        /**
         * The remote binder is fixed at construction and never replaced.
         */
        public final IBinder mRemote;

        public IKeyRetrievalService$Stub$Proxy(IBinder remote) {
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
