/* Stand-in for Cloud Firestore's DocumentSnapshot (the SDK is not served here): a copy of one document (or of its absence) as read. */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    final Map<String, Object> data; // null when the document does not exist

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    /** A copy of the fields (Long for whole numbers, Double, String, Boolean, List, Map), or null when missing. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) Mapper.toStored(data);
    }

    /** True when the (dotted) field is present, even with a null value. */
    public boolean contains(String field) {
        return data != null && Query.field(id, data, FieldPath.of(field)) != Query.MISSING;
    }

    public Object get(String field) {
        Object v = data == null ? null : Query.field(id, data, FieldPath.of(field));
        return v == Query.MISSING ? null : Mapper.toStored(v);
    }

    public String getString(String field) {
        Object v = get(field);
        if (v != null && !(v instanceof String)) throw new RuntimeException("Field '" + field + "' is not a java.lang.String");
        return (String) v;
    }

    /** The document mapped onto a bean class by its properties, or null when the document does not exist. */
    @SuppressWarnings("unchecked")
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : (T) Mapper.fromStored(data, valueType);
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{id=" + id + ", data=" + data + "}";
    }
}
