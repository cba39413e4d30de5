// Stand-in for androidx.recyclerview's AdapterListUpdateCallback under the renamed name
// app.update.ItemsUpdate: hands each update of a diff result on to the adapter's notify calls. The
// int is the merged class's kind; its callers pass 23.
package app.update;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemsUpdate implements ListUpdateCallback {
    public final RecyclerView.Adapter adapter;
    public final int kind;

    public ItemsUpdate(RecyclerView.Adapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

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
}
