// Stand-in for an R8 throw outline under the renamed name checks.StateChecks: fail throws IllegalStateException.
package checks;

public final class StateChecks {
    private StateChecks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
