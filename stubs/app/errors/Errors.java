// Stand-in for a library throw helper under the renamed name app.errors.Errors: propagate rethrows a caught
// failure as an IllegalStateException (it never returns).
package app.errors;

public final class Errors {
    private Errors() {
    }

    public static RuntimeException propagate(Throwable error) {
        throw new IllegalStateException(error);
    }
}
