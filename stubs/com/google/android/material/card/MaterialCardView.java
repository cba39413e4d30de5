// Stand-in for material's com.google.android.material.card.MaterialCardView (no AAR is served here): a
// FrameLayout card, as the real one is a CardView (itself a FrameLayout).
package com.google.android.material.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaterialCardView extends FrameLayout {
    public MaterialCardView(Context context) {
        super(context);
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the card's background colour. */
    public void setCardBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
