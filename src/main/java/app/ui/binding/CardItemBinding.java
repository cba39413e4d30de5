/*
 * Holds a MaterialCardView root and its label text view. It has no inflate method, so a caller
 * builds it from views it already has.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import binding.ViewHolder;

public final class CardItemBinding implements ViewHolder {
    public final MaterialCardView rootView;
    public final TextView labelText;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public CardItemBinding(MaterialCardView materialCardView, TextView textView) {
        this.rootView = materialCardView;
        this.labelText = textView;
    }
}
