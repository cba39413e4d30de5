/*
 * Holds one row that assigns skin images to a tab: a label plus a normal and a selected cell, each
 * a FrameLayout around an ImageView.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ViewHolder;

/** Binding of item_bottom_bar_skin_assign_row: a tab's label with its selected and normal image cells. */
public final class SkinRowBinding implements ViewHolder {
    public final LinearLayout root;
    public final FrameLayout normalLayout;
    public final FrameLayout selectedLayout;
    public final ImageView normalImage;
    public final ImageView selectedImage;
    public final TextView label;

    /**
     * The layouts come before the images, and each pair is ordered normal, then selected. Swapping
     * the two FrameLayouts or the two ImageViews compiles and crosses the cells.
     */
    public SkinRowBinding(LinearLayout root, FrameLayout normalLayout, FrameLayout selectedLayout, ImageView normalImage,
            ImageView selectedImage, TextView label) {
        this.root = root;
        this.normalLayout = normalLayout;
        this.selectedLayout = selectedLayout;
        this.normalImage = normalImage;
        this.selectedImage = selectedImage;
        this.label = label;
    }

    /**
     * Narrows the return type to LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
