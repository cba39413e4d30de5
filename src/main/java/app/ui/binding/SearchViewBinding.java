/*
 * Holds a FrameLayout root with a search text field and a RecyclerView of results, all passed in
 * by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import io.legado.app.lib.theme.view.ThemeEditText;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class SearchViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ThemeEditText searchText;
    public final RecyclerView recyclerView;

    /**
     * The edit field comes before the list.
     */
    public SearchViewBinding(FrameLayout rootView, ThemeEditText searchText, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.searchText = searchText;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
