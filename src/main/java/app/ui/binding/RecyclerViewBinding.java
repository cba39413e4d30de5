/*
 * Inflates the recycler_view layout without a parent, casts its root to LinearLayout and passes
 * the FastScrollRecyclerView found by ID straight to the constructor. getRoot returns that
 * LinearLayout root.
 */
package app.ui.binding;

import android.view.View;

import bindings.ViewHolder;

public final class RecyclerViewBinding implements ViewHolder {
    public final android.widget.LinearLayout root;
    public final io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView recyclerView;
    public RecyclerViewBinding(android.widget.LinearLayout root, io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView recyclerView) { this.root = root;this.recyclerView=recyclerView; }
    public static RecyclerViewBinding inflate(android.view.LayoutInflater inflater) {
        android.widget.LinearLayout root = (android.widget.LinearLayout) inflater.inflate(com.moread.reader.R.layout.recycler_view, null, false);
        return new RecyclerViewBinding(root, root.findViewById(com.moread.reader.R.id.recycler_view));
    }
    
    @Override
    public View getRoot() { return root; }
    
}
