/*
 * Holds the views of a searchable text screen inside a DrawerLayout. They are a search bar with
 * input, previous and next buttons and a match count, a BadgeView, a scrolling text view, a
 * table-of-contents list and a toolbar. All of them come from the caller, and the constructor only
 * stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.ui.widget.text.BadgeView;
import io.legado.app.ui.widget.text.ScrollTextView;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class SearchBarBinding implements ViewBinding {
    public final DrawerLayout drawerLayout;
    public final BadgeView badgeView;
    public final ImageButton searchNext;
    public final ImageButton searchPrev;
    public final DrawerLayout rootLayout;
    public final LinearLayout searchBar;
    public final TextView searchCount;
    public final ThemeEditText searchInput;
    public final ScrollTextView textView;
    public final RecyclerView tocList;
    public final Toolbar toolBar;

    /**
     * Takes two DrawerLayout arguments, drawerLayout first and rootLayout fifth, and stores them
     * separately. searchNext precedes searchPrev, and both are ImageButtons, so swapping them
     * compiles.
     */
    public SearchBarBinding(DrawerLayout drawerLayout, BadgeView badgeView, ImageButton searchNext, ImageButton searchPrev, DrawerLayout rootLayout, LinearLayout searchBar, TextView searchCount, ThemeEditText searchInput, ScrollTextView textView, RecyclerView tocList, Toolbar toolBar) {
        this.drawerLayout = drawerLayout;
        this.badgeView = badgeView;
        this.searchNext = searchNext;
        this.searchPrev = searchPrev;
        this.rootLayout = rootLayout;
        this.searchBar = searchBar;
        this.searchCount = searchCount;
        this.searchInput = searchInput;
        this.textView = textView;
        this.tocList = tocList;
        this.toolBar = toolBar;
    }

    /**
     * Returns drawerLayout, the first argument, and never rootLayout.
     */
    @Override
    public View getRoot() {
        return drawerLayout;
    }
}
