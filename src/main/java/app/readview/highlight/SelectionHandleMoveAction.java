/*
 * A Function5 callback that moves one selection handle to the position found under a drag: type 0
 * moves the end, and any other type moves the start. When the new position would cross the other
 * handle, it looks up the column again at a point shifted by twice cursorHandleSize and passes the
 * hit to SelectionAdjustAction, which swaps the ends.
 */
package app.readview.highlight;

import io.legado.app.ui.book.read.page.ContentTextView;
import io.legado.app.ui.book.read.page.entities.TextPos;

import jp.y_2;

public final class SelectionHandleMoveAction implements kotlin.jvm.functions.Function5 {
    public final int type;
    public final ContentTextView view;
    public final float x;
    public final float y;

    public SelectionHandleMoveAction(ContentTextView view, float x, float y, int type) {
        this.type = type;
        this.view = view;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke(Object offset, Object position, Object page, Object line, Object column) {
        int type = this.type;
        kotlin.Unit unit = y_2.a;
        float y = this.y;
        float x = this.x;
        ContentTextView view = this.view;
        TextPos pos = (TextPos) position;
        switch (type) {
            case 0:
                {
                    // Moving the end handle
                    if (pos.compare(view.selectEnd) != 0) {
                        if (pos.compare(view.selectStart) >= 0) {
                            view.setSelectEnd(pos);
                        } else {
                            view.findColumnAt(x + ContentTextView.cursorHandleSize * 2, y, new SelectionAdjustAction(view, 1));
                        }
                    }
                    return unit;
                }
            default:
                {
                    // Moving the start handle
                    if (view.selectStart.compare(pos) != 0) {
                        // A position equal to the end is still accepted here; only a position past
                        // the end is re-queried, at x minus twice the handle size, through type 0.
                        if (pos.compare(view.selectEnd) <= 0) {
                            view.setSelectStart(pos);
                        } else {
                            view.findColumnAt(x - ContentTextView.cursorHandleSize * 2, y, new SelectionAdjustAction(view, 0));
                        }
                    }
                    return unit;
                }
        }
    }
}
