// The view that draws a page of the reader's text (its lines and their columns), and selects text on it: a long
// press selects the word under the finger, the handles move the selection's ends.
package io.legado.app.ui.book.read.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.readview.highlight.ColumnLongPressAction;
import app.readview.highlight.ContentCallback;
import app.readview.highlight.SelectionHandleMoveAction;
import app.readview.highlight.SelectionStartAction;
import columns.BaseColumn;
import io.legado.app.ui.book.read.page.entities.TextLine;
import io.legado.app.ui.book.read.page.entities.TextPage;
import io.legado.app.ui.book.read.page.entities.TextPos;
import io.legado.app.ui.book.read.page.entities.column.TextColumn;
import kotlin.jvm.functions.Function5;

public class ContentTextView extends View {
    /** The size of a selection handle, in pixels. */
    public static float cursorHandleSize = 24;

    /** The reading screen, told of the selection. */
    public ContentCallback callBack;
    /** Whether text can be selected (off while pages turn by themselves). */
    public boolean selectAble = true;
    public final TextPos selectStart = new TextPos(0, -1, -1);
    public final TextPos selectEnd = new TextPos(0, -1, -1);
    /** The start handle was dragged past the end one (or the end past the start). */
    public boolean reverseStartCursor;
    public boolean reverseEndCursor;
    /** Drawn over selected characters. */
    public final Paint selectedPaint = new Paint();
    /** The page shown, or null. */
    public TextPage textPage;
    /** The vertical offset of the text in scroll mode. */
    public int pageOffset;

    public ContentTextView(Context context) {
        this(context, null);
    }

