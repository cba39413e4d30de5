// Stand-in for Kotlin's AutoCloseableKt.closeFinally under the renamed name closing.AutoCloseables.
package closing;

public final class AutoCloseables {
    private AutoCloseables() {
    }

    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Throwable e) {
            // Kotlin's closeFinally rethrows the close failure itself, unwrapped.
            if (cause == null) throw new RuntimeException(e);
            cause.addSuppressed(e);
        }
    }
}
