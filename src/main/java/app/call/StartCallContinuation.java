/*
 * Resume frame for SignalingRepository.startCall: invokeSuspend stores the resumed value in
 * result, sets the top bit of label to mark a resume, and re-enters startCall with this object and
 * a null argument.
 */
package app.call;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartCallContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public Object result;
    public int label;
    public final SignalingRepository this$0;

    public StartCallContinuation(SignalingRepository signalingRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = signalingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.startCall(null, this);
    }
}
