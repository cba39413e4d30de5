package io.legado.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * A screen's title bar: a toolbar (navigation and overflow icons, which can take one tint colour)
 * and the title. The screens that hold one only look it up so far; its menu comes with the screens
 * that use them.
 */
public class TitleBar extends LinearLayout {
    /** Read by compiled callers only to make sure the class is initialised. */
    public static int stateFlags;

    /** The bar's toolbar: navigation and overflow icons (hidden until a screen gives it some). */
    public final Toolbar toolbar;
    /** Whether the icons take tintColor. */
    public boolean tintIcons;
    /** The colour of the title, subtitle and icons; null leaves them as they are. */
    public Integer tintColor;
    /** Whether a title colour was set on its own (tinting then leaves it). */
    public boolean titleColorSet;
    /** Whether a subtitle colour was set on its own (tinting then leaves it). */
    public boolean subTitleColorSet;
    /** Whether the bar pads for the status bar above it. */
    public boolean fitStatusBar = true;
    /** Whether the bar pads for the navigation bar below it. */
    public boolean fitNavigationBar;

    public TitleBar(Context context) {
        super(context);
        toolbar = new Toolbar(context);
        toolbar.setVisibility(GONE);
        addView(toolbar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        toolbar = new Toolbar(context);
        toolbar.setVisibility(GONE);
        addView(toolbar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitleTextColor(int color) {
        toolbar.setTitleTextColor(color);
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    public void setSubTitleTextColor(int color) {
        toolbar.setSubtitleTextColor(color);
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

    public void setSubtitle(CharSequence subtitle) {
        toolbar.setSubtitle(subtitle);
    }
}
