// Stand-in for kotlinx-serialization's SerialKind under its renamed name wt.c_2: b is PolymorphicKind.OPEN; the
// other constants are the kinds the descriptors built here use.
package wt;

public final class c_2 {
    public static final c_2 b = new c_2("OPEN");
    public static final c_2 STRING = new c_2("STRING");
    public static final c_2 CONTEXTUAL = new c_2("CONTEXTUAL");
    public static final c_2 CLASS = new c_2("CLASS");

    public final String name;

    public c_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
