/*
 * Continuation object for ConfirmationController.delete. On resume it stores the result, sets the
 * sign bit of label and calls delete again with three nulls and itself.
 */
package app.viewmodel;

public final class OwnerDeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final ConfirmationController outer;
    public Object result;

    public OwnerDeleteContinuation(ConfirmationController confirmationController, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = confirmationController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The nulls leave the arguments to delete empty, and this object is passed as the
        // continuation.
        return ConfirmationController.delete(this.outer, null, null, null, this);
    }
}
