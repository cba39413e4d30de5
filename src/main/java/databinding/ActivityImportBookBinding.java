/*
 * Holds the views of the import-book screen that the caller hands to the constructor, and gives
 * the empty-folder message a second name, placeholderView. getRoot returns the ConstraintLayout so
 * ViewBinding users get the screen's top view.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import io.legado.app.ui.widget.SelectActionBar;
import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.anima.RefreshProgressBar;
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;

/**
 * The views of activity_import_book. Has no inflate; the caller supplies the views, and no null
 * checks are made.
 */
public final class ActivityImportBookBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout layTop;
    public final FastScrollRecyclerView recyclerView;
    public final RefreshProgressBar refreshProgressBar;
    public final SelectActionBar selectActionBar;
    public final TitleBar titleBar;
    public final TextView tvEmptyMsg;
    public final MaterialButton tvGoBack;
    public final TextView tvPath;
    /** The empty-folder message, as the folder step shows it. */
    public final TextView placeholderView;

    /**
     * tvEmptyMsg and tvPath are both plain TextView parameters, so passing them in swapped order
     * still compiles and quietly mixes up the two views.
     */
    public ActivityImportBookBinding(ConstraintLayout rootView, LinearLayout layTop, FastScrollRecyclerView recyclerView,
            RefreshProgressBar refreshProgressBar, SelectActionBar selectActionBar, TitleBar titleBar,
            TextView tvEmptyMsg, MaterialButton tvGoBack, TextView tvPath) {
        this.rootView = rootView;
        this.layTop = layTop;
        this.recyclerView = recyclerView;
        this.refreshProgressBar = refreshProgressBar;
        this.selectActionBar = selectActionBar;
        this.titleBar = titleBar;
        this.tvEmptyMsg = tvEmptyMsg;
        this.tvGoBack = tvGoBack;
        this.tvPath = tvPath;
        // Both fields point at the same TextView, so setting text or visibility through either
        // name changes the one view; a null tvEmptyMsg leaves both fields null.
        this.placeholderView = tvEmptyMsg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
