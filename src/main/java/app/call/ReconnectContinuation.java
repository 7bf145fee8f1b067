/*
 * Resume frame for SignalingRepository.reconnect: invokeSuspend stores the resumed value in
 * result, sets the top bit of label to mark a resume, and re-enters reconnect with this object and
 * a null argument.
 */
package app.call;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReconnectContinuation extends ContinuationImpl {
    public SignalingRepository L$0;
    public Object result;
    public int label;
    public final SignalingRepository this$0;

    public ReconnectContinuation(SignalingRepository signalingRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = signalingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reconnect(null, this);
    }
}
