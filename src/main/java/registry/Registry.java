/*
 * Contract for value matching, keyed lookup and factory registration returning CacheEntry.
 */
package registry;

public interface Registry {
    boolean matches(Object value);

    Object lookup(String key);

    CacheEntry register(String key, kotlin.jvm.functions.Function0 factory);
}
