package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import binding.ViewHolder;

/**
 * Wraps only a root LinearLayout and performs no null check.
 */
public final class SingleLayoutBinding implements ViewHolder {
    public final LinearLayout rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public SingleLayoutBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }
}
