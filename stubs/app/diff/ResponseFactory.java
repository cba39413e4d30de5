// Stand-in for androidx.recyclerview's DiffUtil.Callback and DiffUtil.ItemCallback, merged under the
// renamed name app.diff.ResponseFactory: a subclass compares list positions (the Callback half) or
// items (the ItemCallback half); the half it does not override throws. Also holds the shared diff
// executor and its lock (AsyncDifferConfig.Builder's).
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.ExecutorService;

public abstract class ResponseFactory extends DiffUtil.Callback {
    public static final Object executorLock = new Object();
    public static ExecutorService diffExecutor;

    @Override
    public int getOldListSize() {
        throw new UnsupportedOperationException("not a list callback");
    }

    @Override
    public int getNewListSize() {
        throw new UnsupportedOperationException("not a list callback");
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        throw new UnsupportedOperationException("not a list callback");
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        throw new UnsupportedOperationException("not a list callback");
    }

    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        throw new UnsupportedOperationException("not an item callback");
    }

    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        throw new UnsupportedOperationException("not an item callback");
    }

    public Object getChangePayload(Object oldItem, Object newItem) {
        return null;
    }
}
