package initializers;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers picked by index. NetworkMonitor makes index 27 but never reads its value, and no
 * caller in the tree shows what it yields, so no index has a value written yet: reading one fails
 * with the index named.
 */
public final class IndexedInitializer implements Function0 {
    public final int index;

    public IndexedInitializer(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("No initializer for index " + index);
    }
}
