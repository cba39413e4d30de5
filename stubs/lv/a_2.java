// Stand-in for the throw helpers called as lv.a_2 (Kotlin's when-exhaustiveness throw and R8 throw outlines): t throws kotlin.NoWhenBranchMatchedException; f, q, r, h throw as their callers expect.
package lv;

import java.util.NoSuchElementException;

public final class a_2 {
    private a_2() {
    }

    /** A when without a matching branch, as Kotlin-compiled code throws it. */
    public static void t() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** An argument with no handled case (unknown closeable kind, bad range for a text scan). */
    public static void f() {
        throw new IllegalArgumentException();
    }

    /** A call reached on a value that was assumed to stay null. */
    public static void q() {
        throw new NullPointerException();
    }

    /** An element asked of an empty collection, e.g. "MutableVector is empty.". */
    public static void r(String message) {
        throw new NoSuchElementException(message);
    }

    /** A rejected argument (require). */
    public static void h(String message) {
        throw new IllegalArgumentException(message);
    }
}
