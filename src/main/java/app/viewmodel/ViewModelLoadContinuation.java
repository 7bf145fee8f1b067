/*
 * Continuation object for PatientLookupViewModel.fetchFirstPatient. On resume it stores the
 * result, sets the sign bit of label and calls fetchFirstPatient again with itself.
 */
package app.viewmodel;

public final class ViewModelLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final PatientLookupViewModel outer;
    public Object result;

    public ViewModelLoadContinuation(PatientLookupViewModel patientLookupViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = patientLookupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A label of 1 becomes -2147483647, and its low bits stay 1.
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchFirstPatient(this);
    }
}
