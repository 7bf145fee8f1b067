// Stand-in for Play services Tasks: a working Task (README, "Stand-ins").
package com.google.android.gms.tasks;

/**
 * Stands in for Play services' Task: the result of work that completes once, with a result or an
 * exception. Listeners added before completion run on the completing thread; those added after run
 * at once on the caller's thread.
 */
public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /** The result; throws IllegalStateException before completion, RuntimeExecutionException on failure. */
    public abstract TResult getResult();

    /** As getResult, but a failure of the given type is thrown as it is. */
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
