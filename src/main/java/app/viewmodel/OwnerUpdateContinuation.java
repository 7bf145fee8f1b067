/*
 * Continuation object for AppointmentState.update. It has slots for the state, an AppointmentEntry
 * and a String. On resume it stores the result, sets the sign bit of label and calls update again
 * with null and itself.
 */
package app.viewmodel;

public final class OwnerUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AppointmentState L$0;
    public AppointmentEntry L$1;
    public String L$2;
    public int label;
    public final AppointmentState outer;
    public Object result;

    public OwnerUpdateContinuation(AppointmentState appointmentState, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = appointmentState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return AppointmentState.update(this.outer, null, this);
    }
}
