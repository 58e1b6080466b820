package com.google.android.play.core.assetpacks.protocol;

import android.os.IBinder;

/**
 * Holds the remote callback binder and returns it from asBinder.
 */
public final class IAssetModuleServiceCallback$Stub$Proxy implements IAssetModuleServiceCallback {
   public final IBinder mRemote;

   public IAssetModuleServiceCallback$Stub$Proxy(IBinder remote) {
      this.mRemote = remote;
   }

   public final IBinder asBinder() {
      return this.mRemote;
   }

   /**
    * Each method below returns without using mRemote, so calling the proxy sends no transaction to
    * the remote side.
    */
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
