package em;

import java.util.ArrayList;
import java.util.List;

import nostr.NoteCache;

/**
 * The Nostr review lists kept by key (nostr.NoteCache, in memory and on disk): update(key, notes) keeps a list, and
 * update(null, null) forgets every list that memory holds, here and on disk (the Nostr review switch turned off).
 */
public final class ReviewStore {
    private ReviewStore() {
    }

    public static void update(String key, ArrayList notes) {
        if (key != null) {
            NoteCache.saveNotes(notes != null ? notes : new ArrayList(), key);
            return;
        }
        List<Object> keys;
        synchronized (NoteCache.memoryCache) {
            keys = new ArrayList<Object>(NoteCache.memoryCache.keySet());
        }
        // An empty list removes its key from both layers.
        for (Object kept : keys) NoteCache.saveNotes(new ArrayList(), (String) kept);
    }
}
