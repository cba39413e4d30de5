// Stand-in for appcompat's action-mode fade listener under its renamed name l.t_2 (kind 2: the fade-out of a finished action mode): when the fade ends the mode's view is hidden, and the popup of the delegate that the owner keeps in its field extra is dismissed, its fade dropped and insets re-applied to its sub-decor.
package l;

import android.view.View;

import d5.ViewAnimatorListener;

public final class t_2 implements ViewAnimatorListener {
    public final Object owner;
    public final int kind;

    public t_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        view.setVisibility(View.GONE);
        b0_2 delegate = kind == 2 ? delegateOf(owner) : null;
        if (delegate == null) {
            return;
        }
        if (delegate.v != null) {
            delegate.v.setVisibility(View.GONE);
        }
        if (delegate.w != null) {
            delegate.w.dismiss();
        }
        if (delegate.y != null) {
            delegate.y.d(null);
            delegate.y = null;
        }
        if (delegate.X != null) {
            d5.s0_2.c(delegate.X);
        }
    }

    @Override
    public void onAnimationCancel(View view) {
    }

    /** The delegate the owner keeps in its public field extra (the owner is a merged holder). */
    private static b0_2 delegateOf(Object owner) {
        try {
            Object extra = owner.getClass().getField("extra").get(owner);
            return extra instanceof b0_2 ? (b0_2) extra : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
