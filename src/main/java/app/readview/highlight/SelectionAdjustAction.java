/*
 * A Function5 callback for ContentTextView.findColumnAt whose behaviour depends on type. Types 0
 * and 1 take the text view as target and swap the selection's ends when the found position has
 * crossed the opposite handle. Any other type takes a SelectionStartAction and starts a selection
 * on a text column. Every branch returns Unit.
 */
package app.readview.highlight;

import columns.BaseColumn;

import io.legado.app.ui.book.read.page.ContentTextView;
import io.legado.app.ui.book.read.page.entities.TextPos;
import io.legado.app.ui.book.read.page.entities.column.TextColumn;

import jp.y_2;

public final class SelectionAdjustAction implements kotlin.jvm.functions.Function5 {
    public final int type;
    public final Object target;

    public SelectionAdjustAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object x, Object position, Object page, Object line, Object column) {
        int type = this.type;
        kotlin.Unit unit = y_2.a;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    // Start handle dragged past the end: swap the handles
                    ContentTextView view = (ContentTextView) target;
                    TextPos pos = (TextPos) position;
                    TextPos selectEnd = view.selectEnd;
                    // The old end, with its column index raised by one, becomes the new start, and
                    // the found position becomes the end. selectEnd is changed in place before
                    // setSelectStart receives it. reverseStartCursor is set and reverseEndCursor
                    // is cleared.
                    if (pos.compare(selectEnd) > 0) {
                        view.reverseStartCursor = true;
                        view.reverseEndCursor = false;
                        selectEnd.setColumnIndex(selectEnd.getColumnIndex() + 1);
                        view.setSelectStart(selectEnd);
                        view.setSelectEnd(pos);
                    }
                    return unit;
                }
            case 1:
                {
                    // End handle dragged before the start: swap the handles
                    ContentTextView view = (ContentTextView) target;
                    TextPos pos = (TextPos) position;
                    TextPos selectStart = view.selectStart;
                    // Mirror of type 0: the old start, with its column index lowered by one,
                    // becomes the end, and the found position becomes the start. Nothing changes
                    // unless the position lies before the start.
                    if (pos.compare(selectStart) < 0) {
                        view.reverseEndCursor = true;
                        view.reverseStartCursor = false;
                        selectStart.setColumnIndex(selectStart.getColumnIndex() - 1);
                        view.setSelectEnd(selectStart);
                        view.setSelectStart(pos);
                    }
                    return unit;
                }
            default:
                {
                    SelectionStartAction startAction = (SelectionStartAction) target;
                    TextPos pos = (TextPos) position;
                    BaseColumn baseColumn = (BaseColumn) column;
                    // Non-text columns, such as images, start no selection here.
                    if (baseColumn instanceof TextColumn) {
                        ((TextColumn) baseColumn).setSelected(true);
                        startAction.invoke(pos);
                    }
                    return unit;
                }
        }
    }
}
