package listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.legado.app.ui.widget.FieldNavBar;

/**
 * Scroll listener whose behaviour is picked by kind. Kind 6 keeps a FieldNavBar in step with the
 * list it is bound to: while the user scrolls, the label of the first visible row is selected. A
 * scroll started by a label click (isSelectionPending) does not move the selection; it ends when
 * the list comes to rest.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final Object owner;
    public final int kind;

    public ScrollListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        FieldNavBar navBar = (FieldNavBar) owner;
        // 0 is RecyclerView.SCROLL_STATE_IDLE.
        if (newState == 0) {
            navBar.setSelectionPending(false);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        FieldNavBar navBar = (FieldNavBar) owner;
        if (navBar.isSelectionPending()) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            int first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            if (first >= 0) {
                navBar.selectItem(first);
            }
        }
    }
}
