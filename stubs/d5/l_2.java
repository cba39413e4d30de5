// Stand-in for the renamed application-context getter d5.l_2.d() (splitties' appCtx as the minifier left it):
// hands on to the app's AppContextHolder, which App.onCreate fills.
package d5;

import android.content.Context;

import app.context.AppContextHolder;

public final class l_2 {
    private l_2() {
    }

    /** The application's Context. */
    public static Context d() {
        return AppContextHolder.get();
    }
}
