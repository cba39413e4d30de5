// The app's touch feedback for its tappable custom views (reader menu buttons): the view shrinks a
// little while pressed and springs back on release.
package effects;

import android.view.MotionEvent;
import android.view.View;

public final class ViewEffects {
    private static final float PRESSED_SCALE = 0.92f;
    private static final long DURATION_MS = 100L;

    private ViewEffects() {
    }

    /** Adds the press feedback to view; the touch still reaches the view's own click handling. */
    public static void applyTo(View view) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION_MS).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).setDuration(DURATION_MS).start();
                    break;
                default:
                    break;
            }
            return false;
        });
    }
}
