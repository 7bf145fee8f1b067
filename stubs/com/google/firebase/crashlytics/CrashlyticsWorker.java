// Stand-in for Firebase Crashlytics, plain and in memory (README, "Stand-ins").
package com.google.firebase.crashlytics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for a Crashlytics worker: a(Runnable) runs the runnable on the worker's one background
 * thread, in the order given; the task completes when it has run (or fails with what it threw).
 */
public final class CrashlyticsWorker {
    private final ExecutorService executor;

    CrashlyticsWorker(String name) {
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    public Task<Void> a(Runnable runnable) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                runnable.run();
                source.setResult(null);
            } catch (RuntimeException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
