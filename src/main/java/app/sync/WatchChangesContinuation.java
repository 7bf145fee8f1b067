/*
 * Suspension frame for ChatRepository.watchChanges; keys, key and storeRef are extra slots that
 * nothing in this class reads.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class WatchChangesContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Iterator keys;
   public String key;
   public ChatRepository storeRef;
   public final ChatRepository store;

   public WatchChangesContinuation(ChatRepository store, Continuation completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as resumed so the state machine reuses this frame.
      this.label |= Integer.MIN_VALUE;
      // Returns watchChanges' answer unwrapped, COROUTINE_SUSPENDED included, with no Result.box.
      return this.store.watchChanges(this);
   }
}
