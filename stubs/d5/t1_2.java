// Stand-in for androidx.core's WindowInsetsAnimationCompat under its renamed name d5.t1_2: a its impl (d() the inset
// types it animates, a() its interpolated fraction); a(view, callback) sets a view's animation callback, handing on to
// the platform's WindowInsetsAnimation.Callback.
package d5;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.List;

public final class t1_2 {
    public final Impl a;

    public t1_2(WindowInsetsAnimation animation) {
        this.a = new Impl(animation);
    }

    public static final class Impl {
        private final WindowInsetsAnimation animation;

        Impl(WindowInsetsAnimation animation) {
            this.animation = animation;
        }

        public int d() {
            return animation.getTypeMask();
        }

        public float a() {
            return animation.getInterpolatedFraction();
        }
    }

    public static void a(View view, app.misc.h_2 callback) {
        view.setWindowInsetsAnimationCallback(new WindowInsetsAnimation.Callback(callback.dispatchMode) {
            @Override
            public WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
                // Each platform call makes a new wrapper here, so the start, progress and end
                // calls get a different object for the same animation, unlike androidx, which
                // keeps one compat wrapper per platform animation.
                t1_2 wrapped = new t1_2(animation);
                callback.d(wrapped, new zc.b_2(
                        new v4.b_2(bounds.getLowerBound().left, bounds.getLowerBound().top, bounds.getLowerBound().right, bounds.getLowerBound().bottom),
                        new v4.b_2(bounds.getUpperBound().left, bounds.getUpperBound().top, bounds.getUpperBound().right, bounds.getUpperBound().bottom)));
                callback.b(wrapped);
                return bounds;
            }

            @Override
            public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> running) {
                List<t1_2> list = new ArrayList<>();
                for (WindowInsetsAnimation animation : running) list.add(new t1_2(animation));
                return callback.c(new k2_2(insets), list).insets;
            }

            @Override
            public void onEnd(WindowInsetsAnimation animation) {
                callback.a(new t1_2(animation));
            }
        });
    }
}
