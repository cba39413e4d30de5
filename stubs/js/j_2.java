// Stand-in for kotlin-reflect's NewKotlinTypeChecker.Default under its renamed name js.j_2: b(a, b) isSubtypeOf. Work
// that needs kotlin-reflect's type machinery throws UnsupportedOperationException.
package js;

public final class j_2 {
    public static final j_2 b = new j_2();

    private j_2() {
    }

    public boolean b(is.x_2 subtype, is.x_2 supertype) {
        throw new UnsupportedOperationException("kotlin-reflect type checking");
    }
}
