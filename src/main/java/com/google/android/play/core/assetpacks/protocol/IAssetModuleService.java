/*
 * Defines a Binder IPC interface with ten no-argument operations, a Stub that receives
 * transactions and a Proxy that wraps a binder. Callers get an implementation from
 * Stub.asInterface, which hands back a same-process object directly or wraps any other binder in a
 * Proxy. On the receiving side, onTransact checks the interface token and reads each call's
 * arguments from the parcel in a fixed order. It then turns the trailing binder into an
 * IAssetModuleServiceCallback and calls the matching method. Default supplies an implementation
 * whose methods do nothing.
 */
package com.google.android.play.core.assetpacks.protocol;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAssetModuleService extends IInterface {
   void cancelDownloads();

   void getChunkFileDescriptor();

   void getSessionStates();

   void keepAlive();

   void notifyChunkTransferred();

   void notifyModuleCompleted();

   void notifySessionFailed();

   void removeModule();

   void requestDownloadInfo();

   void startDownload();

   /**
    * Receiving side of the interface: a concrete subclass supplies the method bodies, and
    * onTransact routes incoming call codes to them.
    */
   public abstract static class Stub extends Binder implements IAssetModuleService {
      public Stub() {
         // Registers this object under the descriptor string, so queryLocalInterface on this
         // binder in the same process returns the object itself; asInterface relies on that to
         // avoid building a Proxy.
         attachInterface(this, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
      }

      /**
       * A null binder gives null. A local object found under the descriptor that also implements
       * this interface is returned as is, so calls on it are direct. Any other binder is wrapped
       * in a new Proxy on each call.
       */
      public static IAssetModuleService asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
            return iInterface != null && iInterface instanceof IAssetModuleService ? (IAssetModuleService)iInterface : new Proxy(binder);
         }
      }

      public final IBinder asBinder() {
         return this;
      }

      /**
       * Returns true once a handled code has been dispatched; any other code returns whatever
       * Binder.onTransact gives.
       */
      public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // For ordinary call codes the sender must have written the matching interface token
         // first. enforceInterface consumes it and throws SecurityException on a mismatch, leaving
         // the read position at the first argument. Meta codes such as INTERFACE_TRANSACTION lie
         // outside this range and skip the check.
         if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
         }

         // Answers a descriptor query by writing the interface name into the reply.
         if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
            return true;
         } else {
            // Parcel reads are positional, so each case must read in exactly the order the sender
            // wrote. For example, code 2 takes a string, a typed list of Bundles, one Bundle and
            // then a strong binder; swapping any two reads would misparse everything after them.
            switch(code) {
               case 2:
                  data.readString();
                  data.createTypedArrayList(Bundle.CREATOR);
                  data.readTypedObject(Bundle.CREATOR);
                  // The callback binder goes through the callback Stub's asInterface, so a
                  // same-process callback is used directly, a remote one is wrapped in that
                  // interface's Proxy, and a null binder gives null.
                  IAssetModuleServiceCallback.Stub.asInterface(data.readStrongBinder());
                  this.startDownload();
                  break;
               // Codes with no case of their own fall to Binder's default handling instead of
               // returning true. These include 1, 3, 4, 8, 10 and anything above 14.
               case 3:
               case 4:
               case 8:
               case 10:
               default:
                  return super.onTransact(code, data, reply, flags);
               // Code 5 carries a string, a single Bundle and the callback binder, one Bundle
               // fewer than codes 6, 7, 9, 11 and 13.
               case 5:
                  data.readString();
                  data.readTypedObject(Bundle.CREATOR);
                  IAssetModuleServiceCallback.Stub.asInterface(data.readStrongBinder());
                  this.getSessionStates();
                  break;
               case 6:
                  data.readString();
                  data.readTypedObject(Bundle.CREATOR);
                  data.readTypedObject(Bundle.CREATOR);
                  IAssetModuleServiceCallback.Stub.asInterface(data.readStrongBinder());
                  this.notifyChunkTransferred();
                  break;
               case 7:
                  data.readString();
                  data.readTypedObject(Bundle.CREATOR);
                  data.readTypedObject(Bundle.CREATOR);
                  IAssetModuleServiceCallback.Stub.asInterface(data.readStrongBinder());
                  this.notifyModuleCompleted();
                  break;
               case 9:
                  data.readString();
                  data.readTypedObject(Bundle.CREATOR);
                  data.readTypedObject(Bundle.CREATOR);
                  IAssetModuleServiceCallback.Stub.asInterface(data.readStrongBinder());
                  this.notifySessionFailed();
                  break;
               case 11:
                  data.readString();
                  data.readTypedObject(Bundle.CREATOR);
                  data.readTypedObject(Bundle.CREATOR);
                  IAssetModuleServiceCallback.Stub.asInterface(data.readStrongBinder());
                  this.getChunkFileDescriptor();
                  break;
               case 12:
                  data.readString();
                  // Codes 12 and 14 share code 2's layout: a string, a Bundle list, a Bundle and
                  // the callback binder.
                  data.createTypedArrayList(Bundle.CREATOR);
                  data.readTypedObject(Bundle.CREATOR);
                  IAssetModuleServiceCallback.Stub.asInterface(data.readStrongBinder());
                  this.requestDownloadInfo();
                  break;
               case 13:
                  data.readString();
                  data.readTypedObject(Bundle.CREATOR);
                  data.readTypedObject(Bundle.CREATOR);
                  IAssetModuleServiceCallback.Stub.asInterface(data.readStrongBinder());
                  this.removeModule();
                  break;
               case 14:
                  data.readString();
                  data.createTypedArrayList(Bundle.CREATOR);
                  data.readTypedObject(Bundle.CREATOR);
                  IAssetModuleServiceCallback.Stub.asInterface(data.readStrongBinder());
                  this.cancelDownloads();
            }

            return true;
         }
      }

      /**
       * Client-side wrapper that asInterface builds around a binder that is not a same-process
       * implementation.
       */
      public static final class Proxy implements IAssetModuleService {
         public final IBinder mRemote;

         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         /**
          * Exposes the wrapped binder rather than the proxy object itself.
          */
         public final IBinder asBinder() {
            return this.mRemote;
         }

         @Override
         public void cancelDownloads() {
         }

         @Override
         public void getChunkFileDescriptor() {
         }

         @Override
         public void getSessionStates() {
         }

         @Override
         public void keepAlive() {
         }

         @Override
         public void notifyChunkTransferred() {
         }

         @Override
         public void notifyModuleCompleted() {
         }

         @Override
         public void notifySessionFailed() {
         }

         @Override
         public void removeModule() {
         }

         @Override
         public void requestDownloadInfo() {
         }

         @Override
         public void startDownload() {
         }
      }
   }

   /**
    * Implementation with no binder behind it: asBinder gives null, and each of the ten methods
    * returns without effect.
    */
   public class Default implements IAssetModuleService {
      @Override
      public final IBinder asBinder() {
         return null;
      }

      @Override
      public void cancelDownloads() {
      }

      @Override
      public void getChunkFileDescriptor() {
      }

      @Override
      public void getSessionStates() {
      }

      @Override
      public void keepAlive() {
      }

      @Override
      public void notifyChunkTransferred() {
      }

      @Override
      public void notifyModuleCompleted() {
      }

      @Override
      public void notifySessionFailed() {
      }

      @Override
      public void removeModule() {
      }

      @Override
      public void requestDownloadInfo() {
      }

      @Override
      public void startDownload() {
      }
   }
}
