// Stand-in for androidx.fragment's FragmentStatePagerAdapter (no AAR is served here): a
// PagerAdapter whose pages are fragments from getItem, added to the pager's container.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    public static final int BEHAVIOR_SET_USER_VISIBLE_HINT = 0;
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    private final FragmentManager fragmentManager;
    private final int behavior;
    private Fragment primary;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentTransaction transaction;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        this(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public FragmentStatePagerAdapter(FragmentManager fm, int behavior) {
        this.fragmentManager = fm;
        this.behavior = behavior;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (fragments.size() > position && fragments.get(position) != null) return fragments.get(position);
        Fragment fragment = getItem(position);
        while (fragments.size() <= position) fragments.add(null);
        fragments.set(position, fragment);
        if (behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) fragment.maxState = FragmentManager.STARTED;
        if (transaction == null) transaction = fragmentManager.beginTransaction();
        transaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (position < fragments.size() && fragments.get(position) == fragment) fragments.set(position, null);
        if (fragment == primary) primary = null;
        if (transaction == null) transaction = fragmentManager.beginTransaction();
        // androidx saves the removed fragment's instance state here and restores it when the
        // position is instantiated again; this stub keeps none, so a recreated page starts fresh.
        transaction.remove(fragment);
    }

    /** With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page is resumed; the others stay started. */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment == primary) return;
        if (behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            if (primary != null) fragmentManager.setMaxState(primary, FragmentManager.STARTED);
            fragmentManager.setMaxState(fragment, FragmentManager.RESUMED);
        }
        primary = fragment;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            FragmentTransaction pending = transaction;
            transaction = null;
            pending.commitNowAllowingStateLoss();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
