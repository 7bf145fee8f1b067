/*
 * Resume frame for SignalingRepository.setMuted: invokeSuspend saves the resumed value, sets the
 * top bit of label, and re-enters setMuted with this object, passing null and false as the other
 * arguments.
 */
package app.call;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MuteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SignalingRepository this$0;

    public MuteContinuation(SignalingRepository signalingRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = signalingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setMuted(null, false, this);
    }
}
