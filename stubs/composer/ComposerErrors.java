// Stand-in for Compose's composeRuntimeError under the renamed name composer.ComposerErrors: throws the runtime's internal error.
package composer;

public final class ComposerErrors {
    private ComposerErrors() {
    }

    public static void report(String message) {
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (" + message + ").");
    }
}
