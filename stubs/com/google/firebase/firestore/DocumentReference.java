/*
 * Stand-in for Cloud Firestore's DocumentReference (the SDK is not served here): one document of the in-memory store.
 * set() replaces the document with a map or a bean's properties; update() sets (dotted) fields and fails when the
 * document does not exist; delete() removes it. Tasks come back completed.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final String collection;
    private final String id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * The task is already complete on return, read straight from the in-memory store, while the
     * SDK's get() completes later from the server or the cache.
     */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(FirebaseFirestore.read(collection, id));
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        if (data == null) throw new NullPointerException("Provided data must not be null.");
        Object stored = Mapper.toStored(data);
        if (!(stored instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: "
                    + data.getClass().getName());
        }
        FirebaseFirestore.write(collection, id, (Map<String, Object>) stored);
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    public Task<Void> update(Map<String, Object> data) {
        if (!FirebaseFirestore.update(collection, id, (Map<String, Object>) Mapper.toStored(data))) {
            // The failure here is a plain FirebaseException, while the SDK fails with a
            // FirebaseFirestoreException whose code is NOT_FOUND.
            return Tasks.forException(new FirebaseException("NOT_FOUND: No document to update: " + collection + "/" + id));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of arguments that alternate between field names and values");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        return update(data);
    }

    public Task<Void> delete() {
        FirebaseFirestore.delete(collection, id);
        return Tasks.forResult(null);
    }
}
