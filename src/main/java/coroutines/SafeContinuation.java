/*
 * Wraps a continuation so that a result is accepted only once and is either returned inline or
 * forwarded to the delegate. The result field starts at the value given to the constructor. From
 * UNDECIDED it moves either to a stored value or to COROUTINE_SUSPENDED, and from
 * COROUTINE_SUSPENDED to RESUMED, each step made by compare-and-set through resultUpdater.
 * awaitResult and resumeWith race on UNDECIDED, and the winner decides whether the caller reads
 * the value directly or the delegate is resumed later.
 */
package coroutines;

import frames.CoroutineStackFrame;
import intrinsics.CoroutineSingletons;
import runtime.Failure;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation implements Continuation, CoroutineStackFrame {
    // Resolves the field below by its name.
    public static final AtomicReferenceFieldUpdater resultUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation delegate;
    /**
     * Must stay volatile, because AtomicReferenceFieldUpdater rejects non-volatile fields. It
     * holds UNDECIDED, COROUTINE_SUSPENDED, RESUMED, a Failure or a plain value.
     */
    private volatile Object result;

    public SafeContinuation(Continuation continuation, CoroutineSingletons coroutineSingletons) {
        this.delegate = continuation;
        this.result = coroutineSingletons;
    }

    public final Object awaitResult() {
        Object obj = this.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.UNDECIDED;
        // With no result yet, the method tries to claim the slot with COROUTINE_SUSPENDED so that
        // a later resumeWith forwards to the delegate. The loop retries only while the field is
        // still UNDECIDED; a concurrent resume ends it, and the new value is re-read below.
        if (obj == coroutineSingletons) {
            do {
                if (resultUpdater.compareAndSet(this, coroutineSingletons, CoroutineSingletons.COROUTINE_SUSPENDED)) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            } while (resultUpdater.get(this) == coroutineSingletons);
            obj = this.result;
        }
        // RESUMED means the result has already gone to the delegate, so the caller is still told
        // to suspend rather than given a value.
        if (obj == CoroutineSingletons.RESUMED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        // A Failure carries an exception delivered through resumeWith, which is rethrown here
        // instead of being returned.
        if (obj instanceof Failure) {
            throw sneakyThrow(((Failure) obj).exception);
        }
        return obj;
    }

    @Override // frames.CoroutineStackFrame
    public final CoroutineStackFrame getCallerFrame() {
        // The delegate is exposed as the caller frame only when it is itself a stack frame;
        // otherwise the frame chain ends here with null.
        Continuation continuation = this.delegate;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override // coroutines.Continuation
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override // coroutines.Continuation
    public final void resumeWith(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.UNDECIDED;
        while (true) {
            Object obj = this.result;
            if (obj == coroutineSingletons) {
                // If awaitResult has not yet suspended, the result is only stored, for awaitResult
                // to return inline, and the delegate is not called.
                if (resultUpdater.compareAndSet(this, coroutineSingletons, result)) {
                    return;
                }
            } else {
                // Any state other than UNDECIDED or COROUTINE_SUSPENDED means a result was already
                // stored or forwarded, so a second resume is rejected.
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    throw new IllegalStateException("Already resumed");
                }
                // The state moves to RESUMED before the delegate is called, so a concurrent second
                // resume sees RESUMED and throws instead of resuming the delegate twice.
                if (resultUpdater.compareAndSet(this, CoroutineSingletons.COROUTINE_SUSPENDED, CoroutineSingletons.RESUMED)) {
                    this.delegate.resumeWith(result);
                    return;
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
