/*
 * Suspension frame for AuthRepository.signIn, keeping the resume result and state label; resuming
 * re-enters signIn with this frame as its continuation.
 */
package app.sync;

import O6.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignInContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final AuthRepository repository;

   public SignInContinuation(AuthRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as resumed so the state machine reuses this frame.
      this.label |= Integer.MIN_VALUE;
      // The first argument is null; this frame is the continuation.
      Object value = this.repository.signIn(null, this);
      if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return value;
      }

      // Only a finished value reaches Result.box; COROUTINE_SUSPENDED leaves above, unwrapped.
      return Result.box(value);
   }
}
