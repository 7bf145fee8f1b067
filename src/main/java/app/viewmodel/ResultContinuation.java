/*
 * Continuation object for MainViewModel.syncCloudBackup. On resume it stores the result, sets the
 * sign bit of label and calls syncCloudBackup again with itself.
 */
package app.viewmodel;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final MainViewModel outer;
    public Object result;

    public ResultContinuation(MainViewModel mainViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.outer.syncCloudBackup(this);
    }
}
