// Stand-in for kotlin-reflect's RuntimeModuleData under its renamed name uq.f_2: b is its package-part scope cache.
package uq;

public final class f_2 {
    public final fj.b1_2 b;

    public f_2(fj.b1_2 packagePartScopeCache) {
        this.b = packagePartScopeCache;
    }
}
