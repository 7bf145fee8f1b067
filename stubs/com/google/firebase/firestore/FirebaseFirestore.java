// Stand-in for Cloud Firestore: an in-process document store (README, "Stand-ins").
package com.google.firebase.firestore;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for Cloud Firestore's FirebaseFirestore, a server, with a document store in this
 * process: documents by path, queries run on them, writes (one at a time or in a batch) applied all
 * or none, and snapshot listeners told again after each write that touches their collection.
 * Listeners run on the thread that wrote.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<QueryListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    /**
     * Stores the settings at any time; Firestore throws IllegalStateException once the instance
     * has been used.
     */
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, checkPath(path, true));
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    static String checkPath(String path, boolean collection) {
        if (path == null || path.isEmpty() || path.startsWith("/") || path.endsWith("/") || path.contains("//")) {
            throw new IllegalArgumentException("Invalid path: " + path);
        }
        int segments = path.split("/").length;
        if ((segments % 2 == 1) != collection) {
            throw new IllegalArgumentException("Invalid " + (collection ? "collection" : "document")
                    + " reference. " + path + " has " + segments + " segments");
        }
        return path;
    }

    static String newId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    /** A copy of the stored document, or null. */
    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : (Map<String, Object>) Values.copy(data);
    }

    /** Copies of the documents directly in the collection, by path. */
    @SuppressWarnings("unchecked")
    synchronized Map<String, Map<String, Object>> readCollection(String collectionPath) {
        Map<String, Map<String, Object>> result = new LinkedHashMap<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> entry : documents.tailMap(prefix, true).entrySet()) {
            if (!entry.getKey().startsWith(prefix)) {
                break;
            }
            if (entry.getKey().indexOf('/', prefix.length()) < 0) {
                result.put(entry.getKey(), (Map<String, Object>) Values.copy(entry.getValue()));
            }
        }
        return result;
    }

    /** Applies the writes all or none, then tells the listeners of the collections touched. */
    @SuppressWarnings("unchecked")
    void commit(List<WriteBatch.Write> writes) throws FirebaseFirestoreException {
        Set<String> touched = new HashSet<>();
        synchronized (this) {
            for (WriteBatch.Write write : writes) {
                if (write.kind == WriteBatch.Write.UPDATE && !documents.containsKey(write.path)) {
                    throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + write.path);
                }
            }
            for (WriteBatch.Write write : writes) {
                switch (write.kind) {
                    case WriteBatch.Write.SET:
                        documents.put(write.path, (Map<String, Object>) Values.copy(write.data));
                        break;
                    case WriteBatch.Write.MERGE: {
                        Map<String, Object> existing = documents.get(write.path);
                        if (existing == null) {
                            existing = new LinkedHashMap<>();
                            documents.put(write.path, existing);
                        }
                        Values.merge(existing, write.data);
                        break;
                    }
                    case WriteBatch.Write.UPDATE: {
                        Map<String, Object> existing = documents.get(write.path);
                        for (Map.Entry<String, Object> field : write.data.entrySet()) {
                            Values.put(existing, field.getKey(), Values.copy(field.getValue()));
                        }
                        break;
                    }
                    default:
                        documents.remove(write.path);
                        break;
                }
                touched.add(write.path.substring(0, write.path.lastIndexOf('/')));
            }
        }
        for (QueryListener listener : listeners) {
            if (touched.contains(listener.query.collectionPath)) {
                listener.deliver();
            }
        }
    }

    ListenerRegistration listen(Query query, EventListener<QuerySnapshot> eventListener) {
        QueryListener listener = new QueryListener(query, eventListener);
        listeners.add(listener);
        // The first snapshot is delivered before listen returns, on the caller's thread; Firestore
        // delivers it later, asynchronously.
        listener.deliver();
        return () -> {
            listener.removed = true;
            listeners.remove(listener);
        };
    }

    private static final class QueryListener {
        final Query query;
        final EventListener<QuerySnapshot> eventListener;
        volatile boolean removed;
        private List<DocumentSnapshot> last;

        QueryListener(Query query, EventListener<QuerySnapshot> eventListener) {
            this.query = query;
            this.eventListener = eventListener;
        }

        /** Runs the query again; the listener is told only when the result has changed. */
        synchronized void deliver() {
            if (removed) {
                return;
            }
            QuerySnapshot snapshot = query.run();
            List<DocumentSnapshot> docs = new ArrayList<>(snapshot.getDocuments());
            if (last != null && last.equals(docs)) {
                return;
            }
            last = docs;
            eventListener.onEvent(snapshot, null);
        }
    }
}
