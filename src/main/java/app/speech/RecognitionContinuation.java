/*
 * Holds a suspended RecognitionEngine.recognize call's engine, label and result. Resuming stores
 * the result, sets label's sign bit while keeping the lower bits, and re-enters delegate.recognize
 * with itself.
 */
package app.speech;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import support.RecognitionEngine;

public final class RecognitionContinuation extends ContinuationImpl {
    public final RecognitionEngine delegate;
    public RecognitionEngine engine;
    public int label;
    public Object result;

    public RecognitionContinuation(RecognitionEngine delegate, ContinuationImpl continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return delegate.recognize(this);
    }
}
