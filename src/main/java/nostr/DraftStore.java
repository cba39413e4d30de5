/*
 * Keeps reply drafts in one process-wide map keyed by localId and mirrors each key's group into
 * settings storage as a JSON array. Every change (add, reset to draft, remove) runs synchronized
 * on the instance: it updates the map, rewrites the whole stored group for that draft's key, then
 * posts the key to the "refreshReviewPending" action. parseDraft does the reverse for one stored
 * JSON object, and every entry it builds is in the "draft" state. The state field is never written
 * to storage.
 */
package nostr;

import java.util.Collection;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.parse.AppSettings;
import app.event.ActionRegistry;
import init.Initializers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Lazy;

public final class DraftStore {
    public static final DraftStore INSTANCE = new DraftStore();
    /**
     * Maps localId to DraftEntry in insertion order; putting an existing localId replaces the
     * value but keeps its original position, so saved arrays keep first-added order.
     */
    public static final LinkedHashMap drafts = new LinkedHashMap();
    /**
     * The settings store is created on the first getValue call, not when the class loads.
     */
    public static final Lazy store = kotlin.LazyKt.lazy(new Initializers(21));

    /**
     * optString yields an empty string for a missing key, so a missing or blank localId makes the
     * whole object unusable and null is returned. Blank optional ids become null, matching the
     * keys saveDrafts leaves out, and a missing createdAtMs falls back to the current time.
     */
    public static final DraftEntry parseDraft(String key, JSONObject json) {
        String localId = json.optString("localId");
        localId.getClass();
        if (StringsKt.isBlank(localId)) {
            localId = null;
        }
        if (localId == null) {
            return null;
        }
        // Text is kept as read, even when it is empty or blank.
        String text = json.optString("text");
        text.getClass();
        String parentId = json.optString("parentId");
        parentId.getClass();
        if (StringsKt.isBlank(parentId)) {
            parentId = null;
        }
        String parentAuthor = json.optString("parentAuthor");
        parentAuthor.getClass();
        if (StringsKt.isBlank(parentAuthor)) {
            parentAuthor = null;
        }
        String rootId = json.optString("rootId");
        rootId.getClass();
        if (StringsKt.isBlank(rootId)) {
            rootId = null;
        }
        String rootAuthor = json.optString("rootAuthor");
        rootAuthor.getClass();
        return new DraftEntry(localId, key, text, parentId, parentAuthor, rootId, StringsKt.isBlank(rootAuthor) ? null : rootAuthor, "draft", json.optLong("createdAtMs", System.currentTimeMillis()));
    }

    /**
     * Writes only the entries whose key equals the argument, in map order. For example, with two
     * drafts under "k" and one under "k2", saveDrafts("k") stores a two-element array under "k"
     * and leaves "k2" untouched. Null optional ids are omitted rather than written as null. The
     * synchronized methods call it while holding the instance's lock.
     */
    public static final void saveDrafts(String key) {
        try {
            JSONArray array = new JSONArray();
            LinkedHashMap linkedHashMap = drafts;
            Collection<Object> values = linkedHashMap.values();
            values.getClass();
            for (Object entry : values) {
                if (Intrinsics.areEqual(((DraftEntry) entry).key, key)) {
                    DraftEntry draft = (DraftEntry) entry;
                    draft.getClass();
                    JSONObject json = new JSONObject();
                    json.put("localId", draft.localId);
                    json.put("text", draft.text);
                    String parentId = draft.parentId;
                    if (parentId != null) {
                        json.put("parentId", parentId);
                    }
                    String parentAuthor = draft.parentAuthor;
                    if (parentAuthor != null) {
                        json.put("parentAuthor", parentAuthor);
                    }
                    String rootId = draft.rootId;
                    if (rootId != null) {
                        json.put("rootId", rootId);
                    }
                    String rootAuthor = draft.rootAuthor;
                    if (rootAuthor != null) {
                        json.put("rootAuthor", rootAuthor);
                    }
                    json.put("createdAtMs", draft.createdAtMs);
                    array.put(json);
                }
            }
            // Once a key's last draft is gone, its stored entry is removed instead of being saved
            // as an empty array.
            if (array.length() == 0) {
                ((AppSettings) store.getValue()).remove(key);
                return;
            }
            AppSettings appSettings = (AppSettings) store.getValue();
            appSettings.getClass();
            String value = array.toString();
            value.getClass();
            // The array's string form replaces whatever was stored under this key before.
            appSettings.put(key, value, 2592000);
        } catch (Throwable th) {
            // Any failure, including checked JSON exceptions, reaches the caller unchanged; the
            // map change made before the call is not rolled back.
            throw sneakyThrow(th);
        }
    }

    /**
     * The map is updated before saving, so the new draft is part of the rewritten group; an
     * existing localId is overwritten.
     */
    public final synchronized void addDraft(DraftEntry draft) {
        drafts.put(draft.localId, draft);
        saveDrafts(draft.key);
        ActionRegistry.get("refreshReviewPending").post(draft.key);
    }

    public final synchronized void resetToDraft(String localId) {
        LinkedHashMap linkedHashMap = drafts;
        DraftEntry draft = (DraftEntry) linkedHashMap.get(localId);
        // An unknown localId is a no-op: nothing is saved and nothing is posted.
        if (draft == null) {
            return;
        }
        // Replaces the entry with a "draft" copy at the same map position; its createdAtMs stays
        // the same.
        linkedHashMap.put(localId, DraftEntry.withState(draft, "draft"));
        saveDrafts(draft.key);
        ActionRegistry.get("refreshReviewPending").post(draft.key);
    }

    /** A failed send goes back to an unsent draft (resetToDraft, as the publish callbacks call it). */
    public final void markFailed(String localId) {
        resetToDraft(localId);
    }

    /**
     * If the removed draft was the last one under its key, saveDrafts deletes that key from
     * storage.
     */
    public final synchronized void removeDraft(String localId) {
        DraftEntry draft = (DraftEntry) drafts.remove(localId);
        if (draft == null) {
            return;
        }
        saveDrafts(draft.key);
        ActionRegistry.get("refreshReviewPending").post(draft.key);
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T checks nothing, so the original throwable propagates as
        // is. The RuntimeException return type only lets callers write "throw sneakyThrow(th)".
        throw (T) thrown;
    }
}
