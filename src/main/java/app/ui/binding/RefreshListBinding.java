/*
 * Holds the views of a list screen under a ConstraintLayout root. These are a title bar, a
 * floating action button, an empty-state layout, a main list, a refresh progress bar, two further
 * lists and three text views, all set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.anima.RefreshProgressBar;

public final class RefreshListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FloatingActionButton fab;
    public final LinearLayout emptyLayout;

    public final RecyclerView recyclerView;

    public final RefreshProgressBar refreshProgressBar;

    public final RecyclerView firstRecycler;

    public final RecyclerView secondRecycler;

    public final TitleBar titleBar;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;


    /**
     * Parameter names map to differently named fields. bookShelfRv1 and bookShelfRv2 become
     * firstRecycler and secondRecycler, and tvEmptyMsg, groupInfo and tvLayoutChange become
     * firstText, secondText and thirdText. Three RecyclerView and three TextView parameters share
     * types, so their order must be kept.
     */
    public RefreshListBinding(ConstraintLayout rootView, FloatingActionButton fab, LinearLayout emptyLayout,
            RecyclerView recyclerView, RefreshProgressBar refreshProgressBar,
            RecyclerView bookShelfRv1, RecyclerView bookShelfRv2,
            TitleBar titleBar, TextView tvEmptyMsg,
            TextView groupInfo, TextView tvLayoutChange) {
        this.rootView = rootView;
        this.fab = fab;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshProgressBar = refreshProgressBar;
        this.firstRecycler = bookShelfRv1;
        this.secondRecycler = bookShelfRv2;

        this.titleBar = titleBar;

        this.firstText = tvEmptyMsg;
        this.secondText = groupInfo;
        this.thirdText = tvLayoutChange;

    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
