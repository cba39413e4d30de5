/*
 * Keeps the already-found views of one skin choice as public fields so an adapter can fill them
 * without lookups; the constructor stores them unchecked, and getRoot hands back the frame that
 * holds the rest.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ViewHolder;

/** Binding of item_bottom_bar_skin: a skin's name and preview icons on a card, with a check mark. */
public final class BottomBarSkinItemBinding implements ViewHolder {
    public final FrameLayout root;
    public final ImageView checked;
    public final LinearLayout card;
    public final LinearLayout preview;
    public final TextView name;

    /**
     * card and preview are adjacent LinearLayout parameters, so a swapped pair still compiles and
     * only shows up at runtime as the wrong view.
     */
    public BottomBarSkinItemBinding(FrameLayout root, ImageView checked, LinearLayout card, LinearLayout preview,
            TextView name) {
        this.root = root;
        this.checked = checked;
        this.card = card;
        this.preview = preview;
        this.name = name;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
