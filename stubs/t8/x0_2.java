// Stands in for androidx.recyclerview's RecyclerView.OnScrollListener under its renamed name t8.x0_2: b is onScrolled.
package t8;

import androidx.recyclerview.widget.RecyclerView;

public abstract class x0_2 extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        b(recyclerView, dx, dy);
    }

    public void b(RecyclerView recyclerView, int dx, int dy) {
    }
}
