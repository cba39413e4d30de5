/*
 * A LinkedHashMap keyed by String that evicts its eldest entry once its size passes a cap chosen
 * by kind. The cap is 8 for kind 0 and 5 for every other kind. Kinds 0 and 2 hold List values, and
 * kind 1 and any other kind hold ReviewSummaryResult values. Lookups and removals given a key or
 * value of the wrong type answer false, null or the default without touching the map. Built with
 * access order on, as NoteCache does, eviction drops the least recently used entry.
 */
package nostr;

import app.reader.ReviewSummaryResult;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// String-keyed map whose value type and size limit depend on kind
public final class LruMap extends LinkedHashMap {
    /**
     * Fixed at construction. Any value other than 0, 1 or 2 behaves exactly like kind 1.
     */
    public final int kind;

    /**
     * z becomes LinkedHashMap's accessOrder flag. When it is true, each get moves its entry to the
     * end, so removeEldestEntry drops the least recently read entry. i is the initial capacity, f
     * the load factor and i2 the kind.
     */
    public LruMap(boolean z, int i, float f, int i2) {
        super(i, f, z);
        this.kind = i2;
    }

    @Override
    public final boolean containsKey(Object obj) {
        // Every kind applies the same test, so a null or non-String key reports absent.
        switch (this.kind) {
            case 0:
                if (obj instanceof String) {
                    return super.containsKey((String) obj);
                }
                return false;
            case 1:
                if (obj instanceof String) {
                    return super.containsKey((String) obj);
                }
                return false;
            case 2:
                if (obj instanceof String) {
                    return super.containsKey((String) obj);
                }
                return false;
            default:
                if (obj instanceof String) {
                    return super.containsKey((String) obj);
                }
                return false;
        }
    }

    @Override
    public final boolean containsValue(Object obj) {
        // The value type checked depends on kind. For example, a kind 0 map asked about a
        // ReviewSummaryResult returns false without scanning its entries.
        switch (this.kind) {
            case 0:
                if (obj instanceof List) {
                    return super.containsValue((List) obj);
                }
                return false;
            case 1:
                if (obj instanceof ReviewSummaryResult) {
                    return super.containsValue((ReviewSummaryResult) obj);
                }
                return false;
            case 2:
                if (obj instanceof List) {
                    return super.containsValue((List) obj);
                }
                return false;
            default:
                if (obj instanceof ReviewSummaryResult) {
                    return super.containsValue((ReviewSummaryResult) obj);
                }
                return false;
        }
    }

    @Override
    public final Object get(Object obj) {
        // A non-String key gives null, just as a missing key does. The cast checks the stored
        // value against the kind's type on the way out.
        switch (this.kind) {
            case 0:
                if (obj instanceof String) {
                    return (List) super.get((String) obj);
                }
                return null;
            case 1:
                if (obj instanceof String) {
                    return (ReviewSummaryResult) super.get((String) obj);
                }
                return null;
            case 2:
                if (obj instanceof String) {
                    return (List) super.get((String) obj);
                }
                return null;
            default:
                if (obj instanceof String) {
                    return (ReviewSummaryResult) super.get((String) obj);
                }
                return null;
        }
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        // A non-String key returns obj2 untouched. With a String key, obj2 is first cast to the
        // kind's value type, so a non-null default of another type throws ClassCastException.
        switch (this.kind) {
            case 0:
                if (obj instanceof String) {
                    return (List) super.getOrDefault((String) obj, (List) obj2);
                }
                return obj2;
            case 1:
                if (obj instanceof String) {
                    return (ReviewSummaryResult) super.getOrDefault((String) obj, (ReviewSummaryResult) obj2);
                }
                return obj2;
            case 2:
                if (obj instanceof String) {
                    return (List) super.getOrDefault((String) obj, (List) obj2);
                }
                return obj2;
            default:
                if (obj instanceof String) {
                    return (ReviewSummaryResult) super.getOrDefault((String) obj, (ReviewSummaryResult) obj2);
                }
                return obj2;
        }
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        // Both key and value must have the kind's types. Otherwise the map is left unchanged and
        // false is returned.
        switch (this.kind) {
            case 0:
                if (obj instanceof String) {
                    return (obj2 instanceof List) && super.remove((String) obj, (List) obj2);
                }
                return false;
            case 1:
                if (obj instanceof String) {
                    return (obj2 instanceof ReviewSummaryResult) && super.remove((String) obj, (ReviewSummaryResult) obj2);
                }
                return false;
            case 2:
                if (obj instanceof String) {
                    return (obj2 instanceof List) && super.remove((String) obj, (List) obj2);
                }
                return false;
            default:
                if (obj instanceof String) {
                    return (obj2 instanceof ReviewSummaryResult) && super.remove((String) obj, (ReviewSummaryResult) obj2);
                }
                return false;
        }
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        int i;
        // Throws NullPointerException if the entry is null.
        eldest.getClass();
        switch (this.kind) {
            case 0:
                i = 8;
                break;
            case 1:
                i = 5;
                break;
            case 2:
                i = 5;
                break;
            default:
                i = 5;
                break;
        }
        return super.size() > i;
    }

    @Override
    public final Object remove(Object obj) {
        // A non-String key returns null and leaves the map unchanged.
        switch (this.kind) {
            case 0:
                if (obj instanceof String) {
                    return (List) super.remove((String) obj);
                }
                return null;
            case 1:
                if (obj instanceof String) {
                    return (ReviewSummaryResult) super.remove((String) obj);
                }
                return null;
            case 2:
                if (obj instanceof String) {
                    return (List) super.remove((String) obj);
                }
                return null;
            default:
                if (obj instanceof String) {
                    return (ReviewSummaryResult) super.remove((String) obj);
                }
                return null;
        }
    }
}
