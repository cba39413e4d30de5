package io.legado.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.actionmenu.SelectActionCallback;

/**
 * The bar under a list for acting on its selected items. So far: the callback its actions go to.
 */
public class SelectActionBar extends LinearLayout {
    /** Told of the bar's actions (select all, cancel); null for nobody. */
    public SelectActionCallback callBack;

    public SelectActionBar(Context context) {
        super(context);
    }

    public SelectActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
