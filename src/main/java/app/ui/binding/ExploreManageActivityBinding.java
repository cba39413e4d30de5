/*
 * Builds the explore manager screen in code rather than from a layout file: inflate stacks a title
 * bar, a list and a select bar in a vertical LinearLayout and hands all four to the constructor.
 * Only the inflater's Context is used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ViewHolder;
import com.moread.reader.R;
import io.legado.app.ui.widget.SelectActionBar;
import io.legado.app.ui.widget.TitleBar;

/** The explore-container manager's views: its title bar, the list, and the select bar below. */
public final class ExploreManageActivityBinding implements ViewHolder {
    public final LinearLayout root;
    public final TitleBar toolbarBar;
    public final RecyclerView recyclerView;
    public final SelectActionBar toolbar;

    public ExploreManageActivityBinding(LinearLayout root, TitleBar toolbarBar, RecyclerView recyclerView, SelectActionBar toolbar) {
        this.root = root;
        this.toolbarBar = toolbarBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static ExploreManageActivityBinding inflate(LayoutInflater inflater) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBar titleBar = new TitleBar(inflater.getContext());
        RecyclerView list = new RecyclerView(inflater.getContext());
        // Giving the list and the bar these ids lets code that searches by R.id.recycler_view or
        // R.id.select_action_bar find them; the title bar gets no id.
        list.setId(R.id.recycler_view);
        SelectActionBar bar = new SelectActionBar(inflater.getContext());
        bar.setId(R.id.select_action_bar);
        root.addView(titleBar);
        // The order of addView calls sets the top-to-bottom order. Width -1 is MATCH_PARENT;
        // height 0 with weight 1 makes the list take all the height left after the title bar and
        // select bar are measured.
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(bar);
        return new ExploreManageActivityBinding(root, titleBar, list, bar);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
