package io.legado.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A screen's title bar. The screens that hold one only look it up so far; its title and menu come
 * with the screens that use them.
 */
public class TitleBar extends LinearLayout {
    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView titleView;

    /** Shows the title at the start of the bar. */
    public void setTitle(CharSequence title) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setTextSize(18f);
            addView(titleView, 0);
        }
        titleView.setText(title);
    }
}
