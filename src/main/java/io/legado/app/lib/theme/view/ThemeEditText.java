package io.legado.app.lib.theme.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text field in the app's theme. Only looked up so far.
 */
public class ThemeEditText extends EditText {
    public ThemeEditText(Context context) {
        super(context);
    }

    public ThemeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
