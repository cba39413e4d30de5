// Stand-in for material's TextInputLayout (no AAR is served here): A1 the state sets its colours use, e the frame that holds the edit text; setHintTextColor colours the hint of the edit text inside.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public static final int[][] A1 = {{android.R.attr.state_pressed}, {}};

    public final FrameLayout e;

    public TextInputLayout(Context context) {
        super(context);
        e = new FrameLayout(context);
        addView(e);
    }

    /** Inflated from a layout: the edit text declared inside it is added as a child. */
    public TextInputLayout(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        e = new FrameLayout(context);
        addView(e);
    }

    /** The hint, given to the edit texts inside this layout (which show it here). */
    public void setHint(CharSequence hint) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof android.widget.TextView) {
                ((android.widget.TextView) getChildAt(i)).setHint(hint);
            }
        }
        for (int i = 0; i < e.getChildCount(); i++) {
            if (e.getChildAt(i) instanceof android.widget.TextView) {
                ((android.widget.TextView) e.getChildAt(i)).setHint(hint);
            }
        }
    }

    /** The end icon mode (0 none, 1 password toggle, 2 clear text, 3 dropdown); this stand-in draws no end icon. */
    public int endIconMode;

    public void setEndIconMode(int endIconMode) {
        this.endIconMode = endIconMode;
    }

    /** The hint colour, given to the edit texts inside this layout (which show the hint here). */
    public void setHintTextColor(android.content.res.ColorStateList color) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof android.widget.TextView) {
                ((android.widget.TextView) getChildAt(i)).setHintTextColor(color);
            }
        }
        for (int i = 0; i < e.getChildCount(); i++) {
            if (e.getChildAt(i) instanceof android.widget.TextView) {
                ((android.widget.TextView) e.getChildAt(i)).setHintTextColor(color);
            }
        }
    }

    private boolean hintAnimationEnabled = true;

    /** Whether the hint moves with an animation (the login form's select rows turn it off while they fill). */
    public void setHintAnimationEnabled(boolean enabled) {
        hintAnimationEnabled = enabled;
    }

    public boolean isHintAnimationEnabled() {
        return hintAnimationEnabled;
    }

    /** The hint the edit texts inside show. */
    public CharSequence getHint() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof android.widget.TextView) return ((android.widget.TextView) getChildAt(i)).getHint();
        }
        return null;
    }
}
