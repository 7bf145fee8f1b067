/*
 * Suspension frame for JournalSyncSource.syncStep, keeping the resume result and state label;
 * resuming re-enters syncStep with this frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SyncStepContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final JournalSyncSource syncRepository;

   public SyncStepContinuation(JournalSyncSource syncRepository, Continuation completion) {
      super(completion);
      this.syncRepository = syncRepository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as resumed so the state machine reuses this frame.
      this.label |= Integer.MIN_VALUE;
      // Always passes 0 as the first argument and returns the answer unwrapped.
      return this.syncRepository.syncStep(0, this);
   }
}
