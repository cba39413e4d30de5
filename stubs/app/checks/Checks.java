// Stand-in for a library argument check under the renamed name app.checks.Checks: fail throws IndexOutOfBoundsException.
package app.checks;

public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
