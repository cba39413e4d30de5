// Lazy value factory of app.reader.text; index 3 builds the shared executor that IoExecutors hands
// out for background disk and database work (e.g. saving read records).
package app.reader.text;

import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

public final class IndexedFactory implements Function0 {
    public final int index;

    public IndexedFactory(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        if (index == 3) {
            // Threads are made on demand and reused; idle ones end after a minute.
            return Executors.newCachedThreadPool();
        }
        throw new IllegalArgumentException("IndexedFactory has no index " + index);
    }
}
