/*
 * Stand-in for Cloud Firestore's Query (the SDK is not served here): filters, orderBy, limit and startAfter, run over
 * the in-memory documents of FirebaseFirestore as Firestore runs them. Results are ordered by the orderBy fields, then
 * implicitly by the fields of inequality filters, then by document id (in the direction of the last orderBy); a
 * document lacking an orderBy field is left out; startAfter(snapshot) starts after that document's position in this
 * order. get() answers at once through a completed Task.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Queries run over the in-memory documents of FirebaseFirestore when get() is called, and each
 * builder step returns a new Query. Unlike the Firestore SDK, no server or local cache is
 * involved, so no composite index is ever needed for a query to succeed.
 */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    static final Object MISSING = new Object();

    final String collection;
    private final List<Filter> filters;
    private final List<FieldPath> orderFields;
    private final List<Boolean> orderDescending;
    private final long limit;
    private final DocumentSnapshot startAfter;

    Query(String collection) {
        this(collection, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), -1, null);
    }

    private Query(String collection, List<Filter> filters, List<FieldPath> orderFields, List<Boolean> orderDescending,
                  long limit, DocumentSnapshot startAfter) {
        this.collection = collection;
        this.filters = filters;
        this.orderFields = orderFields;
        this.orderDescending = orderDescending;
        this.limit = limit;
        this.startAfter = startAfter;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(new Filter(FieldPath.of(field), "==", value));
    }

    public Query whereNotEqualTo(String field, Object value) {
        return whereNotEqualTo(FieldPath.of(field), value);
    }

    public Query whereNotEqualTo(FieldPath field, Object value) {
        return where(new Filter(field, "!=", value));
    }

    public Query whereIn(String field, List<? extends Object> values) {
        return whereIn(FieldPath.of(field), values);
    }

    public Query whereIn(FieldPath field, List<? extends Object> values) {
        return where(new Filter(field, "in", values));
    }

    public Query whereGreaterThan(String field, Object value) {
        return where(new Filter(FieldPath.of(field), ">", value));
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return where(new Filter(FieldPath.of(field), ">=", value));
    }

    public Query whereLessThan(String field, Object value) {
        return where(new Filter(FieldPath.of(field), "<", value));
    }

    public Query where(Filter filter) {
        List<Filter> more = new ArrayList<>(filters);
        more.add(filter);
        return new Query(collection, more, orderFields, orderDescending, limit, startAfter);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<FieldPath> fields = new ArrayList<>(orderFields);
        List<Boolean> descending = new ArrayList<>(orderDescending);
        fields.add(FieldPath.of(field));
        descending.add(direction == Direction.DESCENDING);
        return new Query(collection, filters, fields, descending, limit, startAfter);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(collection, filters, orderFields, orderDescending, limit, startAfter);
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        if (!snapshot.exists()) {
            throw new IllegalArgumentException("Can't use a DocumentSnapshot that doesn't exist for startAfter().");
        }
        return new Query(collection, filters, orderFields, orderDescending, limit, snapshot);
    }

    /**
     * Unlike Firestore, whose get() finishes later, this returns a Task that is already complete
     * when get() returns, and a failure inside run() comes back as a failed Task.
     */
    public Task<QuerySnapshot> get() {
        try {
            return Tasks.forResult(new QuerySnapshot(run()));
        } catch (RuntimeException e) {
            return Tasks.forException(new FirebaseException(String.valueOf(e.getMessage()), e));
        }
    }

    private List<DocumentSnapshot> run() {
        // the full order: explicit fields, inequality fields (by name), then the document id
        List<FieldPath> fields = new ArrayList<>(orderFields);
        List<Boolean> descending = new ArrayList<>(orderDescending);
        Set<String> ordered = new HashSet<>();
        for (FieldPath f : orderFields) ordered.add(f.path);
        boolean lastDescending = !descending.isEmpty() && descending.get(descending.size() - 1);
        Set<String> inequalities = new TreeSet<>();
        for (Filter f : filters) f.inequalityFields(inequalities);
        for (String path : inequalities) {
            if (!path.equals(FieldPath.DOCUMENT_ID) && ordered.add(path)) {
                fields.add(FieldPath.of(path));
                descending.add(lastDescending);
            }
        }
        if (ordered.add(FieldPath.DOCUMENT_ID)) {
            fields.add(FieldPath.documentId());
            descending.add(lastDescending);
        }

        List<DocumentSnapshot> docs = new ArrayList<>();
        List<Object[]> keys = new ArrayList<>();
        Object[] cursor = startAfter == null ? null : keys(startAfter, fields, true);
        for (DocumentSnapshot doc : FirebaseFirestore.documents(collection)) {
            boolean match = true;
            for (Filter f : filters) match &= f.matches(doc.getId(), doc.data);
            Object[] key = keys(doc, fields, false);
            if (match && key != null && (cursor == null || compareKeys(key, cursor, descending) > 0)) {
                docs.add(doc);
                keys.add(key);
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < docs.size(); i++) order.add(i);
        order.sort((a, b) -> compareKeys(keys.get(a), keys.get(b), descending));
        List<DocumentSnapshot> out = new ArrayList<>();
        for (int i : order) {
            if (limit >= 0 && out.size() >= limit) break;
            out.add(docs.get(i));
        }
        return out;
    }

    /** The document's values for the order fields, or null when one is missing. */
    private static Object[] keys(DocumentSnapshot doc, List<FieldPath> fields, boolean cursor) {
        Object[] key = new Object[fields.size()];
        for (int i = 0; i < key.length; i++) {
            key[i] = field(doc.getId(), doc.data, fields.get(i));
            if (key[i] == MISSING) {
                if (!cursor) return null;
                throw new IllegalArgumentException("Invalid query. You are trying to start or end a query using a document for which the field '"
                        + fields.get(i) + "' (used as the orderBy) does not exist.");
            }
        }
        return key;
    }

    private static int compareKeys(Object[] a, Object[] b, List<Boolean> descending) {
        for (int i = 0; i < a.length; i++) {
            int c = compare(a[i], b[i]);
            if (c != 0) return descending.get(i) ? -c : c;
        }
        return 0;
    }

    /** The value at a dotted path (or the id), or MISSING. */
    @SuppressWarnings("unchecked")
    static Object field(String id, Map<String, Object> data, FieldPath path) {
        if (path.isDocumentId()) return id;
        Object v = data;
        for (String segment : path.path.split("\\.")) {
            if (!(v instanceof Map) || !((Map<String, Object>) v).containsKey(segment)) return MISSING;
            v = ((Map<String, Object>) v).get(segment);
        }
        return v;
    }

    /**
     * Only null, booleans, numbers, strings and lists get their own rank here, and any other
     * value, such as a Timestamp, byte blob, reference or GeoPoint, is ranked and compared as a
     * map. Firestore gives each of those types its own place between numbers and arrays.
     */
    private static int kind(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof String) return 5;
        if (v instanceof List) return 9;
        return 10;
    }

    static boolean sameKind(Object a, Object b) {
        return kind(a) == kind(b);
    }

    /** Firestore's value order: null < booleans < numbers < strings < arrays < maps. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int ka = kind(a), kb = kind(b);
        if (ka != kb) return Integer.compare(ka, kb);
        switch (ka) {
            case 0: return 0;
            case 1: return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
                // Double.compare puts NaN above every other number, whereas Firestore orders NaN
                // below all other numbers.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 5: return ((String) a).compareTo((String) b);
            case 9: {
                List<Object> la = (List<Object>) a, lb = (List<Object>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compare(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            default: {
                Map<String, Object> ma = (Map<String, Object>) a, mb = (Map<String, Object>) b;
                List<String> ka2 = new ArrayList<>(new TreeSet<>(ma.keySet())), kb2 = new ArrayList<>(new TreeSet<>(mb.keySet()));
                for (int i = 0; i < Math.min(ka2.size(), kb2.size()); i++) {
                    int c = ka2.get(i).compareTo(kb2.get(i));
                    if (c == 0) c = compare(ma.get(ka2.get(i)), mb.get(kb2.get(i)));
                    if (c != 0) return c;
                }
                return Integer.compare(ka2.size(), kb2.size());
            }
        }
    }
}
