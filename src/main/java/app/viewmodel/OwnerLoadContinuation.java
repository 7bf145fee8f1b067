/*
 * Continuation object for ChatbotViewModel.load. On resume it stores the result, sets the sign bit
 * of label and calls load again with the owning view model and itself.
 */
package app.viewmodel;

public final class OwnerLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ChatbotViewModel L$0;
    public int label;
    public final ChatbotViewModel outer;
    public Object result;

    public OwnerLoadContinuation(ChatbotViewModel chatbotViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = chatbotViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return ChatbotViewModel.load(this.outer, this);
    }
}
