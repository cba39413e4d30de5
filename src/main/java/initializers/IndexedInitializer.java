package initializers;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers picked by index: 28 is the paint of the auto pager's reveal line (AutoPager.linePaint).
 * NetworkMonitor makes index 27 but never reads its value, and no caller in the tree shows what it yields:
 * reading another index fails with the index named.
 */
public final class IndexedInitializer implements Function0 {
    public final int index;

    public IndexedInitializer(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        if (index == 28) return new android.graphics.Paint();
        throw new IllegalStateException("No initializer for index " + index);
    }
}
