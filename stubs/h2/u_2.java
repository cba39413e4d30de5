// Stand-in for Compose runtime's snapshot-state observer entry (a scoped-state node) under its renamed name h2.u_2: a the
// callback for changed scopes, g the changed ones; b its key, d the key's hash, c its bucket (made on first use and
// registered in f), b(value, hash, key, bucket) records a value.
package h2;

import java.util.HashMap;

public class u_2 {
    public kotlin.jvm.functions.Function1 a;
    public final z0.c0_2 g = new z0.c0_2();
    public Object b;
    public int d;
    public z0.z_2 c;
    public final Buckets f = new Buckets();

    public void b(Object value, int hash, Object key, z0.z_2 bucket) {
        bucket.add(value);
    }

    public static class Buckets extends HashMap<Object, Object> {
        public void m(Object key, Object bucket) {
            put(key, bucket);
        }
    }
}
