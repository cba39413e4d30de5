// Stand-in for androidx.window's WindowMetricsCalculator implementation under its renamed name z9.a_2 (h the one for older
// releases; z9.c_2 and z9.e_2 hold the same for API 30 and 34): b the current window metrics of a UI context, read from its display metrics.
package z9;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public class a_2 {
    public static final a_2 h = new a_2();

    public static final class Metrics {
        public final x9.a_2 a;

        Metrics(x9.a_2 metrics) {
            this.a = metrics;
        }
    }

    public Metrics b(Context context, Object decorator) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Metrics(new x9.a_2(new Rect(0, 0, metrics.widthPixels, metrics.heightPixels)));
    }
}
