/*
 * Suspension frame for DataSharingRepository.updateShare, keeping the resume result and state
 * label; resuming re-enters updateShare with this frame.
 */
package app.sync;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateShareContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final DataSharingRepository repository;

   public UpdateShareContinuation(DataSharingRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as resumed so the state machine reuses this frame.
      this.label |= Integer.MIN_VALUE;
      // Both leading arguments are null; the answer is returned unwrapped.
      return this.repository.updateShare(null, null, this);
   }
}
