/* Stand-in for Cloud Firestore's CollectionReference (the SDK is not served here): a query over a whole collection of the in-memory store, and its documents. */
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(String collection) {
        super(collection);
    }

    /** A new document with a generated 20-character id (nothing is stored until it is written). */
    public DocumentReference document() {
        return new DocumentReference(collection, FirebaseFirestore.autoId());
    }

    public DocumentReference document(String documentPath) {
        if (documentPath == null || documentPath.isEmpty() || documentPath.contains("/")) {
            throw new IllegalArgumentException("Invalid document path: " + documentPath);
        }
        return new DocumentReference(collection, documentPath);
    }
}
