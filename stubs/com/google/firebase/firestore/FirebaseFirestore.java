/*
 * Stand-in for Cloud Firestore (the SDK is not served here): an in-memory document store per process, collection ->
 * document id -> fields, read and written through the SDK's own classes (CollectionReference, DocumentReference,
 * Query). Setting: the system property "stubs.firestore.seed" names a JSON file loaded at first use, shaped
 * {"Collection": {"docId": {...fields...}}}; whole numbers load as Long, others as Double, and in its strings the
 * token ${LOCAL_SERVER} becomes the loopback server's base URL (localbackend.LocalServer, no trailing slash).
 * reset() empties the store, and the seed is loaded again at the next getInstance().
 */
package com.google.firebase.firestore;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    public static final String SEED_PROPERTY = "stubs.firestore.seed";
    private static final String SERVER_TOKEN = "${LOCAL_SERVER}";
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private static final Map<String, TreeMap<String, Map<String, Object>>> STORE = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static boolean seeded;

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        synchronized (STORE) {
            if (!seeded) {
                String seed = System.getProperty(SEED_PROPERTY);
                if (seed != null && !seed.isEmpty()) loadSeed(seed);
                seeded = true;
            }
        }
        return INSTANCE;
    }

    /** For tests: drops every document; the seed (if the property names one) is loaded again at next use. */
    public static void reset() {
        synchronized (STORE) {
            STORE.clear();
            seeded = false;
        }
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty() || collectionPath.contains("/")) {
            throw new IllegalArgumentException("Invalid collection path: " + collectionPath);
        }
        return new CollectionReference(collectionPath);
    }

    @SuppressWarnings("unchecked")
    private static void loadSeed(String file) {
        Map<String, Object> root;
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            root = (Map<String, Object>) fromJson(JsonParser.parseReader(reader));
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Firestore seed " + file + " could not be read", e);
        }
        for (Map.Entry<String, Object> collection : root.entrySet()) {
            for (Map.Entry<String, Object> doc : ((Map<String, Object>) collection.getValue()).entrySet()) {
                docs(collection.getKey()).put(doc.getKey(), (Map<String, Object>) doc.getValue());
            }
        }
    }

    private static Object fromJson(JsonElement e) {
        if (e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) map.put(entry.getKey(), fromJson(entry.getValue()));
            return map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) list.add(fromJson(item));
            return list;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            String n = p.getAsString();
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
        }
        String s = p.getAsString();
        return s.contains(SERVER_TOKEN) ? s.replace(SERVER_TOKEN, localbackend.LocalServer.get().url("")) : s;
    }

    // ---- the store, used by the references and queries (values are already in stored form) ----

    private static TreeMap<String, Map<String, Object>> docs(String collection) {
        return STORE.computeIfAbsent(collection, k -> new TreeMap<>());
    }

    static String autoId() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return id.toString();
    }

    @SuppressWarnings("unchecked")
    static DocumentSnapshot read(String collection, String id) {
        synchronized (STORE) {
            Map<String, Object> data = docs(collection).get(id);
            return new DocumentSnapshot(id, data == null ? null : (Map<String, Object>) Mapper.toStored(data));
        }
    }

    /** Every document of the collection, in document id order. */
    @SuppressWarnings("unchecked")
    static List<DocumentSnapshot> documents(String collection) {
        synchronized (STORE) {
            List<DocumentSnapshot> out = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : docs(collection).entrySet()) {
                out.add(new DocumentSnapshot(e.getKey(), (Map<String, Object>) Mapper.toStored(e.getValue())));
            }
            return out;
        }
    }

    static void write(String collection, String id, Map<String, Object> data) {
        synchronized (STORE) {
            docs(collection).put(id, data);
        }
    }

    /** Sets each dotted field path of {@code changes}; false when the document does not exist. */
    @SuppressWarnings("unchecked")
    static boolean update(String collection, String id, Map<String, Object> changes) {
        synchronized (STORE) {
            Map<String, Object> doc = docs(collection).get(id);
            if (doc == null) return false;
            for (Map.Entry<String, Object> change : changes.entrySet()) {
                String[] path = FieldPath.of(change.getKey()).path.split("\\.");
                Map<String, Object> target = doc;
                for (int i = 0; i < path.length - 1; i++) {
                    if (!(target.get(path[i]) instanceof Map)) target.put(path[i], new LinkedHashMap<String, Object>());
                    target = (Map<String, Object>) target.get(path[i]);
                }
                target.put(path[path.length - 1], change.getValue());
            }
            return true;
        }
    }

    static void delete(String collection, String id) {
        synchronized (STORE) {
            docs(collection).remove(id);
        }
    }
}
