// Views of view_search_menu (the reader's search menu): the top bar, the bottom bar and the buttons in them.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.moread.reader.R;

public final class SearchMenuBinding {
    public final ViewGroup root;
    public final LinearLayout topMenu;
    public final LinearLayout bottomMenu;
    public final FloatingActionButton searchUp;
    public final FloatingActionButton searchDown;
    public final TextView tvSearchResults;
    public final TextView tvMainMenu;
    public final TextView tvExitSearch;

    private SearchMenuBinding(ViewGroup root) {
        this.root = root;
        this.topMenu = root.findViewById(R.id.top_menu);
        this.bottomMenu = root.findViewById(R.id.bottom_menu);
        this.searchUp = root.findViewById(R.id.search_up);
        this.searchDown = root.findViewById(R.id.search_down);
        this.tvSearchResults = root.findViewById(R.id.tv_search_results);
        this.tvMainMenu = root.findViewById(R.id.tv_main_menu);
        this.tvExitSearch = root.findViewById(R.id.tv_exit_search);
    }

    /** Inflates the menu's views into parent (the layout is a merge). */
    public static SearchMenuBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.view_search_menu, parent);
        return new SearchMenuBinding(parent);
    }
}
