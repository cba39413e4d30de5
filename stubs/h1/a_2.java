// Stand-in for Compose foundation's internal precondition helpers under the renamed name h1.a_2: c throws IllegalStateException.
package h1;

public final class a_2 {
    private a_2() {
    }

    public static void c(String message) {
        throw new IllegalStateException(message);
    }
}
