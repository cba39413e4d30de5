/*
 * Pairs a FrameLayout cell with the ImageView that shows one palette inside it.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import binding.ViewHolder;

/** Binding of item_bottom_bar_skin_palette: one palette image. */
public final class PalettePreviewBinding implements ViewHolder {
    public final FrameLayout root;
    public final ImageView preview;

    public PalettePreviewBinding(FrameLayout root, ImageView preview) {
        this.root = root;
        this.preview = preview;
    }

    /**
     * Declares FrameLayout as the return type, a covariant narrowing that Java allows. Callers
     * holding this class get the cell without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
