// Stand-in for Cloud Firestore: an in-process document store (README, "Stand-ins").
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;

/** Stands in for Firestore's CollectionReference: a query over all of the collection, and its documents. */
public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, new ArrayList<>(), new ArrayList<>(), 0);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, FirebaseFirestore.checkPath(collectionPath + "/" + documentPath, false));
    }

    /** A document with a new generated id. */
    public DocumentReference document() {
        return document(FirebaseFirestore.newId());
    }

    /** Writes the data to a document with a generated id; the task gives its reference. */
    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = document();
        try {
            firestore.commit(Collections.singletonList(WriteBatch.Write.set(reference.getPath(), data, false)));
            return Tasks.forResult(reference);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }
}
