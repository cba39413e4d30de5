// Stand-in for a merged ThreadFactory lambda under the renamed name threads.IndexedThreadFactory
// (kind tells the merged cases apart): each task runner is a plain new thread.
package threads;

import java.util.concurrent.ThreadFactory;

public final class IndexedThreadFactory implements ThreadFactory {
    public final int kind;

    public IndexedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
