package io.legado.app.lib.theme.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A radio button in the app's theme. Only looked up so far.
 */
public class ThemeRadioButton extends RadioButton {
    public ThemeRadioButton(Context context) {
        super(context);
    }

    public ThemeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
