/*
 * Suspension frame for ChatRepository.openConversation; key, name and storeRef are extra slots
 * that nothing in this class reads.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class OpenConversationContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public String key;
   public String name;
   public ChatRepository storeRef;
   public final ChatRepository store;

   public OpenConversationContinuation(ChatRepository store, Continuation completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as resumed so the state machine reuses this frame.
      this.label |= Integer.MIN_VALUE;
      // Passes null as the first argument and returns the answer unwrapped, with no Result.box.
      return this.store.openConversation(null, this);
   }
}
