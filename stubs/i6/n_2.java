// Stand-in for Kotlin's check/require/error helpers called as i6.n_2: v is require (IllegalArgumentException), x is error/check (IllegalStateException), o is IllegalStateException with a cause, l is UnsupportedOperationException.
package i6;

public final class n_2 {
    private n_2() {
    }

    /** require(false) { message }. */
    public static void v(String message) {
        throw new IllegalArgumentException(message);
    }

    /** error(message): IllegalStateException(message.toString()). */
    public static void x(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    public static void o(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void l(String message) {
        throw new UnsupportedOperationException(message);
    }
}
