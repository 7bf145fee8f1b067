/*
 * Suspension frame for ChatRepository.loadConversations, keeping the resume result and state
 * label; resuming re-enters loadConversations with this frame.
 */
package app.sync;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadConversationsContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ChatRepository store;

   public LoadConversationsContinuation(ChatRepository store, Continuation completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as resumed so the state machine reuses this frame.
      this.label |= Integer.MIN_VALUE;
      // Returns the answer unwrapped, COROUTINE_SUSPENDED included.
      return this.store.loadConversations(this);
   }
}
