package io.legado.app.ui.book.read.config;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text style panel's simplified/traditional conversion entry. Only looked up so far.
 */
public class ChineseConverter extends TextView {
    public ChineseConverter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
