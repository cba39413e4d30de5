// Stand-in for material's CollapsingToolbarLayout: a frame layout that keeps the window insets (E0) while it fits
// system windows.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import views.InsetsSnapshot;

public class CollapsingToolbarLayout extends FrameLayout {
    public InsetsSnapshot E0;

    public CollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
