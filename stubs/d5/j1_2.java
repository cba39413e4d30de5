// Stand-in for androidx.core's ViewPropertyAnimatorCompat under its renamed name d5.j1_2, handing on to the platform's ViewPropertyAnimator: a alpha, b cancel, d setListener.
package d5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Each call forwards to the platform animator of the held view, and does nothing once that view
 * has been garbage-collected, since only a weak reference is kept.
 */
public final class j1_2 {
    private final WeakReference<View> view;

    public j1_2(View view) {
        this.view = new WeakReference<>(view);
    }

    public j1_2 a(float alpha) {
        View target = view.get();
        if (target != null) {
            target.animate().alpha(alpha);
        }
        return this;
    }

    public void b() {
        View target = view.get();
        if (target != null) {
            target.animate().cancel();
        }
    }

    public j1_2 d(ViewAnimatorListener listener) {
        View target = view.get();
        if (target == null) {
            return this;
        }
        if (listener == null) {
            target.animate().setListener(null);
            return this;
        }
        target.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(target);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(target);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(target);
            }
        });
        return this;
    }
}
