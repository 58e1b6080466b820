package com.google.android.gms.tasks;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Only holds the continuation; nothing here resumes or cancels it.
 */
public final class TasksKt$awaitImpl$2$1 {
   public final CancellableContinuation $cont;

   public TasksKt$awaitImpl$2$1(CancellableContinuationImpl continuation) {
      this.$cont = continuation;
   }
}
