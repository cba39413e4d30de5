// Stand-in for androidx.recyclerview's AsyncListDiffer under the renamed name app.diff.ListDiffer:
// keeps the list an adapter shows (items, read-only); a submitted list is diffed against it on the
// config's background executor with the config's item callback, and the result is applied and
// reported to the update callback on the main thread, unless a newer list was submitted meanwhile.
// The config is AsyncDifferConfig as merged into app.core.TypedHolder (value: executor, extra: the
// item callback).
package app.diff;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import app.core.TypedHolder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class ListDiffer {
    /** Told after each change of the current list; other objects in listeners are not told. */
    public interface ListListener {
        void onCurrentListChanged(List previousList, List currentList);
    }

    private final ListUpdateCallback updateCallback;
    private final Executor backgroundExecutor;
    private final ResponseFactory itemCallback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
    private List list;
    public List items = Collections.emptyList();
    private int maxScheduledGeneration;

    public ListDiffer(ListUpdateCallback updateCallback, TypedHolder config) {
        this.updateCallback = updateCallback;
        this.backgroundExecutor = (Executor) config.value;
        this.itemCallback = (ResponseFactory) config.extra;
    }

    /** Call on the main thread. commitCallback runs once the list is the current one. */
    public void submitList(List newList, Runnable commitCallback) {
        int runGeneration = ++maxScheduledGeneration;
        if (newList == list) {
            if (commitCallback != null) commitCallback.run();
            return;
        }
        List previous = items;
        if (newList == null) {
            int count = list.size();
            list = null;
            items = Collections.emptyList();
            updateCallback.onRemoved(0, count);
            onCurrentListChanged(previous, commitCallback);
            return;
        }
        if (list == null) {
            list = newList;
            items = Collections.unmodifiableList(newList);
            updateCallback.onInserted(0, newList.size());
            onCurrentListChanged(previous, commitCallback);
            return;
        }
        List oldList = list;
        backgroundExecutor.execute(() -> {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldList.size();
                }

                @Override
                public int getNewListSize() {
                    return newList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    Object oldItem = oldList.get(oldItemPosition);
                    Object newItem = newList.get(newItemPosition);
                    if (oldItem != null && newItem != null) return itemCallback.areItemsTheSame(oldItem, newItem);
                    return oldItem == null && newItem == null;
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    Object oldItem = oldList.get(oldItemPosition);
                    Object newItem = newList.get(newItemPosition);
                    if (oldItem != null && newItem != null) return itemCallback.areContentsTheSame(oldItem, newItem);
                    return oldItem == null && newItem == null;
                }

                @Override
                public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                    Object oldItem = oldList.get(oldItemPosition);
                    Object newItem = newList.get(newItemPosition);
                    return oldItem != null && newItem != null ? itemCallback.getChangePayload(oldItem, newItem) : null;
                }
            });
            mainHandler.post(() -> {
                if (maxScheduledGeneration != runGeneration) return;
                List before = items;
                list = newList;
                items = Collections.unmodifiableList(newList);
                result.dispatchUpdatesTo(updateCallback);
                onCurrentListChanged(before, commitCallback);
            });
        });
    }

    private void onCurrentListChanged(List previous, Runnable commitCallback) {
        for (Object listener : listeners) {
            if (listener instanceof ListListener) {
                ((ListListener) listener).onCurrentListChanged(previous, items);
            }
        }
        if (commitCallback != null) commitCallback.run();
    }
}
