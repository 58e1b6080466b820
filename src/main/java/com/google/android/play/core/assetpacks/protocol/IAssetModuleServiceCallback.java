package com.google.android.play.core.assetpacks.protocol;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A callback interface whose methods take no arguments. onTransact reads each call's data and
 * drops it before invoking the matching method.
 */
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

   public abstract static class Stub extends Binder implements IAssetModuleServiceCallback {
      public Stub() {
         attachInterface(this, "com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
      }

      /**
       * Follows the same rule as the service stub. Null in gives null out, a same-process
       * implementation is returned directly, and any other binder is wrapped in a proxy.
       */
      public static IAssetModuleServiceCallback asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
            return (IAssetModuleServiceCallback)(iInterface != null && iInterface instanceof IAssetModuleServiceCallback ? (IAssetModuleServiceCallback)iInterface : new IAssetModuleServiceCallback$Stub$Proxy(binder));
         }
      }

      public final IBinder asBinder() {
         return this;
      }

      public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
         // Codes 1 through 16777215 must start with this interface's token, or enforceInterface
         // throws SecurityException before any field is read.
         if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
         }

         // This code is outside the checked range, so the descriptor is written back without
         // reading a token.
         if (i == 1598968902) {
            parcel2.writeString("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
            return true;
         } else {
            // Codes 2 to 4 read an int before the Bundle.CREATOR read, and code 5 reads a typed
            // Bundle list. The reads must keep the order in which the sender wrote its fields.
            switch(i) {
               case 2:
                  parcel.readInt();
                  parcel.readTypedObject(Bundle.CREATOR);
                  this.onStartDownload();
                  break;
               case 3:
                  parcel.readInt();
                  parcel.readTypedObject(Bundle.CREATOR);
                  this.onCancelDownload();
                  break;
               case 4:
                  parcel.readInt();
                  parcel.readTypedObject(Bundle.CREATOR);
                  this.onGetSession();
                  break;
               case 5:
                  parcel.createTypedArrayList(Bundle.CREATOR);
                  this.onGetSessionStates();
                  break;
               case 6:
                  parcel.readTypedObject(Bundle.CREATOR);
                  parcel.readTypedObject(Bundle.CREATOR);
                  this.onNotifyChunkTransferred();
                  break;
               case 7:
                  parcel.readTypedObject(Bundle.CREATOR);
                  this.onError();
                  break;
               case 8:
                  parcel.readTypedObject(Bundle.CREATOR);
                  parcel.readTypedObject(Bundle.CREATOR);
                  this.onNotifyModuleCompleted();
                  break;
               default:
                  // Codes 10 to 15 are handled in a second switch. Codes 1 and 9, and any unlisted
                  // code, go to Binder.onTransact.
                  switch(i) {
                     case 10:
                        parcel.readTypedObject(Bundle.CREATOR);
                        this.onNotifySessionFailed();
                        break;
                     case 11:
                        parcel.readTypedObject(Bundle.CREATOR);
                        parcel.readTypedObject(Bundle.CREATOR);
                        this.onKeepAlive();
                        break;
                     case 12:
                        parcel.readTypedObject(Bundle.CREATOR);
                        parcel.readTypedObject(Bundle.CREATOR);
                        this.onGetChunkFileDescriptor();
                        break;
                     case 13:
                        parcel.readTypedObject(Bundle.CREATOR);
                        parcel.readTypedObject(Bundle.CREATOR);
                        this.onRequestDownloadInfo();
                        break;
                     case 14:
                        parcel.readTypedObject(Bundle.CREATOR);
                        parcel.readTypedObject(Bundle.CREATOR);
                        this.onRemoveModule();
                        break;
                     case 15:
                        parcel.readTypedObject(Bundle.CREATOR);
                        this.onCancelDownloads();
                        break;
                     default:
                        return super.onTransact(i, parcel, parcel2, i2);
                  }
            }

            // Handled codes leave the reply parcel empty and report success.
            return true;
         }
      }
   }

   /**
    * A no-op implementation. asBinder returns null, so there is no binder to hand across
    * processes.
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
