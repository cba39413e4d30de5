// Stand-in for material's AppBarLayout: a vertical layout that keeps the window insets (g) while it fits system
// windows; x is the status-bar foreground drawn over the top inset.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import views.InsetsSnapshot;

public class AppBarLayout extends LinearLayout {
    public InsetsSnapshot g;
    public Drawable x;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public int getTopInset() {
        return g != null ? g.getSystemWindowInsetTop() : 0;
    }
}
