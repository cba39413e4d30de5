/*
 * Opens the container menu when an explore card is long-pressed, anchoring the menu to the card
 * and passing the holder's layout position. Every type value leads to the same action.
 */
package app.explore;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import app.adapter.BindingViewHolder;
import app.ui.binding.ExploreViewHolder;

public final class CardLongClickListener implements View.OnLongClickListener {

    public final int type;

    public final ExploreViewHolder viewHolder;
    public final BindingViewHolder holder;
    public final ExploreContainerDelegate delegate;

    public CardLongClickListener(ExploreContainerDelegate exploreContainerDelegate, ExploreViewHolder exploreViewHolder,
        BindingViewHolder bindingViewHolder, int type) {
        this.type = type;
        this.delegate = exploreContainerDelegate;
        this.viewHolder = exploreViewHolder;
        this.holder = bindingViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        ExploreViewHolder viewHolder = this.viewHolder;
        BindingViewHolder bindingViewHolder = this.holder;
        ExploreContainerDelegate delegate = this.delegate;

        switch (this.type) {
            case 0: {
            MaterialCardView cardView = viewHolder.root;
            cardView.getClass();
            // The position comes from getLayoutPosition at press time, not at bind time, so it
            // follows any moves made after the card was bound.
            delegate.showContainerMenu(bindingViewHolder.getLayoutPosition(), cardView);
            // Returning true marks the long press as handled, so the view does not also deliver a
            // click when the finger lifts.
            return true;
        }
        default: {

            MaterialCardView cardView = viewHolder.root;
            cardView.getClass();

            this.delegate.showContainerMenu(this.holder.getLayoutPosition(), cardView);

            return true;
        }
    }
}

}
