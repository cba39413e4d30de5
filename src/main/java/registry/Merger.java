/*
 * A single callback that combines a CacheState with a given value.
 */
package registry;

public interface Merger {
    Object merge(CacheState cacheState, Object value);
}
