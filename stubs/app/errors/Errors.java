// Stand-in for a library throw helper under the renamed name app.errors.Errors: propagate rethrows a caught
// failure as an IllegalStateException (it never returns); fail throws IllegalArgumentException (a bad argument),
// failMissing a ZipException for an entry not in the zip.
package app.errors;

public final class Errors {
    private Errors() {
    }

    public static RuntimeException propagate(Throwable error) {
        throw new IllegalStateException(error);
    }

    public static void fail() {
        throw new IllegalArgumentException();
    }

    public static void failMissing(String name) throws java.util.zip.ZipException {
        throw new java.util.zip.ZipException("No such entry: " + name);
    }
}
