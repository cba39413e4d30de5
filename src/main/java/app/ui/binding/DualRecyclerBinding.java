/*
 * Pairs two RecyclerViews with a kind chosen by the caller. getRoot returns the primary list for
 * every kind, so the secondary list is reached only through its field.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ViewHolder;

public final class DualRecyclerBinding implements ViewHolder {
    public final int kind;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;

    @Override
    public final View getRoot() {
        switch (this.kind) {
            default:
                return this.primaryList;
        }
    }

    public DualRecyclerBinding(RecyclerView primaryList, RecyclerView secondaryList, int kind) {
        this.kind = kind;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }
}
