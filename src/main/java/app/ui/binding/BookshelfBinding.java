/*
 * Keeps a LinearLayout root together with its RecyclerView, RefreshProgressBar and Toolbar in
 * final fields that are set once. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import io.legado.app.ui.widget.anima.RefreshProgressBar;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class BookshelfBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final RefreshProgressBar progressBar;
    public final Toolbar toolbar;

    /**
     * Parameter order matches field order, and each argument is stored as given without any
     * checks.
     */
    public BookshelfBinding(LinearLayout rootView, RecyclerView recyclerView, RefreshProgressBar progressBar, Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
