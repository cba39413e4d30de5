// Stand-in for kotlin-reflect's FqName.topLevel under the renamed name gq.e0_2 (other gq members are KProperty pieces).
package gq;

public final class e0_2 {
    private e0_2() {
    }

    /** FqName.topLevel(shortName) */
    public static sr.c_2 K(sr.e_2 shortName) {
        return new sr.c_2(shortName.b());
    }

    /** getValue(lazy, thisRef, property) of a storage lazy value: computes it (app/bridge/DispatchHolder kind 14). */
    public static Object w(Object lazy, Object property) {
        return ((kotlin.jvm.functions.Function0<?>) lazy).invoke();
    }
}
