package databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.ui.widget.TitleBar;

/**
 * The views of activity_bottom_bar_skin_assign. Has no inflate; the caller supplies the views,
 * and no null checks are made.
 */
public final class ActivityBottomBarSkinAssignBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ThemeEditText etName;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;

    public ActivityBottomBarSkinAssignBinding(LinearLayout rootView, ThemeEditText etName, RecyclerView recyclerView,
            TitleBar titleBar) {
        this.rootView = rootView;
        this.etName = etName;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The skin name field (the screen's callers name it nameView). */
    public ThemeEditText getNameView() {
        return etName;
    }

    /** The title bar (the screen's callers name it toolbar). */
    public TitleBar getToolbar() {
        return titleBar;
    }
}
