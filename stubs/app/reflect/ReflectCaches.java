// Stand-in for kotlin-reflect's KClass cache (KClassCacheKt's K_CLASS_CACHE) under the renamed name app.reflect.ReflectCaches: reflection objects kept per class.
package app.reflect;

import java.util.concurrent.ConcurrentHashMap;

public final class ReflectCaches {
    public static final ConcurrentHashMap<Object, Object> cache = new ConcurrentHashMap<>();

    private ReflectCaches() {
    }
}
