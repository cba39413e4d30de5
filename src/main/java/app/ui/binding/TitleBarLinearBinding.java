/*
 * Pairs a LinearLayout root with its TitleBar. It has no inflate method, so callers build it from
 * existing views, and getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import io.legado.app.ui.widget.TitleBar;
import binding.ViewHolder;

public final class TitleBarLinearBinding implements ViewHolder {
    public final LinearLayout rootView;
    public final TitleBar titleBar;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public TitleBarLinearBinding(LinearLayout linearLayout, TitleBar titleBar) {
        this.rootView = linearLayout;
        this.titleBar = titleBar;
    }
}
