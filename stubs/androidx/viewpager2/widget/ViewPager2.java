// Stand-in for androidx.viewpager2's ViewPager2 (no AAR is served here): shows one page at a time,
// without swiping. Its pages come from a RecyclerView adapter; the page shown is created and bound
// when the adapter or the current item is set.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ViewPager2 extends FrameLayout {
    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;

    private RecyclerView.Adapter adapter;
    /** The current item (renamed field d). */
    public int d;
    /** Whether the user may change pages (renamed field r: userInputEnabled). */
    public boolean r = true;
    /** The pager's layout manager (renamed field g); its R() is the pager's layout direction. */
    public final LinearLayoutManager g;
    private int orientation = ORIENTATION_HORIZONTAL;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        g = new LinearLayoutManager(context, orientation, false) {
            @Override
            public int R() {
                return ViewPager2.this.getLayoutDirection();
            }
        };
    }

    public boolean isUserInputEnabled() {
        return r;
    }

    public void setUserInputEnabled(boolean enabled) {
        r = enabled;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter newAdapter) {
        adapter = newAdapter;
        d = 0;
        showPage();
    }

    public int getCurrentItem() {
        return d;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Shows page item, clamped to the pages there are; there is no animation either way. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = adapter != null ? adapter.getItemCount() : 0;
        if (count <= 0) return;
        d = Math.max(0, Math.min(item, count - 1));
        showPage();
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @SuppressWarnings("unchecked")
    private void showPage() {
        removeAllViews();
        if (adapter == null || d >= adapter.getItemCount()) return;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(this, adapter.getItemViewType(d));
        adapter.bindViewHolder(holder, d);
        addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
