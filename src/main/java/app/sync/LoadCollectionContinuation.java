/*
 * Suspension frame for FirestoreCollectionSource.loadCollection, keeping the resume result and
 * state label; resuming re-enters loadCollection with this frame.
 */
package app.sync;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCollectionContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FirestoreCollectionSource store;

   public LoadCollectionContinuation(FirestoreCollectionSource store, Continuation completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as resumed so the state machine reuses this frame.
      this.label |= Integer.MIN_VALUE;
      // Passes null as the first argument and returns the answer unwrapped.
      return this.store.loadCollection(null, this);
   }
}
