// Stand-in for an R8 throw outline under the renamed name validation.Preconditions: illegalArgument throws IllegalArgumentException with the message, as Kotlin's require and Room's enum converters do.
package validation;

public final class Preconditions {
    private Preconditions() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
