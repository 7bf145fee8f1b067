package com.google.firebase.crashlytics;

/** Stands in for Crashlytics' workers (core.o); a is the common worker. */
public final class CrashlyticsWorkers {
    public final CrashlyticsWorker a = new CrashlyticsWorker("crashlytics-common");
}
