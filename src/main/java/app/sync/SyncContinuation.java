/*
 * Suspension frame for JournalSyncSource.syncJournal, keeping the resume result and state label;
 * resuming re-enters syncJournal with this frame as its continuation.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import O6.Result;

public final class SyncContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final JournalSyncSource syncRepository;

   public SyncContinuation(JournalSyncSource syncRepository, Continuation completion) {
      super(completion);
      this.syncRepository = syncRepository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as resumed so the state machine reuses this frame.
      this.label |= Integer.MIN_VALUE;
      // All three leading arguments are null; this frame is the continuation.
      Object value = this.syncRepository.syncJournal(null, null, null, this);
      if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return value;
      }

      // A finished value is wrapped with Result.box; COROUTINE_SUSPENDED returns above, unwrapped.
      return Result.box(value);
   }
}
