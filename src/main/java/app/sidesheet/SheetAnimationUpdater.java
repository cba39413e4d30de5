/*
 * Pulls a side sheet's edge margin toward zero as an animator runs. On each frame, the current
 * animated fraction, startMargin and 0 go to AnimationMath.lerp, and the result is written through
 * the behavior's margin setter.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import animation.AnimationMath;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams marginParams;
    public final int startMargin;
    public final View view;

    public SheetAnimationUpdater(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int i, View view) {
        this.behavior = sideSheetBehavior;
        this.marginParams = marginLayoutParams;
        this.startMargin = i;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The margin is recomputed from startMargin every frame and does not build on the previous
        // frame's value.
        this.behavior.a.setMarginByEdge(this.marginParams, AnimationMath.lerp(valueAnimator.getAnimatedFraction(), this.startMargin, 0));
        // Changing the layout params alone does not re-lay out the view, so without this call the
        // new margin would not appear.
        this.view.requestLayout();
    }
}
