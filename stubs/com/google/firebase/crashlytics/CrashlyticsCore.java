// Stand-in for Firebase Crashlytics, plain and in memory (README, "Stand-ins").
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Crashlytics' core (Q4.b_2.a().a): what a crash report would carry, kept in memory
 * (nothing is sent). o.a is the worker the callers hand their writes to, d the start time in
 * milliseconds.
 */
public final class CrashlyticsCore {
    /** Values are cut to this many characters, as Crashlytics does. */
    static final int MAX_LENGTH = 1024;

    public final CrashlyticsWorkers o = new CrashlyticsWorkers();
    public final long d = System.currentTimeMillis();

    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final List<String> logs = new ArrayList<>();
    private String userId;

    public synchronized void setUserId(String id) {
        userId = limit(id);
    }

    /** Adds a log line made at elapsedMillis after the start. */
    public synchronized void log(long elapsedMillis, String message) {
        logs.add(elapsedMillis + " " + message);
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(limit(key.trim()), limit(value));
    }

    private static String limit(String value) {
        return value != null && value.length() > MAX_LENGTH ? value.substring(0, MAX_LENGTH) : value;
    }
}
