/*
 * Both constructors only hand their arguments to the platform CheckBox, so the box behaves as that
 * widget and takes its look from the context's theme.
 */
package io.legado.app.lib.theme.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A check box in the app's theme.
 */
public class ThemeCheckBox extends CheckBox {
    public ThemeCheckBox(Context context) {
        super(context);
    }

    public ThemeCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
