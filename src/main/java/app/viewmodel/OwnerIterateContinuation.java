/*
 * Continuation object for ConfirmationController.iterate. It has typed slots for a controller, a
 * String, an Object, an Iterator and an int. On resume it stores the result, sets the sign bit of
 * label and calls iterate again with null, 0 and itself.
 */
package app.viewmodel;

import java.util.Iterator;

public final class OwnerIterateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ConfirmationController L$0;
    public String L$1;
    public Object L$2;
    public Iterator L$3;
    public int I$0;
    public int label;
    public final ConfirmationController outer;
    public Object result;

    public OwnerIterateContinuation(ConfirmationController confirmationController, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = confirmationController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE keeps the low bits. For example, 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return ConfirmationController.iterate(this.outer, null, 0, this);
    }
}
