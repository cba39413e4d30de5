package io.legado.app.lib.theme.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * A switch in the app's theme. Only looked up so far.
 */
public class ThemeSwitch extends Switch {
    public ThemeSwitch(Context context) {
        super(context);
    }

    public ThemeSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
