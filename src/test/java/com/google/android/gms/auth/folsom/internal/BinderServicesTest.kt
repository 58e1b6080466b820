/*
 * Exercises the binder stubs in-process. Each stub is an anonymous subclass whose methods only
 * append their name to calls. transact drives the stub's onTransact through Binder.transact with a
 * chosen code, token and arguments. From calls and the reply, the tests check that a code reaches
 * the right method, that a wrong token brings a SecurityException, and that the descriptor query
 * answers while an unknown code goes unhandled. They also check that asInterface gives null, the
 * local object or a proxy. JUnit builds a new instance for each test method, so calls starts empty
 * every time.
 */
package com.google.android.gms.auth.folsom.internal

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import com.google.android.gms.auth.folsom.ProductKey
import com.google.android.gms.auth.folsom.SharedKey
import com.google.android.gms.common.api.ApiMetadata
import com.google.android.gms.common.api.Status
import com.google.android.play.core.assetpacks.protocol.IAssetModuleService
import com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback
import com.google.android.gms.common.api.internal.IStatusCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BinderServicesTest {
    /**
     * The log that every test asserts on; tests compare whole lists, so the order of entries
     * matters.
     */
    private val calls = mutableListOf<String>()

    /**
     * Records whether status and metadata arrived non-null, and each key as its id and byte list,
     * so one string shows what was unmarshalled.
     */
    private val productKeyCallback = object : IProductKeyCallback.Stub() {
        override fun onResult(status: Status?, keys: Array<ProductKey>?, metadata: ApiMetadata?) {
            calls += "onResult ${status != null} ${keys?.map { it.key to it.keyMaterial?.toList() }} ${metadata != null}"
        }
    }
    /**
     * Every method only logs its name, so a test can see which method a transaction code picked.
     */
    private val keyRetrievalService = object : IKeyRetrievalService.Stub() {
        override fun addGaiaPasswordMember() { calls += "addGaiaPasswordMember" }
        override fun addRecoveryContactToDependentKeychain() { calls += "addRecoveryContactToDependentKeychain" }
        override fun canSilentlyAddGaiaPassword() { calls += "canSilentlyAddGaiaPassword" }
        override fun createPrfMember() { calls += "createPrfMember" }
        override fun createRetrievalPacket() { calls += "createRetrievalPacket" }
        override fun generateOpenVaultRequestOperation() { calls += "generateOpenVaultRequestOperation" }
        override fun getConsent() { calls += "getConsent" }
        override fun getDomainState() { calls += "getDomainState" }
        override fun getKeyMaterial() { calls += "getKeyMaterial" }
        override fun getProductDetails() { calls += "getProductDetails" }
        override fun getProductKeys() { calls += "getProductKeys" }
        override fun getRecoveredSecurityDomains() { calls += "getRecoveredSecurityDomains" }
        override fun getSyncStatus() { calls += "getSyncStatus" }
        override fun joinSecurityDomain() { calls += "joinSecurityDomain" }
        override fun listSecurityDomainMembers() { calls += "listSecurityDomainMembers" }
        override fun listVaultsOperation() { calls += "listVaultsOperation" }
        override fun markLocalKeysAsStale() { calls += "markLocalKeysAsStale" }
        override fun promptForLskfConsent() { calls += "promptForLskfConsent" }
        override fun resetSecurityDomain() { calls += "resetSecurityDomain" }
        override fun setClaimantKey() { calls += "setClaimantKey" }
        override fun setConsent() { calls += "setConsent" }
        override fun setKeyMaterial() { calls += "setKeyMaterial" }
        override fun startRecoveryOperation() { calls += "startRecoveryOperation" }
        override fun startUxFlow() { calls += "startUxFlow" }
    }
    private val assetModuleService = object : IAssetModuleService.Stub() {
        override fun cancelDownloads() { calls += "cancelDownloads" }
        override fun getChunkFileDescriptor() { calls += "getChunkFileDescriptor" }
        override fun getSessionStates() { calls += "getSessionStates" }
        override fun keepAlive() { calls += "keepAlive" }
        override fun notifyChunkTransferred() { calls += "notifyChunkTransferred" }
        override fun notifyModuleCompleted() { calls += "notifyModuleCompleted" }
        override fun notifySessionFailed() { calls += "notifySessionFailed" }
        override fun removeModule() { calls += "removeModule" }
        override fun requestDownloadInfo() { calls += "requestDownloadInfo" }
        override fun startDownload() { calls += "startDownload" }
    }
    private val assetModuleCallback = object : IAssetModuleServiceCallback.Stub() {
        override fun onCancelDownload() { calls += "onCancelDownload" }
        override fun onCancelDownloads() { calls += "onCancelDownloads" }
        override fun onError() { calls += "onError" }
        override fun onGetChunkFileDescriptor() { calls += "onGetChunkFileDescriptor" }
        override fun onGetSession() { calls += "onGetSession" }
        override fun onGetSessionStates() { calls += "onGetSessionStates" }
        override fun onKeepAlive() { calls += "onKeepAlive" }
        override fun onNotifyChunkTransferred() { calls += "onNotifyChunkTransferred" }
        override fun onNotifyModuleCompleted() { calls += "onNotifyModuleCompleted" }
        override fun onNotifySessionFailed() { calls += "onNotifySessionFailed" }
        override fun onRemoveModule() { calls += "onRemoveModule" }
        override fun onRequestDownloadInfo() { calls += "onRequestDownloadInfo" }
        override fun onStartDownload() { calls += "onStartDownload" }
    }

    /**
     * Writes the interface token only when one is given, because the descriptor query needs none
     * and the wrong-token test passes a foreign one. On a local Binder, transact runs onTransact
     * directly. The reply is rewound so it can be read from the start. The result pairs whether
     * the code was handled with the reply.
     */
    private fun transact(binder: Binder, code: Int, token: String?, write: (Parcel) -> Unit = {}): Pair<Boolean, Parcel> {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        token?.let(data::writeInterfaceToken)
        write(data)
        val handled = binder.transact(code, data, reply, 0)
        reply.setDataPosition(0)
        return handled to reply
    }

    /**
     * A small Bundle gives the asset tests a real typed object to marshal.
     */
    private fun bundle() = Bundle().apply { putString("module", "base") }

    @Test
    fun productKeyCallbackReadsStatusKeysAndMetadata() {
        // Sends code 1 with the interface token and, in this order, a Status, a ProductKey array
        // with one key that has null bytes, and an ApiMetadata.
        val (handled, reply) = transact(productKeyCallback, 1, IProductKeyCallback::class.java.name) {
            it.writeTypedObject(Status(), 0)
            it.writeTypedArray(arrayOf(ProductKey(1, byteArrayOf(1)), ProductKey(2, null)), 0)
            it.writeTypedObject(ApiMetadata(), 0)
        }
        assertTrue(handled)
        // Throws if the stub wrote an exception into the reply, so getting past it means the call
        // was accepted.
        reply.readException()
        // A Proxy over the local stub marshals the call from the calling side. Its null status is
        // logged as false.
        IProductKeyCallback.Stub.Proxy(productKeyCallback).onResult(null, arrayOf(ProductKey(3, byteArrayOf(4))), ApiMetadata())
        // Trace: status and metadata were non-null, key 1 carried [1] and key 2 carried no bytes.
        // The proxy call then logs false for status and key 3 with [4].
        assertEquals(listOf("onResult true [(1, [1]), (2, null)] true", "onResult false [(3, [4])] true"), calls)
    }

    @Test
    fun keyRetrievalServiceSetsKeyMaterial() {
        // Code 6 takes a callback binder, a string, a SharedKey array and an ApiMetadata; the log
        // shows it reached setKeyMaterial.
        val (handled, reply) = transact(keyRetrievalService, 6, IKeyRetrievalService::class.java.name) {
            it.writeStrongBinder(object : IKeyRetrievalCallback.Stub() {})
            it.writeString("security-domain")
            it.writeTypedArray(arrayOf(SharedKey(5, byteArrayOf(9, 9))), 0)
            it.writeTypedObject(ApiMetadata(), 0)
        }
        assertTrue(handled)
        reply.readException()
        assertEquals(listOf("setKeyMaterial"), calls)
    }

    @Test
    fun assetModuleServiceAndCallbackTakeBundles() {
        // Code 2 on the service takes a package name, a typed list of Bundles, a Bundle and the
        // callback binder; it reaches startDownload.
        val (serviceHandled, _) = transact(assetModuleService, 2, IAssetModuleService::class.java.name) {
            it.writeString("com.example.game")
            it.writeTypedList(listOf(bundle(), bundle()))
            it.writeTypedObject(bundle(), 0)
            it.writeStrongBinder(assetModuleCallback)
        }
        // The same code 2 on the callback takes an int and a Bundle and reaches onStartDownload,
        // so codes are read per interface.
        val (callbackHandled, _) = transact(assetModuleCallback, 2, IAssetModuleServiceCallback::class.java.name) {
            it.writeInt(7)
            it.writeTypedObject(bundle(), 0)
        }
        assertTrue(serviceHandled && callbackHandled)
        assertEquals(listOf("startDownload", "onStartDownload"), calls)
    }

    /**
     * A getter, so each read builds a fresh list of the same four stubs.
     */
    private val stubs: List<Binder> get() = listOf(productKeyCallback, keyRetrievalService, assetModuleService, assetModuleCallback)
    /**
     * Index-aligned with stubs; the zip in descriptorQueryAndUnknownCode depends on both lists
     * keeping the same order.
     */
    private val descriptors = listOf(IProductKeyCallback::class, IKeyRetrievalService::class,
        IAssetModuleService::class, IAssetModuleServiceCallback::class).map { it.java.name }

    @Test
    fun wrongTokenRepliesSecurityException() {
        for (stub in stubs) {
            // With a foreign token and no arguments, each stub must put a SecurityException in the
            // reply, and readException rethrows it.
            val reply = transact(stub, 2, "com.example.IOther").second
            assertThrows(SecurityException::class.java) { reply.readException() }
        }
        // No method may run when the token is rejected.
        assertTrue(calls.isEmpty())
    }

    @Test
    fun descriptorQueryAndUnknownCode() {
        stubs.zip(descriptors).forEach { (stub, descriptor) ->
            val (handled, reply) = transact(stub, IBinder.INTERFACE_TRANSACTION, null)
            assertTrue(handled)
            assertEquals(descriptor, reply.readString())
            // Even with the correct token, an unassigned code returns false instead of throwing.
            assertFalse(transact(stub, 999, descriptor).first)
        }
        assertTrue(calls.isEmpty())
    }

    @Test
    fun asInterfaceGivesNullLocalObjectOrProxy() {
        // Six asInterface functions are lined up with six local objects: the four stubs plus two
        // empty stubs for the status and byte-array callbacks.
        val asInterfaces = listOf<(IBinder?) -> IInterface?>(
            IProductKeyCallback.Stub::asInterface, IKeyRetrievalService.Stub::asInterface,
            IAssetModuleService.Stub::asInterface, IAssetModuleServiceCallback.Stub::asInterface,
            IStatusCallback.Stub::asInterface, IByteArrayCallback.Stub::asInterface,
        )
        val locals = stubs + listOf(
            object : IStatusCallback.Stub() {},
            object : IByteArrayCallback.Stub() {},
        )
        asInterfaces.zip(locals).forEach { (asInterface, local) ->
            assertNull(asInterface(null))
            // A stub finds its own local interface, so the same object comes back with no proxy
            // around it.
            assertSame(local, asInterface(local))
            // A bare Binder has no local interface attached, so asInterface must wrap it in a
            // proxy whose asBinder hands back that Binder.
            val remote = Binder()
            val proxy = asInterface(remote)!!
            assertFalse(proxy === remote)
            assertSame(remote, proxy.asBinder())
        }
    }
}
