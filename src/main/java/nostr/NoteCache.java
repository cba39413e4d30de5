/*
 * Caches lists of ReviewDetailItem notes in two layers. The first is an in-memory LruMap holding
 * at most 8 keys in access order. The second is a lazily obtained AppSettings store that keeps
 * each list as a JSON array string. saveNotes strips pending items and then writes both layers.
 * loadNotes reads memory first, then falls back to the store and refills memory. parseNote and
 * toJson convert items to and from JSON with short field names, recursing into replies. convertRaw
 * turns Comment objects into items and fills the name and picture from ProfileRepository.
 */
package nostr;

import app.delegate.ClampUtils;
import app.parse.AppSettings;
import collections.EmptyLists;
import collections.ListUtils;
import kotlin.Result.Failure;
import kotlin.Lazy;
import factories.LazyFactory;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgressionIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class NoteCache {
    /**
     * Kotlin lazy value produced by the factory on the first getValue. Each use casts it to
     * AppSettings.
     */
    public static final Lazy store;
    /**
     * Every read and write of this map synchronizes on the map itself. With access order on, even
     * get reorders entries, so unsynchronized reads would also mutate it.
     */
    public static final LruMap memoryCache;

    static {
        LazyFactory factory = new LazyFactory(23);
        store = kotlin.LazyKt.lazy(factory);
        // Access order on, initial capacity 8, kind 0: List values, evicting beyond 8 keys.
        memoryCache = new LruMap(true, 8, 0.75f, 0);
    }

    /**
     * Absent arrays become empty. Any string field that is absent or empty becomes null.
     * createdAt, like and replyCount are null only when the key is missing, and liked defaults to
     * false. For example, {"id":"","like":3} yields id null, likeCount 3, empty badges and empty
     * replies.
     */
    public static ReviewDetailItem parseNote(JSONObject json) {
        JSONArray jSONArrayOptJSONArray = json.optJSONArray("badges");
        if (jSONArrayOptJSONArray == null) {
            jSONArrayOptJSONArray = new JSONArray();
        }
        JSONArray jSONArrayOptJSONArray2 = json.optJSONArray("replies");
        if (jSONArrayOptJSONArray2 == null) {
            jSONArrayOptJSONArray2 = new JSONArray();
        }
        String strOptString2 = json.optString("id");
        // optString returns an empty string rather than null when the key is absent, so the length
        // test turns both cases into null.
        strOptString2.getClass();
        String string = strOptString2.length() > 0 ? strOptString2 : null;
        String strOptString3 = json.optString("avatar");
        strOptString3.getClass();
        String string2 = strOptString3.length() > 0 ? strOptString3 : null;
        String strOptString4 = json.optString("name");
        strOptString4.getClass();
        String string3 = strOptString4.length() > 0 ? strOptString4 : null;
        String strOptString5 = json.optString("author");
        strOptString5.getClass();
        String string4 = strOptString5.length() > 0 ? strOptString5 : null;
        String strOptString6 = json.optString("excerpt");
        strOptString6.getClass();
        String string5 = strOptString6.length() > 0 ? strOptString6 : null;
        String strOptString7 = json.optString("excerptAuthor");
        strOptString7.getClass();
        String string6 = strOptString7.length() > 0 ? strOptString7 : null;
        IntRange badgeRange = ClampUtils.rangeUntil(0, jSONArrayOptJSONArray.length());
        ArrayList arrayList = new ArrayList(ListUtils.sizeOrDefault(badgeRange, 10));
        Iterator it = badgeRange.iterator();
        while (((IntProgressionIterator) it).hasNext()) {
            // Each badge is read by index as a string. optString yields an empty string for a
            // missing entry, and those entries are kept.
            arrayList.add(jSONArrayOptJSONArray.optString(((IntProgressionIterator) it).nextInt()));
        }
        String strOptString8 = json.optString("content");
        strOptString8.getClass();
        String string7 = strOptString8.length() > 0 ? strOptString8 : null;
        String strOptString9 = json.optString("image");
        strOptString9.getClass();
        String string8 = strOptString9.length() > 0 ? strOptString9 : null;
        String strOptString10 = json.optString("audio");
        strOptString10.getClass();
        String string9 = strOptString10.length() > 0 ? strOptString10 : null;
        String strOptString11 = json.optString("time");
        strOptString11.getClass();
        String string10 = strOptString11.length() > 0 ? strOptString11 : null;
        // The has() check keeps a missing createdAt null instead of optLong's default of 0.
        Long lValueOf = json.has("createdAt") ? Long.valueOf(json.optLong("createdAt")) : null;
        Integer numValueOf = json.has("like") ? Integer.valueOf(json.optInt("like")) : null;
        boolean zOptBoolean = json.optBoolean("liked");
        String strOptString12 = json.optString("myReaction");
        strOptString12.getClass();
        String string11 = strOptString12.length() > 0 ? strOptString12 : null;
        Integer numValueOf2 = json.has("replyCount") ? Integer.valueOf(json.optInt("replyCount")) : null;
        String strOptString13 = json.optString("replyToId");
        strOptString13.getClass();
        String string12 = strOptString13.length() > 0 ? strOptString13 : null;
        String strOptString14 = json.optString("pending");
        strOptString14.getClass();
        String string13 = strOptString14.length() > 0 ? strOptString14 : null;
        IntRange replyRange = ClampUtils.rangeUntil(0, jSONArrayOptJSONArray2.length());
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = replyRange.iterator();
        while (((IntProgressionIterator) it2).hasNext()) {
            // optJSONObject gives null for entries that are not objects, and those replies are
            // dropped. Each reply is parsed recursively with its own replies.
            JSONObject jSONObjectOptJSONObject = jSONArrayOptJSONArray2.optJSONObject(((IntProgressionIterator) it2).nextInt());
            ReviewDetailItem reviewDetailItemParseNote = jSONObjectOptJSONObject != null ? parseNote(jSONObjectOptJSONObject) : null;
            if (reviewDetailItemParseNote != null) {
                arrayList2.add(reviewDetailItemParseNote);
            }
        }
        // The argument order must match the ReviewDetailItem constructor. createdAt is passed
        // last, after replyToId and the pending state.
        return new ReviewDetailItem(string, string2, string3, string4, string5, string6, arrayList, string7, string8, string9, string10, numValueOf, zOptBoolean, string11, numValueOf2, arrayList2, string12, string13, lValueOf);
    }

    /**
     * Reverse of parseNote. Null fields are omitted, liked is written only when true, and badges
     * and replies are always written, possibly as empty arrays. A field holding an empty string is
     * written as such, but parseNote reads it back as null, so a round trip turns empty strings
     * into null.
     */
    public static JSONObject toJson(ReviewDetailItem item) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        String str = item.id;
        if (str != null) {
            jSONObject.put("id", str);
        }
        String str2 = item.avatar;
        if (str2 != null) {
            jSONObject.put("avatar", str2);
        }
        String str3 = item.name;
        if (str3 != null) {
            jSONObject.put("name", str3);
        }
        String str4 = item.nostrAuthorPubkey;
        if (str4 != null) {
            jSONObject.put("author", str4);
        }
        String str5 = item.nostrRootExcerptId;
        if (str5 != null) {
            jSONObject.put("excerpt", str5);
        }
        String str6 = item.nostrRootExcerptPubkey;
        if (str6 != null) {
            jSONObject.put("excerptAuthor", str6);
        }
        jSONObject.put("badges", new JSONArray(item.badges));
        String str7 = item.content;
        if (str7 != null) {
            jSONObject.put("content", str7);
        }
        String str8 = item.imageUrl;
        if (str8 != null) {
            jSONObject.put("image", str8);
        }
        String str9 = item.audioUrl;
        if (str9 != null) {
            jSONObject.put("audio", str9);
        }
        String str10 = item.time;
        if (str10 != null) {
            jSONObject.put("time", str10);
        }
        Number l = item.createdAt;
        if (l != null) {
            // Any Number is accepted and narrowed: createdAt with longValue, like and replyCount
            // with intValue.
            jSONObject.put("createdAt", l.longValue());
        }
        Number number = item.likeCount;
        if (number != null) {
            jSONObject.put("like", number.intValue());
        }
        if (item.likedByMe) {
            jSONObject.put("liked", true);
        }
        String str11 = item.myReactionId;
        if (str11 != null) {
            jSONObject.put("myReaction", str11);
        }
        Number number2 = item.replyCount;
        if (number2 != null) {
            jSONObject.put("replyCount", number2.intValue());
        }
        String str12 = item.replyToId;
        if (str12 != null) {
            jSONObject.put("replyToId", str12);
        }
        String str13 = item.pendingState;
        if (str13 != null) {
            jSONObject.put("pending", str13);
        }
        JSONArray jSONArray = new JSONArray();
        Iterator it = item.replies.iterator();
        while (it.hasNext()) {
            jSONArray.put(toJson((ReviewDetailItem) it.next()));
        }
        jSONObject.put("replies", jSONArray);
        return jSONObject;
    }

    /**
     * Returns a list only when it is non-empty after pending items are removed. A memory hit that
     * filters to empty falls through to the store. A store entry that is missing, unparseable or
     * empty after filtering gives null. A store hit is put back into memory under the same key.
     */
    public static ArrayList loadNotes(String key) {
        ArrayList listWithoutPending;
        Object obj;
        LruMap lruMap = memoryCache;
        synchronized (lruMap) {
            // The lock covers only the memory lookup. The store is read outside it.
            List list = (List) lruMap.get(key);
            if (list != null && !(listWithoutPending = withoutPending(list)).isEmpty()) {
                return listWithoutPending;
            }
        }
        // Only the parsing below sits inside the try. An exception from read itself reaches the
        // caller.
        String strA = ((AppSettings) store.getValue()).read(key);
        if (strA != null) {
            try {
                JSONArray jSONArray = new JSONArray(strA);
                IntRange range = ClampUtils.rangeUntil(0, jSONArray.length());
                ArrayList arrayList = new ArrayList();
                obj = arrayList;
                Iterator it = range.iterator();
                while (((IntProgressionIterator) it).hasNext()) {
                    JSONObject jSONObjectOptJSONObject = jSONArray.optJSONObject(((IntProgressionIterator) it).nextInt());
                    ReviewDetailItem reviewDetailItemParseNote = jSONObjectOptJSONObject != null ? parseNote(jSONObjectOptJSONObject) : null;
                    if (reviewDetailItemParseNote != null) {
                        arrayList.add(reviewDetailItemParseNote);
                    }
                }
            } catch (Throwable th) {
                // A parse error is wrapped instead of rethrown, so the Failure check below turns
                // it into a null result.
                obj = new Failure(th);
            }
            if (!(obj instanceof Failure)) {
                List<ReviewDetailItem> list2 = (List) obj;
                if (list2 != null) {
                    ArrayList arrayListWithoutPending = withoutPending(list2);
                    if (!arrayListWithoutPending.isEmpty()) {
                        synchronized (lruMap) {
                            // Memory receives the filtered list, so later memory hits match what
                            // was returned.
                            lruMap.put(key, arrayListWithoutPending);
                        }
                        return arrayListWithoutPending;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Example: buildKey(2, 0, "relayA") gives "relayA|2|0". A null relay throws
     * NullPointerException.
     */
    public static String buildKey(int hashtagIndex, int accountIndex, String relay) {
        relay.getClass();
        return new StringBuilder(relay).append("|").append(hashtagIndex).append("|").append(accountIndex).toString();
    }

    /**
     * An empty list after filtering removes the key from both layers, so no stale list is served
     * later. Otherwise memory is updated before the store write, so memory holds the new list even
     * if serializing or writing fails. Errors from the store are swallowed, but a null argument
     * still throws.
     */
    public static void saveNotes(ArrayList resultList, String cacheKey) {
        cacheKey.getClass();
        resultList.getClass();
        ArrayList arrayListWithoutPending = withoutPending(resultList);
        if (arrayListWithoutPending.isEmpty()) {
            synchronized (memoryCache) {
                memoryCache.remove(cacheKey);
            }
            try {
                ((AppSettings) store.getValue()).delete(cacheKey);
            } catch (Throwable ignored) {
                // Failures of the persistent cache are ignored
            }
        } else {
            synchronized (memoryCache) {
                memoryCache.put(cacheKey, arrayListWithoutPending);
            }
            try {
                AppSettings settings = (AppSettings) store.getValue();
                JSONArray jSONArray = new JSONArray();
                for (ReviewDetailItem item : (ArrayList<ReviewDetailItem>) arrayListWithoutPending) {
                    jSONArray.put(toJson(item));
                }
                // The serialized array is written under the same key, with 86400 passed as the
                // third argument.
                settings.write(cacheKey, jSONArray.toString(), 86400);
            } catch (Throwable ignored) {
                // Failures of the persistent cache are ignored
            }
        }
    }

    /**
     * The profile's display name wins. comment.name is used when there is no profile or its
     * display name is null, and the picture comes only from the profile. Badges are empty, image,
     * audio and pending are null, and replyCount is the raw reply count. Replies are converted
     * recursively through convertAllRaw.
     */
    public static ReviewDetailItem convertRaw(Comment comment) {
        ProfileRepository profileRepository = ProfileRepository.instance;
        String str = comment.authorPubkey;
        ArrayList arrayList = comment.replies;
        Profile profile = ProfileRepository.getProfile(str);
        String displayName;
        if (profile == null || (displayName = profile.getDisplayName()) == null) {
            displayName = comment.name;
        }
        return new ReviewDetailItem(comment.commentId, profile != null ? profile.picture : null, displayName, comment.authorPubkey, comment.rootExcerptId, comment.rootExcerptPubkey, EmptyLists.INSTANCE, comment.content, null, null, comment.time, Integer.valueOf(comment.likeCount), comment.likedByMe, comment.myReactionId, Integer.valueOf(arrayList.size()), convertAllRaw(arrayList), comment.replyToId, null, Long.valueOf(comment.createdAt), 131072);
    }

    public static ArrayList convertAllRaw(List comments) {
        // Maps one item per comment in list order, so the output size equals the input size.
        ArrayList arrayList = new ArrayList(ListUtils.sizeOrDefault(comments, 10));
        Iterator it = comments.iterator();
        while (it.hasNext()) {
            arrayList.add(convertRaw((Comment) it.next()));
        }
        return arrayList;
    }

    // Drops pending items and removes pending replies recursively
    public static ArrayList withoutPending(List items) {
        // Builds a new list rather than filtering in place. Items without replies are added as
        // they are. For example, [A with replies [B pending], C pending] gives [the copy of A
        // whose replies are empty].
        ArrayList arrayList = new ArrayList();
        for (ReviewDetailItem item : (List<ReviewDetailItem>) items) {
            if (item.pendingState != null) {
                item = null;
            } else if (!item.replies.isEmpty()) {
                // An item with replies is replaced by ReviewDetailItem.copy given the recursively
                // filtered replies.
                item = ReviewDetailItem.copy(item, null, null, null, null, null, null, false, null, null, withoutPending(item.replies), null, null, 491519);
            }
            if (item != null) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }
}
