// The app bar's default height: 56 dp in pixels (as app/cover/DefaultValueProvider 0 gives it).
package app.bar;

import app.parse.FileUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BarDimens {
    public static final Lazy<Integer> DEFAULT = LazyKt.lazy(() -> (int) FileUtils.dp(56.0f));

    private BarDimens() {
    }
}
