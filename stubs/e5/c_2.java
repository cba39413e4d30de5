// Stand-in for Chromium's ContextUtils under its renamed name e5.c_2: a the application context.
package e5;

import android.content.Context;

public final class c_2 {
    public static final Context a = d5.l_2.d();

    private c_2() {
    }
}
