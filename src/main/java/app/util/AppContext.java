// The application's Context as the reader's code names it.
package app.util;

import android.content.Context;

public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return app.context.AppContextHolder.get();
    }
}
