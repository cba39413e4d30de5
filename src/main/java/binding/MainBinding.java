/*
 * The main screen's view binding: inflate builds the activity_main layout and looks up its pager
 * and bottom navigation by id, the constructor keeps all three views, and getRoot hands back the
 * root for the activity to show.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.moread.reader.R;

/**
 * The main screen: a pager of the four pages over the bottom navigation.
 */
public final class MainBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ViewPager viewPager;

    public final BottomNavigationView bottomNavigationView;

    public MainBinding(LinearLayout rootView, ViewPager viewPager, BottomNavigationView bottomNavigationView) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.bottomNavigationView = bottomNavigationView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller places the returned root itself.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // The layout's root must be a LinearLayout, or this cast throws.
        return new MainBinding((LinearLayout) root, root.findViewById(R.id.view_pager), root.findViewById(R.id.bottom_navigation_view));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
