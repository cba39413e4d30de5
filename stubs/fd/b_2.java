// Stand-in for Compose UI's Density(context) under its renamed name fd.b_2: d the density and font scale of a context's resources.
package fd;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static z3.c_2 d(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        float fontScale = context.getResources().getConfiguration().fontScale;
        return new z3.c_2() {
            @Override
            public float getDensity() {
                return density;
            }

            @Override
            public float getFontScale() {
                return fontScale;
            }
        };
    }
}
