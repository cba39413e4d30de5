/*
 * Keeps the already-found views of one cover cell as public fields so an adapter can fill them
 * without lookups; the constructor stores them unchecked. getRoot is declared to return
 * ConstraintLayout, so code holding this type gets the root without a cast.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import binding.ViewHolder;

import io.legado.app.ui.widget.image.CircleImageView;
import io.legado.app.ui.widget.image.CoverImageView;

/** Binding of item_explore_cover: a cover card, its image, the in-bookshelf mark and the name. */
public final class ItemExploreCoverBinding implements ViewHolder {
    public final ConstraintLayout root;
    public final MaterialCardView coverCard;
    public final CoverImageView ivCover;
    public final CircleImageView ivInBookshelf;
    public final TextView tvName;

    public ItemExploreCoverBinding(ConstraintLayout root, MaterialCardView coverCard, CoverImageView ivCover,
            CircleImageView ivInBookshelf, TextView tvName) {
        this.root = root;
        this.coverCard = coverCard;
        this.ivCover = ivCover;
        this.ivInBookshelf = ivInBookshelf;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
