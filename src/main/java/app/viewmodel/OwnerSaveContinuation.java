/*
 * Continuation object for AppointmentState.save. On resume it stores the result, sets the sign bit
 * of label and calls save again with the owning AppointmentState and itself.
 */
package app.viewmodel;

public final class OwnerSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AppointmentState L$0;
    public int label;
    public final AppointmentState outer;
    public Object result;

    public OwnerSaveContinuation(AppointmentState appointmentState, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = appointmentState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return AppointmentState.save(this.outer, this);
    }
}
