// Stand-in for Compose runtime's error helper under its renamed name f2.a_2: a throws the runtime error with its message.
package f2;

public final class a_2 {
    private a_2() {
    }

    public static void a(String message) {
        throw new IllegalStateException(message);
    }
}
