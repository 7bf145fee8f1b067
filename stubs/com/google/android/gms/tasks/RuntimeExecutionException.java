package com.google.android.gms.tasks;

/** Stands in for Play services' RuntimeExecutionException: thrown by getResult when the task failed. */
public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
