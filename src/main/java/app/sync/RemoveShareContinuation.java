/*
 * Suspension frame for DataSharingRepository.removeShare, keeping the resume result and state
 * label; resuming re-enters removeShare with this frame as its continuation.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import O6.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RemoveShareContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final DataSharingRepository repository;

   public RemoveShareContinuation(DataSharingRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as resumed so the state machine reuses this frame.
      this.label |= Integer.MIN_VALUE;
      // The first argument is null; this frame is the continuation.
      Object value = this.repository.removeShare(null, this);
      if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return value;
      }

      // A finished value is wrapped with Result.box; COROUTINE_SUSPENDED returns above without
      // wrapping.
      return Result.box(value);
   }
}
