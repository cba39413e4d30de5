// Stand-in for androidx.recyclerview's GridLayoutManager (no AAR is served here): items in rows of
// spanCount equal columns; an item may take several spans.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private int spanCount;
    /** The span size lookup (spanSizeLookup, under its minified name H0: callers set it directly). */
    public SpanSizeLookup H0 = new DefaultSpanSizeLookup();

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        setSpanCount(spanCount);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        if (this.spanCount == spanCount) return;
        this.spanCount = spanCount;
        if (recyclerView != null) recyclerView.layoutChanged();
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return H0;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        H0 = lookup != null ? lookup : new DefaultSpanSizeLookup();
        if (recyclerView != null) recyclerView.layoutChanged();
    }

    /** How many spans the item at a position takes. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }

    public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    }
}
