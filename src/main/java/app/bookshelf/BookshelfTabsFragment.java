// The bookshelf with its groups as tabs; the tab selected is saved ("saveTabPosition") so the shelf opens on it
// again.
package app.bookshelf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.parse.FileUtils;

public class BookshelfTabsFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    private TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tabLayout = new TabLayout(inflater.getContext());
        tabLayout.a(this);
        return tabLayout;
    }

    /** The group tabs; only while the view exists. */
    public TabLayout tabLayout() {
        if (tabLayout == null) throw new IllegalStateException("BookshelfTabsFragment has no view");
        return tabLayout;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        FileUtils.putIntPref(requireContext(), tab.getPosition(), "saveTabPosition");
    }
}
