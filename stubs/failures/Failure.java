// Stand-in for Kotlin's runtime failures under the renamed name failures.Failure: a when without a matching branch, and a failure with its cause.
package failures;

public final class Failure {
    private Failure() {
    }

    /** A when over a sealed type that matched no branch. */
    public static void unexpected() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void raise(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }
}
