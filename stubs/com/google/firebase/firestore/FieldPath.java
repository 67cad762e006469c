/* Stand-in for Cloud Firestore's FieldPath (the SDK is not served here): a dotted field path, or the document id. */
package com.google.firebase.firestore;

public final class FieldPath {
    static final String DOCUMENT_ID = "__name__";
    private static final FieldPath ID = new FieldPath(DOCUMENT_ID);
    final String path;

    private FieldPath(String path) {
        this.path = path;
    }

    static FieldPath of(String dotted) {
        if (dotted == null || dotted.isEmpty() || dotted.startsWith(".") || dotted.endsWith(".") || dotted.contains("..")) {
            throw new IllegalArgumentException("Invalid field path (" + dotted + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
        }
        return DOCUMENT_ID.equals(dotted) ? ID : new FieldPath(dotted);
    }

    public static FieldPath documentId() {
        return ID;
    }

    boolean isDocumentId() {
        return this == ID;
    }

    @Override
    public String toString() {
        return path;
    }
}
