// Stand-in for Compose UI's InlineClassHelper under the renamed name b3.a_2: b is throwIllegalStateException.
package b3;

public final class a_2 {
    private a_2() {
    }

    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
