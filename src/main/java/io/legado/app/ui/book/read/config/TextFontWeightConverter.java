package io.legado.app.ui.book.read.config;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text style panel's font weight entry. Only looked up so far.
 */
public class TextFontWeightConverter extends TextView {
    public TextFontWeightConverter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
