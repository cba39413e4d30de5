// Stand-in for androidx.recyclerview's RecyclerView (no AAR is served here): a scrolling list that
// binds every item of its adapter into rows laid out by its layout manager (a vertical or
// horizontal list, or a grid), re-binding them when the adapter reports a change. Holders are
// reused by view type across re-binds; off-screen items are not recycled.
package androidx.recyclerview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private FrameLayout scroller;
    private LinearLayout content;
    private final List<ViewHolder> holders = new ArrayList<>();
    private boolean binding;
    private boolean dirty;
    private int pendingScrollPosition = NO_POSITION;
    private int pendingScrollOffset;
    private ValueAnimator scrollAnimator;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildScroller(VERTICAL);
    }

    private void buildScroller(int orientation) {
        if (scroller != null) {
            scroller.removeAllViews();
            removeView(scroller);
        }
        scroller = orientation == HORIZONTAL ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        content = new LinearLayout(getContext());
        content.setOrientation(orientation == HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        scroller.addView(content, orientation == HORIZONTAL
                ? new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                : new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroller, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Scroll change events exist from API 23 on; older systems report no scrolls to listeners.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, x - oldX, y - oldY);
            });
        }
    }

    private final List<OnScrollListener> scrollListeners = new ArrayList<>();

    /** Told of each scroll of the list by the distance scrolled. */
    public abstract static class OnScrollListener {
        /**
         * onScrollStateChanged is never called by this stub. RecyclerView calls it whenever
         * scrolling becomes idle, dragging or settling.
         */
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** addOnScrollListener under its minified name, as the app's decompiled callers call it. */
    public void h(OnScrollListener listener) {
        addOnScrollListener(listener);
    }

    /** Sees the list's touches before its rows do; one that intercepts a gesture gets the rest of it. */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, android.view.MotionEvent event);

        void onTouchEvent(RecyclerView recyclerView, android.view.MotionEvent event);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    private final List<OnItemTouchListener> itemTouchListeners = new ArrayList<>();
    private OnItemTouchListener interceptingListener;

    /** The item touch listeners (mOnItemTouchListeners, read as p). */
    public List<OnItemTouchListener> getP() {
        return itemTouchListeners;
    }

    /** The listener that took over the current gesture (mInterceptingOnItemTouchListener, read as q). */
    public OnItemTouchListener getQ() {
        return interceptingListener;
    }

    public void setQ(OnItemTouchListener listener) {
        interceptingListener = listener;
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        itemTouchListeners.add(listener);
    }

    public void removeOnItemTouchListener(OnItemTouchListener listener) {
        itemTouchListeners.remove(listener);
        if (interceptingListener == listener) interceptingListener = null;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent event) {
        if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) interceptingListener = null;
        for (OnItemTouchListener listener : new ArrayList<>(itemTouchListeners)) {
            if (listener.onInterceptTouchEvent(this, event)) {
                interceptingListener = listener;
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        OnItemTouchListener listener = interceptingListener;
        if (listener == null) return super.onTouchEvent(event);
        listener.onTouchEvent(this, event);
        int action = event.getActionMasked();
        if (action == android.view.MotionEvent.ACTION_UP || action == android.view.MotionEvent.ACTION_CANCEL) {
            interceptingListener = null;
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (OnItemTouchListener listener : new ArrayList<>(itemTouchListeners)) {
            listener.onRequestDisallowInterceptTouchEvent(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /** The row view under the point (in this list's coordinates, scrolling counted), or null. */
    public View findChildViewUnder(float x, float y) {
        android.graphics.Rect bounds = new android.graphics.Rect();
        for (ViewHolder holder : holders) {
            View view = holder.itemView;
            if (view.getParent() == null) continue;
            bounds.set(0, 0, view.getWidth(), view.getHeight());
            offsetDescendantRectToMyCoords(view, bounds);
            if (bounds.contains((int) x, (int) y)) return view;
        }
        return null;
    }

    /** The holder whose row view this is, or null when it is not a row of this list. */
    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) return holder;
        }
        return null;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.observers.remove(this);
            adapter.onDetachedFromRecyclerView(this);
        }
        for (ViewHolder holder : holders) holder.position = NO_POSITION;
        holders.clear();
        adapter = newAdapter;
        if (adapter != null) {
            adapter.observers.add(this);
            adapter.onAttachedToRecyclerView(this);
        }
        rebind();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager manager) {
        if (layoutManager != null) layoutManager.recyclerView = null;
        layoutManager = manager;
        if (manager != null) manager.recyclerView = this;
        layoutChanged();
    }

    /**
     * The flag is ignored here. RecyclerView keeps it so that item changes need not remeasure the
     * list itself.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    private RecycledViewPool recycledViewPool;

    /** Shares a pool of spare holders with other lists (holders this list drops go there). */
    public void setRecycledViewPool(RecycledViewPool pool) {
        recycledViewPool = pool;
    }

    public RecycledViewPool getRecycledViewPool() {
        if (recycledViewPool == null) recycledViewPool = new RecycledViewPool();
        return recycledViewPool;
    }

    /** Spare holders by view type, at most maxRecycledViews (5) of each, shared between lists. */
    public static class RecycledViewPool {
        private final Map<Integer, List<ViewHolder>> scrap = new HashMap<>();
        private final Map<Integer, Integer> maxScrap = new HashMap<>();

        public void setMaxRecycledViews(int viewType, int max) {
            maxScrap.put(viewType, max);
        }

        public ViewHolder getRecycledView(int viewType) {
            List<ViewHolder> list = scrap.get(viewType);
            return list == null || list.isEmpty() ? null : list.remove(list.size() - 1);
        }

        public void putRecycledView(ViewHolder holder) {
            List<ViewHolder> list = scrap.computeIfAbsent(holder.itemViewType, k -> new ArrayList<>());
            Integer max = maxScrap.get(holder.itemViewType);
            if (list.size() < (max == null ? 5 : max)) list.add(holder);
        }

        public void clear() {
            scrap.clear();
        }
    }

    /** Called when the layout manager's orientation or spans change: rows are built anew. */
    void layoutChanged() {
        int orientation = layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager).getOrientation() : VERTICAL;
        boolean horizontal = scroller instanceof HorizontalScrollView;
        if (horizontal != (orientation == HORIZONTAL)) buildScroller(orientation);
        rebind();
    }

    /** Binds every item again into fresh rows, reusing the holders of the last pass by view type. */
    void rebind() {
        if (binding) {
            dirty = true;
            return;
        }
        binding = true;
        try {
            do {
                dirty = false;
                bindAll();
            } while (dirty);
        } finally {
            binding = false;
        }
    }

    private void bindAll() {
        Map<Integer, List<ViewHolder>> pool = new HashMap<>();
        for (ViewHolder holder : holders) {
            ViewParent parent = holder.itemView.getParent();
            if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(holder.itemView);
            pool.computeIfAbsent(holder.itemViewType, k -> new ArrayList<>()).add(holder);
        }
        holders.clear();
        content.removeAllViews();
        if (adapter == null) return;
        int spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        GridLayoutManager.SpanSizeLookup lookup = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanSizeLookup() : null;
        LinearLayout row = null;
        int used = 0;
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            List<ViewHolder> free = pool.get(type);
            ViewHolder holder = free != null && !free.isEmpty() ? free.remove(free.size() - 1) : null;
            if (holder == null && recycledViewPool != null) holder = recycledViewPool.getRecycledView(type);
            if (holder == null) holder = adapter.createViewHolder(this, type);
            holder.position = position;
            adapter.bindViewHolder(holder, position);
            holders.add(holder);
            View itemView = holder.itemView;
            if (spanCount <= 1) {
                content.addView(itemView);
            } else {
                int span = Math.max(1, Math.min(spanCount, lookup != null ? lookup.getSpanSize(position) : 1));
                if (row == null || used + span > spanCount) {
                    row = new LinearLayout(getContext());
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setWeightSum(spanCount);
                    content.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    used = 0;
                }
                ViewGroup.LayoutParams given = itemView.getLayoutParams();
                LinearLayout.LayoutParams params = given instanceof MarginLayoutParams
                        ? new LinearLayout.LayoutParams((MarginLayoutParams) given)
                        : new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.width = 0;
                params.weight = span;
                row.addView(itemView, params);
                used += span;
            }
            // Called for each bound holder on every rebind, whether or not the list is in a
            // window. RecyclerView calls it only when the row view is attached to the window.
            adapter.onViewAttachedToWindow(holder);
        }
        for (List<ViewHolder> unused : pool.values()) {
            for (ViewHolder holder : unused) {
                holder.position = NO_POSITION;
                adapter.onViewRecycled(holder);
                if (recycledViewPool != null) recycledViewPool.putRecycledView(holder);
            }
        }
        requestLayout();
    }

    /** The holder bound at an adapter position, or null. */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every item has a holder here, so any position in range gives one. RecyclerView returns
        // null for items that are not laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) return holder.position;
        }
        return NO_POSITION;
    }

    /** Jumps so that the item at position starts at the top (left) edge. */
    public void scrollToPosition(int position) {
        scrollToPositionWithOffset(position, 0);
    }

    void scrollToPositionWithOffset(int position, int offset) {
        stopScroll();
        if (!isLaidOut() || isLayoutRequested()) {
            pendingScrollPosition = position;
            pendingScrollOffset = offset;
            return;
        }
        int target = offsetOf(position) - offset;
        if (target >= 0) scroller.scrollTo(isHorizontal() ? target : 0, isHorizontal() ? 0 : target);
    }

    /** Whether the list can scroll further up (negative direction) or down (positive). */
    @Override
    public boolean canScrollVertically(int direction) {
        return !isHorizontal() && scroller.canScrollVertically(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return isHorizontal() && scroller.canScrollHorizontally(direction);
    }

    /** Scrolls to the item at position over a quarter of a second. */
    public void smoothScrollToPosition(int position) {
        stopScroll();
        int target = offsetOf(position);
        if (target < 0) return;
        int from = isHorizontal() ? scroller.getScrollX() : scroller.getScrollY();
        scrollAnimator = ValueAnimator.ofInt(from, target);
        // A fixed duration, whatever the distance. RecyclerView's smooth-scroll timing depends on
        // how far it has to scroll.
        scrollAnimator.setDuration(250);
        scrollAnimator.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            scroller.scrollTo(isHorizontal() ? value : 0, isHorizontal() ? 0 : value);
        });
        scrollAnimator.start();
    }

    public void stopScroll() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
    }

    private boolean isHorizontal() {
        return scroller instanceof HorizontalScrollView;
    }

    /** Distance of the item's start from the start of the list, or -1 for no such item. */
    private int offsetOf(int position) {
        if (position < 0 || position >= holders.size()) return -1;
        View view = holders.get(position).itemView;
        int offset = 0;
        while (view != null && view != content) {
            offset += isHorizontal() ? view.getLeft() : view.getTop();
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return offset;
    }

    /** The scroll distance from the start of the list. */
    int scrollOffset() {
        return isHorizontal() ? scroller.getScrollX() : scroller.getScrollY();
    }

    int visibleExtent() {
        return isHorizontal() ? scroller.getWidth() : scroller.getHeight();
    }

    int firstVisiblePosition() {
        int top = scrollOffset();
        for (int i = 0; i < holders.size(); i++) {
            View view = holders.get(i).itemView;
            if (offsetOf(i) + (isHorizontal() ? view.getWidth() : view.getHeight()) > top) return i;
        }
        return NO_POSITION;
    }

    int lastVisiblePosition() {
        int bottom = scrollOffset() + visibleExtent();
        int found = NO_POSITION;
        for (int i = 0; i < holders.size(); i++) {
            if (offsetOf(i) < bottom) found = i;
        }
        return found;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pendingScrollPosition != NO_POSITION) {
            int position = pendingScrollPosition;
            pendingScrollPosition = NO_POSITION;
            int target = offsetOf(position) - pendingScrollOffset;
            if (target >= 0) scroller.scrollTo(isHorizontal() ? target : 0, isHorizontal() ? 0 : target);
        }
    }

    /** An item view's layout parameters: a size and margins, which the list keeps when it lays the item out. */
    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** Supplies and binds the items of a RecyclerView. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> observers = new ArrayList<>();
        private boolean hasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /** Binding with payloads binds in full. */
        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            this.hasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return hasStableIds;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created.");
            }
            holder.itemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.position = position;
            holder.itemId = hasStableIds ? getItemId(position) : NO_ID;
            // Payloads are always empty here, so onBindViewHolder with payloads never sees what
            // notifyItemChanged(position, payload) passed. RecyclerView hands those payloads on.
            onBindViewHolder(holder, position, new ArrayList<>());
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewRecycled(VH holder) {
        }

        /**
         * Each notify method comes here and rebinds every item, ignoring the range and payload
         * given. RecyclerView updates only the reported items and animates the change.
         */
        private void changed() {
            for (RecyclerView view : new ArrayList<>(observers)) view.rebind();
        }

        public final void notifyDataSetChanged() {
            changed();
        }

        public final void notifyItemChanged(int position) {
            changed();
        }

        public final void notifyItemChanged(int position, Object payload) {
            changed();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            changed();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            changed();
        }

        public final void notifyItemInserted(int position) {
            changed();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            changed();
        }

        public final void notifyItemRemoved(int position) {
            changed();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            changed();
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            changed();
        }
    }

    /** One item's view and the position it is bound to. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        long itemId = NO_ID;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getLayoutPosition() {
            return position;
        }

        /**
         * All four position getters give the bound position. In RecyclerView the adapter positions
         * can differ from the layout position, or be NO_POSITION, while updates are pending.
         */
        public final int getAdapterPosition() {
            return position;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }

        public final int getAbsoluteAdapterPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }

        public final long getItemId() {
            return itemId;
        }
    }

    /** A smooth scroll to an adapter position, run by the layout manager's startSmoothScroll. */
    public abstract static class SmoothScroller {
        private int targetPosition = NO_POSITION;

        public int getTargetPosition() {
            return targetPosition;
        }

        public void setTargetPosition(int targetPosition) {
            this.targetPosition = targetPosition;
        }
    }

    /** Arranges the items: the base of LinearLayoutManager and GridLayoutManager. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        /** The row view of an adapter position while it is on screen (laid out), else null. */
        public View findViewByPosition(int position) {
            if (recyclerView == null || position < recyclerView.firstVisiblePosition()
                    || position > recyclerView.lastVisiblePosition()) {
                return null;
            }
            ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            return holder != null ? holder.itemView : null;
        }

        /** Scrolls smoothly to the scroller's target position. */
        public void startSmoothScroll(SmoothScroller scroller) {
            if (recyclerView != null && scroller.getTargetPosition() != NO_POSITION) {
                recyclerView.smoothScrollToPosition(scroller.getTargetPosition());
            }
        }

        /** Asks the RecyclerView it is attached to for a new layout pass. */
        public void requestLayout() {
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        }

        /** getLayoutDirection (renamed R): the list's layout direction, left-to-right when detached. */
        public int R() {
            return recyclerView != null ? recyclerView.getLayoutDirection() : android.view.View.LAYOUT_DIRECTION_LTR;
        }

        public void scrollToPosition(int position) {
            if (recyclerView != null) recyclerView.scrollToPosition(position);
        }

        public int getItemCount() {
            return recyclerView != null && recyclerView.adapter != null ? recyclerView.adapter.getItemCount() : 0;
        }

        /** The scroll state: the first visible position, in a Bundle; null while detached. */
        public android.os.Parcelable onSaveInstanceState() {
            // RecyclerView's base LayoutManager saves nothing and returns null. This stub saves
            // the first visible position for every layout manager.
            if (recyclerView == null) return null;
            android.os.Bundle state = new android.os.Bundle();
            state.putInt("anchorPosition", recyclerView.firstVisiblePosition());
            return state;
        }
    }
}
