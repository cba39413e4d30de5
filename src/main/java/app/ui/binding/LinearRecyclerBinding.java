/*
 * Holds a LinearLayout root with one RecyclerView. With no inflate method, the caller builds it
 * from an existing view tree, and getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.ViewHolder;

public final class LinearRecyclerBinding implements ViewHolder {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public LinearRecyclerBinding(LinearLayout linearLayout, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
    }
}
