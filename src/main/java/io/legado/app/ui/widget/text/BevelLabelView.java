package io.legado.app.ui.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A small corner label (such as the "system" mark on a built-in TTS entry). Only looked up so far.
 */
public class BevelLabelView extends TextView {
    public BevelLabelView(Context context) {
        super(context);
    }

    public BevelLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
