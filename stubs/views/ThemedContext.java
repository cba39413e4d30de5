// Stand-in for appcompat's ContextThemeWrapper under the renamed name views.ThemedContext: the platform one.
package views;

import android.content.Context;

public class ThemedContext extends android.view.ContextThemeWrapper {
    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
