// Stand-in for kotlinx.serialization's ParametrizedCacheEntry under its renamed name yt.y0_2: per class, the serializer results by wrapped type-argument list.
package yt;

import java.util.concurrent.ConcurrentHashMap;

public final class y0_2 {
    public final ConcurrentHashMap a = new ConcurrentHashMap();
}
