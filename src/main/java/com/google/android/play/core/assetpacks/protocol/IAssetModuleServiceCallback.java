/*
 * Defines a Binder callback interface of thirteen no-argument notifications; IAssetModuleService's
 * Stub turns the last binder of each incoming call into one of these. Stub.asInterface returns a
 * same-process object directly or wraps any other binder in a Proxy. onTransact verifies the
 * interface token and reads a code-specific sequence made of an int, one or two Bundles, or a
 * Bundle list. It then calls the matching notification. Default supplies a do-nothing
 * implementation with no binder.
 */
package com.google.android.play.core.assetpacks.protocol;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAssetModuleServiceCallback extends IInterface {
   void onCancelDownload();

   void onCancelDownloads();

   void onError();

   void onGetChunkFileDescriptor();

   void onGetSession();

   void onGetSessionStates();

   void onKeepAlive();

   void onNotifyChunkTransferred();

   void onNotifyModuleCompleted();

   void onNotifySessionFailed();

   void onRemoveModule();

   void onRequestDownloadInfo();

   void onStartDownload();

   /**
    * Receiving side of the callbacks; a concrete subclass provides the thirteen handlers that
    * onTransact dispatches to.
    */
   public abstract static class Stub extends Binder implements IAssetModuleServiceCallback {
      public Stub() {
         // Ties this object to the descriptor, so a same-process asInterface call finds it through
         // queryLocalInterface and uses it without a Proxy.
         attachInterface(this, "com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
      }

      /**
       * Null in gives null out. A local match that implements the interface is returned directly;
       * any other binder gets a fresh Proxy each time.
       */
      public static IAssetModuleServiceCallback asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
            return iInterface != null && iInterface instanceof IAssetModuleServiceCallback ? (IAssetModuleServiceCallback)iInterface : new Proxy(binder);
         }
      }

      public final IBinder asBinder() {
         return this;
      }

      /**
       * Handled codes return true after their handler runs; any other code returns the result of
       * Binder.onTransact.
       */
      public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // The token check runs only for call codes in the transaction range. A sender that wrote
         // a different descriptor causes enforceInterface to throw SecurityException before any
         // argument is read.
         if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
         }

         // A descriptor query is answered by writing this interface's name to the reply.
         if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
            return true;
         } else {
            // Codes 2 to 8 are handled by this switch and 10 to 15 by the nested one under
            // default. Every case reads its arguments in the exact order they were written,
            // because Parcel offers no lookup by name.
            switch(code) {
               // Codes 2, 3 and 4 share one layout: an int, then a Bundle.
               case 2:
                  data.readInt();
                  data.readTypedObject(Bundle.CREATOR);
                  this.onStartDownload();
                  break;
               case 3:
                  data.readInt();
                  data.readTypedObject(Bundle.CREATOR);
                  this.onCancelDownload();
                  break;
               case 4:
                  data.readInt();
                  data.readTypedObject(Bundle.CREATOR);
                  this.onGetSession();
                  break;
               // Code 5 is the only one that carries a typed list of Bundles instead of single
               // Bundles.
               case 5:
                  data.createTypedArrayList(Bundle.CREATOR);
                  this.onGetSessionStates();
                  break;
               // Codes 6, 8, 11, 12, 13 and 14 each carry two Bundles in a row; codes 7, 10 and 15
               // carry one.
               case 6:
                  data.readTypedObject(Bundle.CREATOR);
                  data.readTypedObject(Bundle.CREATOR);
                  this.onNotifyChunkTransferred();
                  break;
               case 7:
                  data.readTypedObject(Bundle.CREATOR);
                  this.onError();
                  break;
               case 8:
                  data.readTypedObject(Bundle.CREATOR);
                  data.readTypedObject(Bundle.CREATOR);
                  this.onNotifyModuleCompleted();
                  break;
               // Reached by every code outside 2 to 8. For example, code 11 reads two Bundles and
               // calls onKeepAlive, while code 9 matches nothing here either.
               default:
                  switch(code) {
                     case 10:
                        data.readTypedObject(Bundle.CREATOR);
                        this.onNotifySessionFailed();
                        break;
                     case 11:
                        data.readTypedObject(Bundle.CREATOR);
                        data.readTypedObject(Bundle.CREATOR);
                        this.onKeepAlive();
                        break;
                     case 12:
                        data.readTypedObject(Bundle.CREATOR);
                        data.readTypedObject(Bundle.CREATOR);
                        this.onGetChunkFileDescriptor();
                        break;
                     case 13:
                        data.readTypedObject(Bundle.CREATOR);
                        data.readTypedObject(Bundle.CREATOR);
                        this.onRequestDownloadInfo();
                        break;
                     case 14:
                        data.readTypedObject(Bundle.CREATOR);
                        data.readTypedObject(Bundle.CREATOR);
                        this.onRemoveModule();
                        break;
                     case 15:
                        data.readTypedObject(Bundle.CREATOR);
                        this.onCancelDownloads();
                        break;
                     // Code 9, code 1 and any unlisted code end here and get Binder's default
                     // handling rather than true.
                     default:
                        return super.onTransact(code, data, reply, flags);
                  }
            }

            return true;
         }
      }

      /**
       * Client-side wrapper built by asInterface for a binder that has no same-process
       * implementation.
       */
      public static final class Proxy implements IAssetModuleServiceCallback {
         public final IBinder mRemote;

         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         /**
          * Returns the wrapped binder, so the proxy's identity on the wire is that of the remote
          * object.
          */
         public final IBinder asBinder() {
            return this.mRemote;
         }

         @Override
         public void onCancelDownload() {
         }

         @Override
         public void onCancelDownloads() {
         }

         @Override
         public void onError() {
         }

         @Override
         public void onGetChunkFileDescriptor() {
         }

         @Override
         public void onGetSession() {
         }

         @Override
         public void onGetSessionStates() {
         }

         @Override
         public void onKeepAlive() {
         }

         @Override
         public void onNotifyChunkTransferred() {
         }

         @Override
         public void onNotifyModuleCompleted() {
         }

         @Override
         public void onNotifySessionFailed() {
         }

         @Override
         public void onRemoveModule() {
         }

         @Override
         public void onRequestDownloadInfo() {
         }

         @Override
         public void onStartDownload() {
         }
      }
   }

   /**
    * Binderless implementation: asBinder returns null, and every handler returns immediately.
    */
   public class Default implements IAssetModuleServiceCallback {
      @Override
      public final IBinder asBinder() {
         return null;
      }

      @Override
      public void onCancelDownload() {
      }

      @Override
      public void onCancelDownloads() {
      }

      @Override
      public void onError() {
      }

      @Override
      public void onGetChunkFileDescriptor() {
      }

      @Override
      public void onGetSession() {
      }

      @Override
      public void onGetSessionStates() {
      }

      @Override
      public void onKeepAlive() {
      }

      @Override
      public void onNotifyChunkTransferred() {
      }

      @Override
      public void onNotifyModuleCompleted() {
      }

      @Override
      public void onNotifySessionFailed() {
      }

      @Override
      public void onRemoveModule() {
      }

      @Override
      public void onRequestDownloadInfo() {
      }

      @Override
      public void onStartDownload() {
      }
   }
}
