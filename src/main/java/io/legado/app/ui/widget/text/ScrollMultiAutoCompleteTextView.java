// A multi-auto-complete text field that scrolls its own text (the rule editors' inputs).
package io.legado.app.ui.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

public class ScrollMultiAutoCompleteTextView extends MultiAutoCompleteTextView {
    public ScrollMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
