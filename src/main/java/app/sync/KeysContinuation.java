/*
 * Suspension frame for DataSharingRepository.keys; repositoryRef, key and the keys iterator are
 * extra slots that nothing in this class reads.
 */
package app.sync;

import O6.Result;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class KeysContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public DataSharingRepository repositoryRef;
   public String key;
   public Iterator keys;
   public final DataSharingRepository repository;

   public KeysContinuation(DataSharingRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as resumed so the state machine reuses this frame.
      this.label |= Integer.MIN_VALUE;
      // The first argument is null; this frame is the continuation.
      Object value = this.repository.keys(null, this);
      if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return value;
      }

      // Only a finished value is wrapped with Result.box; COROUTINE_SUSPENDED returns above,
      // unwrapped, so callers can tell the two apart.
      return Result.box(value);
   }
}
