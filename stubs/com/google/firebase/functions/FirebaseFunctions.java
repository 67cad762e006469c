/*
 * Stand-in for Cloud Functions for Firebase (the SDK and the backend are not served here): the app's callable
 * functions, answered in process from the documents of the Firestore stand-in, in the plain maps and lists a callable
 * returns. The rules are the plainest reading of what the callers send:
 * - a pack is listed when it is approved or public, not blacklisted and not hidden, of the caller's countryId (or
 *   "GLOBAL"), and, while isAppInReview, without shouldHide; a sticker when its pack is approved or public
 *   (isInApprovedPack / isInPublicPack) and it is not blacklisted; a creator when not banned;
 * - getHome: the next topPacksLimit packs by downloadsCounter and the next latestPacksLimit packs by createdAt, each
 *   after its cursor pack id (lastTopPackId / lastLatestPackId), merged without repeats; the ids of the last pack of
 *   each page come back as the next cursors (the old cursor when a page is empty);
 * - searchPacks / searchCreators / searchStickers: case-insensitive substring of searchTerm in the pack name or a tag
 *   name / the creator username or name / a sticker tag name; most downloaded first; 1-based pageNumber of pageSize;
 *   each hit as {data: document};
 * - setNotificationsAsRead: read = true on the creator's own notifications.
 * Documents lacking an "id" field get their document id in it.
 */
package com.google.firebase.functions;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public class FirebaseFunctions {
    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    private FirebaseFunctions() {
    }

    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }

    static Object run(String name, Map<?, ?> in) {
        switch (name) {
            case "getHome":
                return home(in);
            case "searchPacks":
                return search(in, "Pack", "downloadsCounter", pack -> visiblePack(pack, in)
                        && (contains(pack.get("name"), in) || tagMatches(pack, in)));
            case "searchCreators":
                return search(in, "Creator", "receveidPacksDownloads", creator -> !isTrue(creator, "isBanned")
                        && (contains(creator.get("username"), in) || contains(creator.get("name"), in)));
            case "searchStickers":
                return search(in, "Sticker", "downloadsCounter", sticker -> !isTrue(sticker, "blacklist")
                        && (isTrue(sticker, "isInApprovedPack") || isTrue(sticker, "isInPublicPack")) && tagMatches(sticker, in));
            case "setNotificationsAsRead":
                for (DocumentSnapshot n : FirebaseFirestore.getInstance().collection("Notification").get().getResult().getDocuments()) {
                    if (n.get("toUserId") != null && n.get("toUserId").equals(in.get("creatorId")) && !Boolean.TRUE.equals(n.get("read"))) {
                        FirebaseFirestore.getInstance().collection("Notification").document(n.getId())
                                .update(Collections.singletonMap("read", (Object) true));
                    }
                }
                return null;
            default:
                throw new IllegalArgumentException("NOT_FOUND: no callable function named " + name);
        }
    }

    private static Map<String, Object> home(Map<?, ?> in) {
        List<Map<String, Object>> packs = documents("Pack");
        List<Map<String, Object>> top = page(sorted(packs, "downloadsCounter"), in, in.get("lastTopPackId"), number(in.get("topPacksLimit"), 10));
        List<Map<String, Object>> latest = page(sorted(packs, "createdAt"), in, in.get("lastLatestPackId"), number(in.get("latestPacksLimit"), 3));
        List<Object> merged = new ArrayList<>(top);
        for (Map<String, Object> pack : latest) {
            if (top.stream().noneMatch(t -> t.get("id").equals(pack.get("id")))) merged.add(pack);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("lastTopPackId", top.isEmpty() ? in.get("lastTopPackId") : top.get(top.size() - 1).get("id"));
        out.put("lastLatestPackId", latest.isEmpty() ? in.get("lastLatestPackId") : latest.get(latest.size() - 1).get("id"));
        out.put("mergedPacks", merged);
        return out;
    }

    /** The next {@code limit} visible packs of {@code ordered} after the cursor pack (from the start when it is gone). */
    private static List<Map<String, Object>> page(List<Map<String, Object>> ordered, Map<?, ?> in, Object afterId, int limit) {
        int start = 0;
        for (int i = 0; afterId != null && i < ordered.size(); i++) {
            if (afterId.equals(ordered.get(i).get("id"))) start = i + 1;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> pack : ordered.subList(start, ordered.size())) {
            if (out.size() < limit && visiblePack(pack, in)) out.add(pack);
        }
        return out;
    }

    private static List<Object> search(Map<?, ?> in, String collection, String rankField, Predicate<Map<String, Object>> match) {
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> doc : documents(collection)) {
            if (match.test(doc)) hits.add(doc);
        }
        int size = number(in.get("pageSize"), 10);
        int from = (Math.max(number(in.get("pageNumber"), 1), 1) - 1) * size;
        List<Map<String, Object>> ordered = sorted(hits, rankField);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> doc : ordered.subList(Math.min(from, ordered.size()), Math.min(from + size, ordered.size()))) {
            out.add(new HashMap<>(Collections.singletonMap("data", doc)));
        }
        return out;
    }

    private static boolean visiblePack(Map<String, Object> pack, Map<?, ?> in) {
        Object country = in.get("countryId");
        return (isTrue(pack, "isApproved") || isTrue(pack, "isPublic")) && !isTrue(pack, "blacklist") && !isTrue(pack, "isHidden")
                && !(Boolean.TRUE.equals(in.get("isAppInReview")) && isTrue(pack, "shouldHide"))
                && (country == null || country.equals(pack.get("countryId")) || "GLOBAL".equals(pack.get("countryId")));
    }

    private static boolean tagMatches(Map<String, Object> doc, Map<?, ?> in) {
        if (doc.get("tags") instanceof List) {
            for (Object tag : (List<?>) doc.get("tags")) {
                if (tag instanceof Map && contains(((Map<?, ?>) tag).get("name"), in)) return true;
            }
        }
        return false;
    }

    private static boolean contains(Object text, Map<?, ?> in) {
        String term = String.valueOf(in.get("searchTerm") == null ? "" : in.get("searchTerm")).trim().toLowerCase(Locale.ROOT);
        return text instanceof String && ((String) text).toLowerCase(Locale.ROOT).contains(term);
    }

    private static boolean isTrue(Map<String, Object> doc, String field) {
        return Boolean.TRUE.equals(doc.get(field));
    }

    private static int number(Object value, int fallback) {
        return value instanceof Number ? ((Number) value).intValue() : fallback;
    }

    /** Highest {@code field} first (missing counts as 0), then by id. */
    private static List<Map<String, Object>> sorted(List<Map<String, Object>> docs, String field) {
        List<Map<String, Object>> out = new ArrayList<>(docs);
        out.sort(Comparator.<Map<String, Object>>comparingDouble(d -> d.get(field) instanceof Number ? -((Number) d.get(field)).doubleValue() : 0)
                .thenComparing(d -> String.valueOf(d.get("id"))));
        return out;
    }

    private static List<Map<String, Object>> documents(String collection) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (DocumentSnapshot doc : FirebaseFirestore.getInstance().collection(collection).get().getResult().getDocuments()) {
            Map<String, Object> data = doc.getData();
            data.putIfAbsent("id", doc.getId());
            out.add(data);
        }
        return out;
    }
}
