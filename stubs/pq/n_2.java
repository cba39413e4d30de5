// Stand-in for kotlin-reflect's KClassCacheKt.createKClass under the renamed name pq.n_2: f makes a new reflection object for a class, without caching it.
package pq;

import app.reflect.ClassRef;

public final class n_2 {
    private n_2() {
    }

    public static ClassRef f(Object jClass) {
        return new ClassRef(jClass);
    }
}
