package app.ui.binding;

import android.view.View;

import bindings.ViewHolder;

/**
 * No factory here: the caller passes views it has already found, and getRoot returns the
 * LinearLayout as is.
 */
public final class RecyclerViewBinding implements ViewHolder {
    public final android.widget.LinearLayout root;
    public final io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView recyclerView;
    public RecyclerViewBinding(android.widget.LinearLayout root, io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView recyclerView) { this.root = root;this.recyclerView=recyclerView; }
    
    @Override
    public View getRoot() { return root; }
    
}
