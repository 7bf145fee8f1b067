/*
 * Suspension frame for AuthRepository.selectPatient; source and value are extra slots that nothing
 * in this class reads.
 */
package app.sync;

import O6.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import core.PatientSelectionImpl;

public final class SourceContinuation extends ContinuationImpl {
   public Object result;
   public PatientSelectionImpl source;
   public int label;
   public Object value;
   public final AuthRepository store;

   public SourceContinuation(AuthRepository store, Continuation completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as resumed so the state machine reuses this frame.
      this.label |= Integer.MIN_VALUE;
      // Both leading arguments are null; this frame is the continuation.
      Object outcome = this.store.selectPatient(null, null, this);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      }

      // Only a finished outcome is wrapped with Result.box; COROUTINE_SUSPENDED goes back above,
      // unwrapped.
      return Result.box(outcome);
   }
}
