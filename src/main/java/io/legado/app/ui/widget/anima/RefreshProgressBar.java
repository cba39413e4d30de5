package io.legado.app.ui.widget.anima;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin progress line shown while a list refreshes. Only looked up so far.
 */
public class RefreshProgressBar extends View {
    public RefreshProgressBar(Context context) {
        super(context);
    }

    public RefreshProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shown while loading: visible when on, gone when off. */
    public void setAutoLoading(boolean loading) {
        setVisibility(loading ? VISIBLE : GONE);
    }
}
