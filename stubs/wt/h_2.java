// Stand-in for kotlinx-serialization's SerialKind.ENUM under its renamed name wt.h_2: b is the enum kind.
package wt;

public final class h_2 {
    private h_2() {
    }

    public static final c_2 b = new c_2("ENUM");
}
