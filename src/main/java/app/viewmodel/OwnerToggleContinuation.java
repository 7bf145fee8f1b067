/*
 * Continuation object for ChatbotViewModel.toggle. It holds a boolean slot, a view model slot, a
 * label and the result. On resume it marks the label and calls toggle again with itself.
 */
package app.viewmodel;

public final class OwnerToggleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean Z$0;
    public ChatbotViewModel L$0;
    public int label;
    public final ChatbotViewModel outer;
    public Object result;

    public OwnerToggleContinuation(ChatbotViewModel chatbotViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = chatbotViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits. For example, 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return ChatbotViewModel.toggle(this.outer, this);
    }
}
