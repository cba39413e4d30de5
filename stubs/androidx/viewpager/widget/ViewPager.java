// Stand-in for androidx.viewpager's ViewPager (no AAR is served here): shows one page at a time,
// without swiping. With an adapter, a page is created when first shown and kept; without one, the
// child views are the pages.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every page it has created until the adapter changes or drops it, unlike ViewPager, which
 * destroys pages beyond the offscreen limit and lays its neighbours side by side for swiping.
 */
public class ViewPager extends FrameLayout {
    private int currentItem;
    private PagerAdapter adapter;
    private final List<Object> items = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.setPager(null);
            adapter.startUpdate(this);
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) adapter.destroyItem(this, i, items.get(i));
            }
            adapter.finishUpdate(this);
            items.clear();
        }
        adapter = newAdapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.setPager(this);
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /**
     * The limit is ignored here, unlike ViewPager, which keeps that many pages on each side of the
     * current one.
     */
    public void setOffscreenPageLimit(int limit) {
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Shows page item (clamped to the pages there are); there is no animation either way. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Without an adapter the children count as pages here, while ViewPager does nothing.
        int count = adapter != null ? adapter.getCount() : getChildCount();
        if (count <= 0) return;
        int target = Math.max(0, Math.min(item, count - 1));
        boolean changed = target != currentItem;
        currentItem = target;
        populate();
        if (changed) {
            // Only onPageSelected is sent; ViewPager also reports onPageScrolled and scroll-state
            // changes.
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageSelected(target);
        }
    }

    private void populate() {
        if (adapter == null) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setVisibility(i == currentItem ? View.VISIBLE : View.GONE);
            }
            return;
        }
        int count = adapter.getCount();
        while (items.size() < count) items.add(null);
        adapter.startUpdate(this);
        if (currentItem < count && items.get(currentItem) == null) {
            items.set(currentItem, adapter.instantiateItem(this, currentItem));
        }
        Object current = currentItem < count ? items.get(currentItem) : null;
        if (current != null) adapter.setPrimaryItem(this, currentItem, current);
        adapter.finishUpdate(this);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(current != null && adapter.isViewFromObject(child, current) ? View.VISIBLE : View.GONE);
        }
    }

    /** Drops the pages whose adapter position is POSITION_NONE, so they are made anew when shown. */
    void dataSetChanged() {
        adapter.startUpdate(this);
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item != null && adapter.getItemPosition(item) == PagerAdapter.POSITION_NONE) {
                adapter.destroyItem(this, i, item);
                items.set(i, null);
            }
        }
        adapter.finishUpdate(this);
        int count = adapter.getCount();
        while (items.size() > count) {
            Object item = items.remove(items.size() - 1);
            if (item != null) adapter.destroyItem(this, items.size(), item);
        }
        if (currentItem >= count) currentItem = Math.max(0, count - 1);
        populate();
    }
}
