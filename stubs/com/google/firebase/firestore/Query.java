// Stand-in for Cloud Firestore: an in-process document store (README, "Stand-ins").
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Firestore's Query over one collection: equality filters, orderings and a limit,
 * run on the stand-in store. As in Firestore, a document without an ordered field is left out, and
 * documents of equal order follow their id.
 */
public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Object[]> filters;
    private final List<Object[]> orderings;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> filters, List<Object[]> orderings, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orderings = orderings;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> next = new ArrayList<>(filters);
        next.add(new Object[] {field, Values.normalize(value)});
        return new Query(firestore, collectionPath, next, orderings, limit);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> next = new ArrayList<>(orderings);
        next.add(new Object[] {field, direction});
        return new Query(firestore, collectionPath, filters, next, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, filters, orderings, limit);
    }

    public Task<QuerySnapshot> get() {
        // The task is already complete when it is returned, since the query runs at once here,
        // while Firestore's get finishes later.
        return Tasks.forResult(run());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(this, listener);
    }

    QuerySnapshot run() {
        List<DocumentSnapshot> matches = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : firestore.readCollection(collectionPath).entrySet()) {
            Map<String, Object> data = entry.getValue();
            boolean keep = true;
            for (Object[] filter : filters) {
                String field = (String) filter[0];
                if (!Values.has(data, field) || Values.compare(Values.get(data, field), filter[1]) != 0) {
                    keep = false;
                    break;
                }
            }
            for (Object[] ordering : orderings) {
                if (!Values.has(data, (String) ordering[0])) {
                    keep = false;
                }
            }
            if (keep) {
                matches.add(new DocumentSnapshot(new DocumentReference(firestore, entry.getKey()), data));
            }
        }
        Collections.sort(matches, (a, b) -> {
            for (Object[] ordering : orderings) {
                String field = (String) ordering[0];
                int c = Values.compare(Values.get(a.data, field), Values.get(b.data, field));
                if (c != 0) {
                    return ordering[1] == Direction.DESCENDING ? -c : c;
                }
            }
            // Ties always go by ascending id here, while Firestore breaks ties by document key in
            // the direction of the last orderBy.
            return a.getId().compareTo(b.getId());
        });
        if (limit > 0 && matches.size() > limit) {
            matches = new ArrayList<>(matches.subList(0, (int) limit));
        }
        return new QuerySnapshot(matches);
    }
}
