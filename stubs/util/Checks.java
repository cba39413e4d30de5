// Stand-in for throw outlines under the renamed name util.Checks: onIoException rethrows an IOException unchecked; fail throws IllegalStateException.
package util;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class Checks {
    private Checks() {
    }

    public static void onIoException(IOException e) {
        throw new UncheckedIOException(e);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
