/*
 * Suspension frame for DataSharingRepository.fetchSharedData; repositoryRef and key are extra
 * slots that nothing in this class reads.
 */
package app.sync;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchSharedDataContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public DataSharingRepository repositoryRef;
   public String key;
   public final DataSharingRepository repository;

   public FetchSharedDataContinuation(DataSharingRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as resumed so the state machine reuses this frame.
      this.label |= Integer.MIN_VALUE;
      // Passes null as the first argument and returns the answer unwrapped, COROUTINE_SUSPENDED
      // included.
      return this.repository.fetchSharedData(null, this);
   }
}
