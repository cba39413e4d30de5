// Stand-in for Kotlin's error(message) as convert.TypeHolder calls it under the renamed name errorstate.StateErrors: an IllegalStateException of the message and the value.
package errorstate;

public final class StateErrors {
    private StateErrors() {
    }

    public static void fail(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
