package io.legado.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bar under a list for acting on its selected items. Only looked up so far.
 */
public class SelectActionBar extends LinearLayout {
    public SelectActionBar(Context context) {
        super(context);
    }

    public SelectActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
