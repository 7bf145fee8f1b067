package com.google.android.gms.location;

/** Stands in for Play services' location Priority: how exact a requested fix should be. */
public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {
    }
}
