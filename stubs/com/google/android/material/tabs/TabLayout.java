// Stand-in for material's com.google.android.material.tabs.TabLayout (no AAR is served here): a horizontally scrolling strip for tabs; no member of it is called in the tree yet.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class TabLayout extends HorizontalScrollView {
    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
