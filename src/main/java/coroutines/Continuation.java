/*
 * Receives the result of a suspended computation and exposes its context.
 */
package coroutines;

public interface Continuation {
    CoroutineContext getContext();
    void resumeWith(Object result);
}
