// Stand-in for Cloud Firestore: an in-process document store (README, "Stand-ins").
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stands in for Firestore's WriteBatch: writes gathered, then applied together by commit(). */
public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<Write> writes = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference document, Object data) {
        return add(Write.set(document.getPath(), data, false));
    }

    public WriteBatch set(DocumentReference document, Object data, SetOptions options) {
        // A null options argument gives a plain set here, unlike Firestore, which throws
        // NullPointerException; any other options mean merge.
        return add(Write.set(document.getPath(), data, options != null));
    }

    public Task<Void> commit() {
        checkNotCommitted();
        committed = true;
        try {
            firestore.commit(writes);
            // The task is already complete when it is returned, while Firestore's commit finishes
            // later.
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }

    private WriteBatch add(Write write) {
        checkNotCommitted();
        writes.add(write);
        return this;
    }

    private void checkNotCommitted() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }

    /** One write: the document's path, what to do, and the data in stored form. */
    static final class Write {
        static final int SET = 0;
        static final int MERGE = 1;
        static final int UPDATE = 2;
        static final int DELETE = 3;

        final int kind;
        final String path;
        final Map<String, Object> data;

        Write(int kind, String path, Map<String, Object> data) {
            this.kind = kind;
            this.path = path;
            this.data = data;
        }

        @SuppressWarnings("unchecked")
        static Write set(String path, Object data, boolean merge) {
            if (data == null) {
                throw new NullPointerException("Provided data must not be null.");
            }
            Object normalized = Values.normalize(data);
            if (!(normalized instanceof Map)) {
                throw new IllegalArgumentException("Invalid data. Data must be a Map or a plain object.");
            }
            return new Write(merge ? MERGE : SET, path, (Map<String, Object>) normalized);
        }

        static Write update(String path, Map<String, Object> fields) {
            Map<String, Object> data = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                data.put(entry.getKey(), Values.normalize(entry.getValue()));
            }
            return new Write(UPDATE, path, data);
        }
    }
}
