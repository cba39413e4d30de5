// Stand-in for Compose runtime's composition-local map of a node chain under its renamed name e3.d0_2: a the root reader;
// a(key, count, scope) records a read; b(scope) the reads kept for a scope; c(scope, key) the count kept.
package e3;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class d0_2 {
    public final a_2 a;
    private final Map<a_2.Scope, Map<Object, Integer>> reads = new HashMap<>();

    public d0_2(a_2 root) {
        this.a = root;
    }

    public void a(c3.f_2 key, int count, a_2.Scope scope) {
        b(scope).put(key, count);
    }

    public Map<Object, Integer> b(a_2.Scope scope) {
        return reads.computeIfAbsent(scope, s -> new LinkedHashMap<>());
    }

    public int c(a_2.Scope scope, c3.f_2 key) {
        Integer count = b(scope).get(key);
        return count != null ? count : 0;
    }
}
