// Stand-in for Glide's Preconditions under the renamed name validation.Checks: requireNonNull throws a
// NullPointerException with the message when the argument is null.
package validation;

public final class Checks {
    private Checks() {
    }

    public static <T> T requireNonNull(T arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }
}
