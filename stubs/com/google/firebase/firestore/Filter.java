/*
 * Stand-in for Cloud Firestore's Filter (the SDK is not served here): a field condition or an and/or of filters,
 * matched against stored documents as Firestore does: a document lacking the field matches none, a range or
 * equality condition only matches values of the same kind (numbers with numbers, strings with strings), != and
 * not-null also leave out null values.
 */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Filter {
    final FieldPath field;
    final String op; // == != < <= > >= in, or "and"/"or" for composites
    final Object value;
    final List<Filter> parts;

    Filter(FieldPath field, String op, Object value) {
        this.field = field;
        this.op = op;
        this.parts = null;
        if (op.equals("in")) {
            List<?> list = (List<?>) value;
            if (list == null || list.isEmpty()) {
                throw new IllegalArgumentException("Invalid Query. A non-empty array is required for 'in' filters.");
            }
            List<Object> values = new ArrayList<>();
            for (Object v : list) values.add(operand(field, v));
            this.value = values;
        } else {
            if (value == null && !op.equals("==") && !op.equals("!=")) {
                throw new IllegalArgumentException("Invalid Query. Null only supports comparisons via whereEqualTo() and whereNotEqualTo().");
            }
            this.value = operand(field, value);
        }
    }

    private Filter(String op, Filter[] parts) {
        this.field = null;
        this.op = op;
        this.value = null;
        this.parts = Arrays.asList(parts);
    }

    private static Object operand(FieldPath field, Object v) {
        if (field.isDocumentId() && (!(v instanceof String) || ((String) v).isEmpty() || ((String) v).contains("/"))) {
            throw new IllegalArgumentException("Invalid query. When querying with FieldPath.documentId() you must provide a valid document ID, but it was: " + v);
        }
        return Mapper.toStored(v);
    }

    public static Filter equalTo(String field, Object value) {
        return new Filter(FieldPath.of(field), "==", value);
    }

    public static Filter inArray(FieldPath field, List<? extends Object> values) {
        return new Filter(field, "in", values);
    }

    public static Filter and(Filter... filters) {
        return new Filter("and", filters);
    }

    public static Filter or(Filter... filters) {
        return new Filter("or", filters);
    }

    boolean isInequality() {
        return parts == null && !op.equals("==") && !op.equals("in");
    }

    /** Collects the fields of the inequality conditions, for the implicit ordering. */
    void inequalityFields(Set<String> out) {
        if (parts != null) {
            for (Filter f : parts) f.inequalityFields(out);
        } else if (isInequality()) {
            out.add(field.path);
        }
    }

    boolean matches(String id, Map<String, Object> data) {
        if (parts != null) {
            boolean and = op.equals("and");
            for (Filter f : parts) {
                if (f.matches(id, data) != and) return !and; // and: one miss fails; or: one match passes
            }
            return and;
        }
        Object v = Query.field(id, data, field);
        if (v == Query.MISSING) return false;
        switch (op) {
            case "in":
                for (Object candidate : (List<?>) value) {
                    if (Query.sameKind(v, candidate) && Query.compare(v, candidate) == 0) return true;
                }
                return false;
            case "!=":
                return v != null && (!Query.sameKind(v, value) || Query.compare(v, value) != 0);
            default:
                if (!Query.sameKind(v, value)) return false;
                int c = Query.compare(v, value);
                switch (op) {
                    case "==": return c == 0;
                    case "<": return c < 0;
                    case "<=": return c <= 0;
                    case ">": return c > 0;
                    default: return c >= 0;
                }
        }
    }
}
