// Stand-in for androidx.core's WindowInsetsAnimationCompat.Callback under its renamed name app.misc.h_2: a onEnd,
// b onStart, c onProgress, d the bounds at start (each passes on unchanged unless overridden).
package app.misc;

import java.util.List;

public abstract class h_2 {
    public final int dispatchMode;

    public h_2(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public void a(d5.t1_2 animation) {
    }

    public void b(d5.t1_2 animation) {
    }

    public d5.k2_2 c(d5.k2_2 insets, List list) {
        return insets;
    }

    public zc.b_2 d(d5.t1_2 animation, zc.b_2 bounds) {
        return bounds;
    }
}
