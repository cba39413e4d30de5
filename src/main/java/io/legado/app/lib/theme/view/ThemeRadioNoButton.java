package io.legado.app.lib.theme.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A radio button in the app's theme drawn without its button circle. Only looked up so far.
 */
public class ThemeRadioNoButton extends RadioButton {
    public ThemeRadioNoButton(Context context) {
        super(context);
    }

    public ThemeRadioNoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
    }
}
