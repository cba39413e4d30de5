package app.parse;

import android.os.Handler;
import android.os.Looper;

/**
 * Makes the handler that posts work to the main thread (the adapters apply their computed list
 * updates through it).
 */
public final class DefaultFactories {
    private DefaultFactories() {
    }

    public static Handler create() {
        return new Handler(Looper.getMainLooper());
    }
}
