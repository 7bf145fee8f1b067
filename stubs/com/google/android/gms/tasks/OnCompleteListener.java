package com.google.android.gms.tasks;

/** Stands in for Play services' OnCompleteListener: called with the task once it has completed. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
