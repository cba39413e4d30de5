/*
 * Deferred action that selects text on the current page of the reading view. It sets the selection
 * start, places the end according to selectMode, and then marks text as selected.
 * textActionMenuPending takes the value of showTextActionMenu while the selection is built and is
 * reset to false at the end.
 */
package app.reader;

import io.legado.app.ui.book.read.ReadBookActivity;
import io.legado.app.ui.book.read.page.ContentTextView;
import io.legado.app.ui.book.read.page.PageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextSelectionAction implements Function0 {
    public final ReadBookActivity activity;
    public final int startPos;
    public final int startOffset;
    public final int selectMode;
    public final int endPos;
    public TextSelectionAction(ReadBookActivity activity, int startPos, int startOffset, int selectMode, int endPos) {
        this.activity = activity;
        this.startPos = startPos;
        this.startOffset = startOffset;
        this.selectMode = selectMode;
        this.endPos = endPos;
    }

    @Override
    public final Object invoke() {
        ReadBookActivity activity = this.activity;
        activity.textActionMenuPending = activity.showTextActionMenu;
        ContentTextView curPage = activity.getBinding().readView.getCurPage().binding.contentTextView;
        int startPos = this.startPos;
        int startOffset = this.startOffset;
        // The start is set before any end, at position startPos and offset startOffset, with 0 as
        // the first argument.
        curPage.setSelectStart(0, startPos, startOffset);
        int selectMode = this.selectMode;
        int endPos = this.endPos;
        // With -1 the end goes to (1, 0, endPos), with 0 it is placed after the search query, with
        // 1 it goes to position startPos + 1 at endPos, and any other mode sets no end.
        if (selectMode != -1) {
            if (selectMode != 0) {
                if (selectMode == 1) {
                    activity.getBinding().readView.getCurPage().binding.contentTextView.setSelectEnd(0, startPos + 1, endPos);
                }
            } else {
                PageView curPage2 = activity.getBinding().readView.getCurPage();
                // For a 4-character query starting at offset 10, the end offset is 13, the last
                // character of the match.
                int endOffset = activity.getSearchViewModel().query.length() + startOffset - 1;
                curPage2.binding.contentTextView.setSelectEnd(0, startPos, endOffset);
            }
        } else {
            activity.getBinding().readView.getCurPage().binding.contentTextView.setSelectEnd(1, 0, endPos);
        }
        // Text is marked as selected for every selectMode, including modes that set no end.
        activity.getBinding().readView.setTextSelected(true);
        activity.textActionMenuPending = false;
        return Unit.INSTANCE;
    }
}
