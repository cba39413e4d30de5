// The bookshelf with its groups as tabs; the tab selected is saved ("saveTabPosition") so the shelf opens on it
// again.
package app.bookshelf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.dispatch3.DispatchRunnable;
import app.parse.FileUtils;

import io.legado.app.data.entities.BookGroup;

import java.util.ArrayList;
import java.util.List;

public class BookshelfTabsFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    protected TabLayout tabLayout;

    /** The groups shown as tabs, in tab order. */
    public final ArrayList<BookGroup> bookGroups = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tabLayout = new TabLayout(inflater.getContext());
        tabLayout.a(this);
        bookGroups.clear();
        return tabLayout;
    }

    /** The group tabs; only while the view exists. */
    public TabLayout tabLayout() {
        if (tabLayout == null) throw new IllegalStateException("BookshelfTabsFragment has no view");
        return tabLayout;
    }

    /** One tab per group, named by the group; the saved tab is selected again (DispatchRunnable kind 27). */
    public void upGroups(List<BookGroup> groups) {
        if (tabLayout == null || groups.equals(bookGroups)) return;
        bookGroups.clear();
        bookGroups.addAll(groups);
        tabLayout.L0.remove(this);
        tabLayout.removeAllTabs();
        for (BookGroup group : bookGroups) tabLayout.addTab(group.getGroupName());
        tabLayout.a(this);
        new DispatchRunnable(this, 27).run();
        TabLayout.Tab tab = tabLayout.getSelectedTab();
        if (tab != null) onGroupSelected(bookGroups.get(tab.getPosition()));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        FileUtils.putIntPref(requireContext(), tab.getPosition(), "saveTabPosition");
        onGroupSelected(bookGroups.get(tab.getPosition()));
    }

    /** The shelf shows the books of this group. */
    protected void onGroupSelected(BookGroup group) {
    }
}
