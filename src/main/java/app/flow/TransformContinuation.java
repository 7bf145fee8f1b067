/*
 * Holds a suspended SparseHolder.transform call's collector, flow, label and result; resuming
 * stores the result and re-enters owner.transform with itself.
 */
package app.flow;

import flows.FlowSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformContinuation extends ContinuationImpl {
    public final SparseHolder owner;
    public SparseHolder collector;
    public FlowSource flow;
    public int label;
    public Object result;

    public TransformContinuation(SparseHolder owner, ContinuationImpl delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only the sign bit is set; the lower label bits are kept.
        label |= Integer.MIN_VALUE;
        return owner.transform(this);
    }
}
