/*
 * Supplies lazy values for HeaderFooterAdapter. Type 0 builds the list differ, wiring insert,
 * remove, move and change notifiers plus a header-count provider into an AdapterUpdater so diff
 * results reach the adapter. Type 1, or any nonzero type, returns the current header count. All
 * differs share one two-thread pool kept in ResponseFactory statics.
 */
package app.adapter;

import app.diff.ListDiffer;
import app.diff.ResponseFactory;
import kotlin.jvm.functions.Function0;
import app.support.AdapterUpdater;
import app.core.TypedHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdapterLoaderFactory implements Function0 {
    public final int type;
    public final HeaderFooterAdapter adapter;

    public AdapterLoaderFactory(HeaderFooterAdapter headerFooterAdapter, int i) {
        this.type = i;
        this.adapter = headerFooterAdapter;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                // A second instance of this class with type 1 serves as the header-count provider,
                // so the updater asks for the count each time rather than using a fixed value.
                AdapterLoaderFactory headerCountProvider = new AdapterLoaderFactory(adapter, 1);
                AdapterRangeNotifier inserted = new AdapterRangeNotifier(adapter, 0);
                AdapterRangeNotifier removed = new AdapterRangeNotifier(adapter, 1);
                AdapterRangeNotifier moved = new AdapterRangeNotifier(adapter, 2);
                ActionDispatcher changed = new ActionDispatcher(adapter, 0);
                AdapterUpdater updater = new AdapterUpdater(inserted, headerCountProvider, removed, moved, changed);
                ResponseFactory item = adapter.createDiffCallback();
                // Shared background executor for diff computation, created on first use.
                ExecutorService executor;
                // The lock keeps concurrent first calls from creating more than one pool; later
                // calls reuse the stored executor.
                synchronized (ResponseFactory.executorLock) {
                    executor = ResponseFactory.diffExecutor;
                    if (executor == null) {
                        executor = Executors.newFixedThreadPool(2);
                        ResponseFactory.diffExecutor = executor;
                    }
                }
                TypedHolder config = new TypedHolder(22, executor, item);
                ListDiffer itemlist_differ = new ListDiffer(updater, config);
                AdapterObserver instance = new AdapterObserver(adapter);
                // The observer is added to the differ's listener list before the differ is
                // returned to the lazy holder.
                itemlist_differ.listeners.add(instance);
                return itemlist_differ;
            default:
                // The count is computed on each call, so it includes headers added after the
                // differ was built.
                return Integer.valueOf(adapter.getHeaderCount());
        }
    }
}
