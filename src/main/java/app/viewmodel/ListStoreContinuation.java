/*
 * Continuation object for SharingViewModel's refreshConnections method. It has the same layout as
 * the loadPatients one. On resume it stores the result, sets the sign bit of label and calls
 * refreshConnections again with itself.
 */
package app.viewmodel;

import java.util.List;

public final class ListStoreContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SharingViewModel L$0;
    public List L$1;
    public int label;
    public final SharingViewModel outer;
    public Object result;

    public ListStoreContinuation(SharingViewModel sharingViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = sharingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A label of 2, for example, becomes -2147483646. Its low bits stay 2.
        this.label |= Integer.MIN_VALUE;
        return this.outer.refreshConnections$branerex(this);
    }
}
