// Stand-in for androidx.recyclerview's ItemTouchHelper (no AAR is served here): drag to reorder. A
// long press on a row picks it up when the callback allows dragging; while the finger moves, each
// row it comes over is offered to the callback's onMove, and the drop ends with clearView. The row
// is not drawn lifted or following the finger, and swipes are not recognised.
package androidx.recyclerview.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ItemTouchHelper implements RecyclerView.OnItemTouchListener {
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int START = LEFT << 2;
    public static final int END = RIGHT << 2;
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;
    static final int DIRECTION_FLAG_COUNT = 8;

    private final Callback callback;
    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;
    /** The row being dragged, or null. */
    private RecyclerView.ViewHolder selected;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    /** Starts listening to the list's touches (and stops listening to the list attached before). */
    public void attachToRecyclerView(RecyclerView view) {
        if (recyclerView == view) return;
        if (recyclerView != null) {
            drop();
            recyclerView.removeOnItemTouchListener(this);
        }
        recyclerView = view;
        if (view == null) return;
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (selected != null || !callback.isLongPressDragEnabled()) return;
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                RecyclerView.ViewHolder holder = child == null ? null : recyclerView.getChildViewHolder(child);
                if (holder == null) return;
                int dragFlags = callback.getMovementFlags(recyclerView, holder) >> (ACTION_STATE_DRAG * DIRECTION_FLAG_COUNT);
                if ((dragFlags & 0xFF) != 0) selected = holder;
            }
        });
        view.addOnItemTouchListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        if (selected == null) {
            gestureDetector.onTouchEvent(event);
            return false;
        }
        follow(event);
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent event) {
        if (selected != null) follow(event);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (disallowIntercept) drop();
    }

    private void follow(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drop();
                break;
            default:
                break;
        }
    }

    /** Offers the row under the finger as the dragged row's new place; rows are found again after a move is laid out. */
    private void moveTo(float x, float y) {
        if (recyclerView.isLayoutRequested()) return;
        View child = recyclerView.findChildViewUnder(x, y);
        RecyclerView.ViewHolder target = child == null ? null : recyclerView.getChildViewHolder(child);
        if (target == null || target == selected) return;
        int to = target.getAdapterPosition();
        if (to == RecyclerView.NO_POSITION || to == selected.getAdapterPosition()) return;
        if (callback.onMove(recyclerView, selected, target)) {
            RecyclerView.ViewHolder moved = recyclerView.findViewHolderForAdapterPosition(to);
            if (moved != null) selected = moved;
        }
    }

    private void drop() {
        RecyclerView.ViewHolder dropped = selected;
        if (dropped == null) return;
        selected = null;
        callback.clearView(recyclerView, dropped);
    }

    /** Says which rows may be dragged and which way, and moves rows in the adapter. */
    public abstract static class Callback {
        /** The row's movement flags, from makeMovementFlags. */
        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        /** Moves the dragged row to target's place; true when it moved. */
        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                RecyclerView.ViewHolder target);

        /** The row was swiped away in the given direction. */
        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        /** A long press starts a drag. */
        public boolean isLongPressDragEnabled() {
            return true;
        }

        /** The dragged row was dropped. */
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        }

        public static int makeFlag(int actionState, int directions) {
            return directions << (actionState * DIRECTION_FLAG_COUNT);
        }

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return makeFlag(ACTION_STATE_IDLE, swipeFlags | dragFlags)
                    | makeFlag(ACTION_STATE_SWIPE, swipeFlags)
                    | makeFlag(ACTION_STATE_DRAG, dragFlags);
        }
    }
}
