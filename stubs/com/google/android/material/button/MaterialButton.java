// Stand-in for material's com.google.android.material.button.MaterialButton (no AAR is served here): the platform Button; B0 its checkable state set, d refreshes its drawable state.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    public MaterialButton(Context context) {
        super(context);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The checkable state set its drawables use. */
    public static final int[] B0 = {android.R.attr.state_checkable};

    /** Refreshes the button's drawable (icon and background) state and redraws it. */
    public void d() {
        refreshDrawableState();
        invalidate();
    }

    private android.content.res.ColorStateList strokeColor;
    private android.content.res.ColorStateList rippleColor;

    /** The outline's colour. */
    public void setStrokeColor(android.content.res.ColorStateList color) {
        strokeColor = color;
    }

    public android.content.res.ColorStateList getStrokeColor() {
        return strokeColor;
    }

    /** The press ripple's colour. */
    public void setRippleColor(android.content.res.ColorStateList color) {
        rippleColor = color;
    }

    public android.content.res.ColorStateList getRippleColor() {
        return rippleColor;
    }
}
