package io.legado.app.ui.widget.text;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's text input layout: material's TextInputLayout as used in the dialogs. Only looked up
 * so far.
 */
public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {
    public TextInputLayout(Context context) {
        super(context);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
