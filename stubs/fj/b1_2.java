// Stand-in for kotlin-reflect's PackagePartScopeCache under its renamed name fj.b1_2 (other fj members are other libraries): the resolver (b), the class finder (c) and the scopes cached per class id (d).
package fj;

import java.util.concurrent.ConcurrentHashMap;

public final class b1_2 {
    public final lr.e_2 b;
    public final uq.b_2 c;
    public final ConcurrentHashMap<sr.b_2, cs.p_2> d = new ConcurrentHashMap<>();

    public b1_2(lr.e_2 resolver, uq.b_2 kotlinClassFinder) {
        this.b = resolver;
        this.c = kotlinClassFinder;
    }
}
