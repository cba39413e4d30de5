// The app bar's default elevation setting ("barElevation"): -1, the theme's own elevation (as
// config.AppEnvironment reads the setting); app/cover/DefaultValueProvider 1 stores it back.
package app.bar;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BarElevation {
    public static final Lazy<Integer> elevation = LazyKt.lazy(() -> -1);

    private BarElevation() {
    }
}
