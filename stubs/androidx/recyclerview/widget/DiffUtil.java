// Stand-in for androidx.recyclerview's DiffUtil (no AAR is served here): computes the updates that
// turn an old list into a new one from a Callback's item comparisons (a longest common subsequence
// after trimming the common head and tail; moves are reported as a removal and an insertion), and
// replays them on a ListUpdateCallback or an adapter. DiffResult extends app.diff.CronetResponse, the
// result's renamed name.
package androidx.recyclerview.widget;

import app.diff.CronetResponse;

import java.util.ArrayList;
import java.util.List;

public final class DiffUtil {
    /** Above this many cells the unmatched middle is replaced whole instead of being aligned. */
    private static final long MAX_TABLE = 4_000_000L;

    private DiffUtil() {
    }

    public abstract static class Callback {
        public abstract int getOldListSize();

        public abstract int getNewListSize();

        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);

        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return null;
        }
    }

    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);

        public Object getChangePayload(T oldItem, T newItem) {
            return null;
        }
    }

    public static DiffResult calculateDiff(Callback callback) {
        return calculateDiff(callback, true);
    }

    /** detectMoves is accepted for the signature; moves come out as a removal and an insertion. */
    public static DiffResult calculateDiff(Callback callback, boolean detectMoves) {
        int oldSize = callback.getOldListSize();
        int newSize = callback.getNewListSize();
        // Updates are collected from the end of the lists to the start, so the positions of each
        // update are still those of the old list's untouched head.
        List<int[]> ops = new ArrayList<>();
        List<Object> payloads = new ArrayList<>();
        int head = 0;
        while (head < oldSize && head < newSize && callback.areItemsTheSame(head, head)) head++;
        int tail = 0;
        while (tail < oldSize - head && tail < newSize - head
                && callback.areItemsTheSame(oldSize - 1 - tail, newSize - 1 - tail)) tail++;
        for (int k = 0; k < tail; k++) {
            change(callback, oldSize - 1 - k, newSize - 1 - k, ops, payloads);
        }
        int n = oldSize - head - tail;
        int m = newSize - head - tail;
        if ((long) (n + 1) * (m + 1) > MAX_TABLE) {
            if (m > 0) add(ops, payloads, Op.INSERT, head + n, m, null);
            if (n > 0) add(ops, payloads, Op.REMOVE, head, n, null);
        } else {
            // lcs[i][j]: length of the common subsequence of old[head+i..] and new[head+j..].
            int[][] lcs = new int[n + 1][m + 1];
            for (int i = n - 1; i >= 0; i--) {
                for (int j = m - 1; j >= 0; j--) {
                    lcs[i][j] = callback.areItemsTheSame(head + i, head + j)
                            ? lcs[i + 1][j + 1] + 1
                            : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
                }
            }
            // Walk the table from the end so each update's position is still an old-list one.
            int[][] path = new int[n + m][];
            int steps = 0;
            int i = 0;
            int j = 0;
            while (i < n || j < m) {
                if (i < n && j < m && callback.areItemsTheSame(head + i, head + j) && lcs[i][j] == lcs[i + 1][j + 1] + 1) {
                    path[steps++] = new int[]{Op.CHANGE, i++, j++};
                } else if (j < m && (i == n || lcs[i][j + 1] >= lcs[i + 1][j])) {
                    path[steps++] = new int[]{Op.INSERT, i, j++};
                } else {
                    path[steps++] = new int[]{Op.REMOVE, i++, j};
                }
            }
            for (int s = steps - 1; s >= 0; s--) {
                int[] step = path[s];
                if (step[0] == Op.CHANGE) {
                    change(callback, head + step[1], head + step[2], ops, payloads);
                } else if (step[0] == Op.INSERT) {
                    add(ops, payloads, Op.INSERT, head + step[1], 1, null);
                } else {
                    add(ops, payloads, Op.REMOVE, head + step[1], 1, null);
                }
            }
        }
        for (int k = head - 1; k >= 0; k--) {
            change(callback, k, k, ops, payloads);
        }
        return new DiffResult(ops, payloads);
    }

    private static void change(Callback callback, int oldPos, int newPos, List<int[]> ops, List<Object> payloads) {
        if (!callback.areContentsTheSame(oldPos, newPos)) {
            add(ops, payloads, Op.CHANGE, oldPos, 1, callback.getChangePayload(oldPos, newPos));
        }
    }

    private static void add(List<int[]> ops, List<Object> payloads, int kind, int position, int count, Object payload) {
        ops.add(new int[]{kind, position, count});
        payloads.add(payload);
    }

    private static final class Op {
        static final int INSERT = CronetResponse.INSERT;
        static final int REMOVE = CronetResponse.REMOVE;
        static final int CHANGE = CronetResponse.CHANGE;
    }

    /** The updates a diff found; its base class is the same result under its renamed name. */
    public static final class DiffResult extends CronetResponse {
        DiffResult(List<int[]> ops, List<Object> payloads) {
            super(ops, payloads);
        }

        public void dispatchUpdatesTo(RecyclerView.Adapter adapter) {
            post(new ListUpdateCallback() {
                @Override
                public void onInserted(int position, int count) {
                    adapter.notifyItemRangeInserted(position, count);
                }

                @Override
                public void onRemoved(int position, int count) {
                    adapter.notifyItemRangeRemoved(position, count);
                }

                @Override
                public void onMoved(int fromPosition, int toPosition) {
                    adapter.notifyItemMoved(fromPosition, toPosition);
                }

                @Override
                public void onChanged(int position, int count, Object payload) {
                    adapter.notifyItemRangeChanged(position, count, payload);
                }
            });
        }

        public void dispatchUpdatesTo(ListUpdateCallback callback) {
            post(callback);
        }
    }
}
