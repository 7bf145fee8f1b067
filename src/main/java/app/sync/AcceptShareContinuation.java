/*
 * Suspension frame for DataSharingRepository.acceptShare: it holds the resume result and a state
 * label, plus key, entry, name and repositoryRef, which nothing in this class reads. Resuming
 * re-enters acceptShare with this frame as its continuation.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import O6.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.model.UserProfile;

public final class AcceptShareContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public String key;
   public UserProfile entry;
   public String name;
   public DataSharingRepository repositoryRef;
   public final DataSharingRepository repository;

   public AcceptShareContinuation(DataSharingRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as resumed so the state machine reuses this frame.
      this.label |= Integer.MIN_VALUE;
      // The first argument is null here; this frame is passed as the continuation.
      Object value = this.repository.acceptShare(null, this);
      if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return value;
      }

      // COROUTINE_SUSPENDED is passed up unchanged; any finished value is wrapped with Result.box
      // first.
      return Result.box(value);
   }
}
