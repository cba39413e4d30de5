// Stand-in for Kotlin's error(...) outline under the renamed name app.state.StateErrors: raise throws
// IllegalStateException with the parts joined.
package app.state;

public final class StateErrors {
    private StateErrors() {
    }

    public static void raise(String a, Object b, String c, Object d) {
        throw new IllegalStateException(a + b + c + d);
    }
}
