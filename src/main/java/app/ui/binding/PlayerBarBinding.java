/*
 * Holds the views of a screen built on a ConstraintLayout: top and bottom images, a fast-scroll
 * list, a RefreshProgressBar, a toolbar and a duration label. The caller supplies every view, and
 * this class only stores them for typed access.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import io.legado.app.ui.widget.anima.RefreshProgressBar;
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class PlayerBarBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView bottomImage;
    public final AppCompatImageView topImage;
    public final FastScrollRecyclerView recyclerView;
    public final RefreshProgressBar bar;
    public final Toolbar toolbar;
    public final TextView durationView;

    /**
     * Order matters where types repeat. bottomImage comes before topImage and both are
     * AppCompatImageView, so passing them the other way round compiles and swaps the two images.
     */
    public PlayerBarBinding(ConstraintLayout rootView, AppCompatImageView bottomImage, AppCompatImageView topImage, FastScrollRecyclerView recyclerView, RefreshProgressBar bar, Toolbar toolbar, TextView durationView) {
        this.rootView = rootView;
        this.bottomImage = bottomImage;
        this.topImage = topImage;
        this.recyclerView = recyclerView;
        this.bar = bar;
        this.toolbar = toolbar;
        this.durationView = durationView;
    }

    /**
     * Returns the ConstraintLayout passed first.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
