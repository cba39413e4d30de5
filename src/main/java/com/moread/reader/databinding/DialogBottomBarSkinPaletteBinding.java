/*
 * Inflates the palette dialog's layout and keeps its root and its two required child views in
 * public fields. The constructor is private, so inflate is the only way to get one. A caller
 * inflates once, then reads tvClear and recyclerView from the fields.
 */
package com.moread.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.moread.reader.R;

/** Binding of dialog_bottom_bar_skin_palette: a clear action above a grid of palette images. */
public final class DialogBottomBarSkinPaletteBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvClear;
    public final RecyclerView recyclerView;

    private DialogBottomBarSkinPaletteBinding(LinearLayout rootView, TextView tvClear, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.tvClear = tvClear;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogBottomBarSkinPaletteBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller decides where
        // the root goes; the root is cast to LinearLayout below.
        View root = inflater.inflate(R.layout.dialog_bottom_bar_skin_palette, null, false);
        TextView tvClear = root.findViewById(R.id.tv_clear);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        if (tvClear == null || recyclerView == null) {
            // When both views are missing, only tv_clear is named, because it is checked first.
            int missing = tvClear == null ? R.id.tv_clear : R.id.recycler_view;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missing));
        }
        return new DialogBottomBarSkinPaletteBinding((LinearLayout) root, tvClear, recyclerView);
    }
}
