// Stand-in for Firebase Cloud Messaging, in memory (README, "Stand-ins").
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Stands in for Firebase Cloud Messaging's FirebaseMessaging: topic subscriptions and the instance
 * token are kept in this process (no message server is reached). A topic name outside
 * [a-zA-Z0-9-_.~%]{1,900} is refused, as the service does.
 */
public class FirebaseMessaging {
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static FirebaseMessaging instance;

    private final Set<String> topics = new LinkedHashSet<>();
    private String token;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        String name = topic != null && topic.startsWith("/topics/") ? topic.substring("/topics/".length()) : topic;
        if (name == null || !TOPIC_NAME.matcher(name).matches()) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        synchronized (this) {
            topics.add(name);
        }
        return Tasks.forResult(null);
    }

    /** Whether this device follows [topic] (the message server asks before delivering to it). */
    public synchronized boolean isSubscribed(String topic) {
        return topics.contains(topic);
    }

    /** The instance token, as a task (the app asks it at start and after sign-in). */
    public Task<String> getToken() {
        return Tasks.forResult(a());
    }

    /** The instance token (short name a, blocking getToken); made once for this process. */
    public synchronized String a() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
