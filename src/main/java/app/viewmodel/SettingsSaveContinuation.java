/*
 * Continuation object for ReportViewModel.save. It has ten typed slots, including a
 * ReportSettings, several Strings, a List and a UserProfile. On resume it stores the result, sets
 * the sign bit of label and calls save again with four nulls and itself.
 */
package app.viewmodel;

import java.util.List;
import profile.UserProfile;

public final class SettingsSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ReportViewModel L$0;
    public Object L$1;
    public ReportSettings L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public List L$6;
    public UserProfile L$7;
    public String L$8;
    public String L$9;
    public int label;
    public final ReportViewModel outer;
    public Object result;

    public SettingsSaveContinuation(ReportViewModel reportViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = reportViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE keeps the low bits. For example, 4 becomes -2147483644.
        this.label |= Integer.MIN_VALUE;
        return ReportViewModel.save(this.outer, null, null, null, null, this);
    }
}
