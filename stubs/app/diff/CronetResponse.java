// Stand-in for androidx.recyclerview's DiffUtil.DiffResult under the renamed name
// app.diff.CronetResponse (DiffUtil.DiffResult is this class): the updates a diff found, in the
// order that keeps each position valid; post(callback) is dispatchUpdatesTo(callback).
package app.diff;

import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.List;

public class CronetResponse {
    public static final int INSERT = 0;
    public static final int REMOVE = 1;
    public static final int CHANGE = 2;

    /** Each update is {kind, position, count}; payloads holds the change payload of each. */
    private final List<int[]> ops;
    private final List<Object> payloads;

    protected CronetResponse(List<int[]> ops, List<Object> payloads) {
        this.ops = ops;
        this.payloads = payloads;
    }

    public void post(ListUpdateCallback callback) {
        for (int k = 0; k < ops.size(); k++) {
            int[] op = ops.get(k);
            if (op[0] == INSERT) {
                callback.onInserted(op[1], op[2]);
            } else if (op[0] == REMOVE) {
                callback.onRemoved(op[1], op[2]);
            } else {
                callback.onChanged(op[1], op[2], payloads.get(k));
            }
        }
    }
}
