package com.google.android.play.core.assetpacks.protocol;

import android.os.IBinder;

/**
 * Wraps the remote binder, and asBinder hands that binder back unchanged.
 */
public final class IAssetModuleService$Stub$Proxy implements IAssetModuleService {
   public final IBinder mRemote;

   public IAssetModuleService$Stub$Proxy(IBinder remote) {
      this.mRemote = remote;
   }

   public final IBinder asBinder() {
      return this.mRemote;
   }

   /**
    * These methods return without using mRemote, so no transaction is sent.
    */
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
