// Stand-in for Kotlin's check/require helpers called as checks.Checks: each member throws what check (IllegalStateException) or require (IllegalArgumentException) throws.
package checks;

public final class Checks {
    private Checks() {
    }

    /** check(value): IllegalStateException("Check failed.") when false. */
    public static void check(boolean value) {
        if (!value) {
            throw new IllegalStateException("Check failed.");
        }
    }

    /** check(false) { message } / error(message). */
    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    /** require(false) { message }. */
    public static void failRequirement(String message) {
        throw new IllegalArgumentException(message);
    }
}
