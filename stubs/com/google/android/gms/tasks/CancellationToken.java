package com.google.android.gms.tasks;

/** Stands in for Play services' CancellationToken: tells whether the work it was given to should stop. */
public abstract class CancellationToken {
    public abstract boolean isCancellationRequested();
}