    public ContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cursorHandleSize = 24 * getResources().getDisplayMetrics().density;
        selectedPaint.setColor(0x5533B5E5);
        selectedPaint.setStyle(Paint.Style.FILL);
        if (context instanceof ContentCallback) callBack = (ContentCallback) context;
    }

    /** Shows page. */
    public void setContent(TextPage page) {
        textPage = page;
        invalidate();
    }

    /** Redraws the page. */
    public void update() {
        postInvalidate();
    }

    public void setSelectAble(boolean selectAble) {
        this.selectAble = selectAble;
        if (!selectAble) cancelSelect(false);
    }

    /** Moves the text by offset pixels (scroll mode). */
    public void scroll(int offset) {
        pageOffset += offset;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (getParent() instanceof View && ((View) getParent()).getParent() instanceof PageView) {
            ((PageView) ((View) getParent()).getParent()).onContentSizeChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPage page = textPage;
        if (page == null) return;
        canvas.save();
        canvas.translate(0, pageOffset);
        for (TextLine line : page.getLines()) {
            line.draw(this, canvas);
        }
        canvas.restore();
    }

    /**
     * Finds the column at x, y on the page and hands it to action (x, its place, the page, the line, the
     * column); nothing happens where no column is.
     */
    public void findColumnAt(float x, float y, Function5 action) {
        TextPage page = textPage;
        if (page == null) return;
        float pageY = y - pageOffset;
        for (int lineIndex = 0; lineIndex < page.getLineSize(); lineIndex++) {
            TextLine line = page.getLine(lineIndex);
            if (!line.isTouchY(pageY)) continue;
            for (int columnIndex = 0; columnIndex < line.getColumns().size(); columnIndex++) {
                BaseColumn column = line.getColumns().get(columnIndex);
                if (column.isTouch(x)) {
                    action.invoke(x, new TextPos(0, lineIndex, columnIndex), page, line, column);
                    return;
                }
            }
            return;
        }
    }

    /** A long press at x, y: an image's menu, or a selection from the word there. */
    public void longPress(float x, float y) {
        findColumnAt(x, y, new ColumnLongPressAction(this, x, y, new SelectionStartAction(this)));
    }

    /** A press on highlighted text selects its highlight on the reading screen (true); other text goes on to select. */
    public boolean onHighlightClick(float x, TextPos pos, TextPage page, TextLine line, TextColumn column) {
        return column.getHighlight() != null && callBack instanceof io.legado.app.ui.book.read.ReadBookActivity
                && ((io.legado.app.ui.book.read.ReadBookActivity) callBack).onHighlightClick(column.getHighlight(), (int) x, (int) (line.getLineBottom() + pageOffset));
    }

    /** The start handle was dragged to x, y. */
    public void selectStartMove(float x, float y) {
        findColumnAt(x, y, new SelectionHandleMoveAction(this, x, y, 1));
    }

    /** The end handle was dragged to x, y. */
    public void selectEndMove(float x, float y) {
        findColumnAt(x, y, new SelectionHandleMoveAction(this, x, y, 0));
    }

    public void setSelectStart(TextPos pos) {
        setSelectStart(pos.getRelativePagePos(), pos.getLineIndex(), pos.getColumnIndex());
    }

    public void setSelectStart(int relativePagePos, int lineIndex, int columnIndex) {
        selectStart.setRelativePagePos(relativePagePos);
        selectStart.setLineIndex(lineIndex);
        selectStart.setColumnIndex(columnIndex);
        TextLine line = textPage != null ? textPage.getLine(lineIndex) : null;
        if (line != null && !line.getColumns().isEmpty() && callBack != null) {
            BaseColumn column = line.getColumn(columnIndex);
            callBack.upSelectedStart(column.getStart(), line.getLineBottom() + pageOffset, line.getLineTop() + pageOffset);
        }
        upSelectedColumns();
    }

    public void setSelectEnd(TextPos pos) {
        setSelectEnd(pos.getRelativePagePos(), pos.getLineIndex(), pos.getColumnIndex());
    }

    public void setSelectEnd(int relativePagePos, int lineIndex, int columnIndex) {
        selectEnd.setRelativePagePos(relativePagePos);
        selectEnd.setLineIndex(lineIndex);
        selectEnd.setColumnIndex(columnIndex);
        TextLine line = textPage != null ? textPage.getLine(lineIndex) : null;
        if (line != null && !line.getColumns().isEmpty() && callBack != null) {
            BaseColumn column = line.getColumn(columnIndex);
            callBack.upSelectedEnd(column.getEnd(), line.getLineBottom() + pageOffset);
        }
        upSelectedColumns();
    }

    /** Marks the text columns between the selection's start and end as selected, the others not. */
    private void upSelectedColumns() {
        TextPage page = textPage;
        if (page == null) return;
        TextPos pos = new TextPos(0, 0, 0);
        for (int lineIndex = 0; lineIndex < page.getLineSize(); lineIndex++) {
            TextLine line = page.getLine(lineIndex);
            for (int columnIndex = 0; columnIndex < line.getColumns().size(); columnIndex++) {
                BaseColumn column = line.getColumns().get(columnIndex);
                if (!(column instanceof TextColumn)) continue;
                pos.setLineIndex(lineIndex);
                pos.setColumnIndex(columnIndex);
                ((TextColumn) column).setSelected(selectStart.isSelected() && selectEnd.isSelected()
                        && pos.compare(selectStart) >= 0 && pos.compare(selectEnd) <= 0);
            }
        }
        invalidate();
    }

    /** The selected text, in page order. */
    public String getSelectedText() {
        StringBuilder builder = new StringBuilder();
        TextPage page = textPage;
        if (page == null) return "";
        for (TextLine line : page.getLines()) {
            for (BaseColumn column : line.getColumns()) {
                if (column instanceof TextColumn && ((TextColumn) column).getSelected()) {
                    builder.append(((TextColumn) column).getCharData());
                }
            }
        }
        return builder.toString();
    }

    /** Drops the selection (the search hits stay unless clearSearchResult). */
    public void cancelSelect(boolean clearSearchResult) {
        selectStart.reset();
        selectEnd.reset();
        reverseStartCursor = false;
        reverseEndCursor = false;
        upSelectedColumns();
        if (callBack != null) callBack.onCancelSelect();
    }
}
