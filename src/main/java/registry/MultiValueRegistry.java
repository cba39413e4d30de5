/*
 * A Registry that holds lists of values per key. lookup reads from the values map, built once in
 * the constructor, and hands out the first entry of a key's list. register appends factories to a
 * separate, lazily created index map and returns a ResourceHolder for each. matches defers
 * entirely to the ApplicationStep.
 */
package registry;

import e3.ApplicationStep;

import app.core.ResourceHolder;

import i6.n_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import z0.b0_2;
import z0.h0_2;

public final class MultiValueRegistry implements Registry {
    public b0_2 index;
    public final ApplicationStep delegate;
    public final b0_2 values;

    public MultiValueRegistry(LinkedHashMap linkedHashMap, ApplicationStep applicationStep) {
        this.delegate = applicationStep;
        b0_2 map = null;
        // A null or empty source map leaves values null, and every lookup then returns null.
        if (linkedHashMap != null && !linkedHashMap.isEmpty()) {
            map = new b0_2(linkedHashMap.size());
            Iterator<Map.Entry<Object, Object>> it = linkedHashMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Object, Object> next = it.next();
                map.m(next.getKey(), next.getValue());
            }
        }
        this.values = map;
    }

    @Override
    public final boolean matches(Object value) {
        return (Boolean) this.delegate.invoke(value);
    }

    @Override
    public final Object lookup(String key) {
        List list;
        b0_2 map = this.values;
        if (map != null) {
            list = (List) map.k(key);
        } else {
            list = null;
        }
        if (list != null && !list.isEmpty()) {
            // Keep the remaining entries registered under the same key
            if (list.size() > 1 && map != null) {
                List subList = list.subList(1, list.size());
                int slot = map.f(key);
                // A negative slot is turned into its bitwise complement, so -3 becomes 2.
                if (slot < 0) {
                    slot = slot ^ -1;
                }
                Object[] valueArray = map.c;
                Object previous = valueArray[slot];
                map.b[slot] = key;
                valueArray[slot] = subList;
                List previousList = (List) previous;
            }
            return list.get(0);
        }
        return null;
    }

    @Override
    public final CacheEntry register(String key, kotlin.jvm.functions.Function0 factory) {
        int position = 0;
        // Scans for the first character that fg.a_2.u rejects. An empty key, or one where every
        // character passes, reaches the error branch and yields null.
        while (true) {
            int length = key.length();
            if (position < length) {
                if (!fg.a_2.u(key.charAt(position))) {
                    b0_2 map = this.index;
                    // The index map is created on the first successful register, and each key's
                    // list on its first factory.
                    if (map == null) {
                        long[] emptyGroup = h0_2.a;
                        b0_2 created = new b0_2();
                        this.index = created;
                        map = created;
                    }
                    List list = (List) map.g(key);
                    if (list == null) {
                        list = new ArrayList();
                        map.m(key, list);
                    }
                    list.add(factory);
                    return new ResourceHolder(map, key, factory);
                }
                position++;
            } else {
                n_2.v("Registered key is empty or blank");
                return null;
            }
        }
    }
}
