// Stand-in for androidx.recyclerview's LinearLayoutManager (no AAR is served here): items in one
// column (or one row when HORIZONTAL).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int orientation;
    private boolean reverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        if (this.orientation == orientation) return;
        this.orientation = orientation;
        if (recyclerView != null) recyclerView.layoutChanged();
    }

    public boolean getReverseLayout() {
        return reverseLayout;
    }

    /** Puts the item at position offset pixels below (right of) the list's start. */
    public void scrollToPositionWithOffset(int position, int offset) {
        if (recyclerView != null) recyclerView.scrollToPositionWithOffset(position, offset);
    }

    /** scrollToPositionWithOffset under its minified name. */
    public void r1(int position, int offset) {
        scrollToPositionWithOffset(position, offset);
    }

    /** findFirstVisibleItemPosition under its minified name. */
    public int a1() {
        return findFirstVisibleItemPosition();
    }

    public int findFirstVisibleItemPosition() {
        return recyclerView != null ? recyclerView.firstVisiblePosition() : RecyclerView.NO_POSITION;
    }

    public int findLastVisibleItemPosition() {
        return recyclerView != null ? recyclerView.lastVisiblePosition() : RecyclerView.NO_POSITION;
    }

    /** findLastVisibleItemPosition under its minified name. */
    public int b1() {
        return findLastVisibleItemPosition();
    }
}
