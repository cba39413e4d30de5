// Stand-in for Kotlin's exhaustive-when failure under the renamed name errors.Failures: unexpected throws
// NoWhenBranchMatchedException.
package errors;

public final class Failures {
    private Failures() {
    }

    public static void unexpected() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void unexpectedBranch() {
        unexpected();
    }
}
