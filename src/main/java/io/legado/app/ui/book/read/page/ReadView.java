// The reading page view: the current page of the chapter being read (BookSession) with the previous and next
// pages behind it. A tap runs the action of its tap zone (by default: the left third turns back, the right third turns
// on (with the style's page animation), the middle opens the menu); a long press selects text. The chapter is laid out (ChapterProvider)
// for the page's text area and the style.
package io.legado.app.ui.book.read.page;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.autotask.BookSession;
import app.readview.highlight.AutoPager;
import direction.PageDirection;
import io.legado.app.ui.book.read.ReadBookActivity;
import io.legado.app.ui.book.read.page.entities.TextChapter;
import io.legado.app.ui.book.read.page.entities.TextPage;
import io.legado.app.ui.book.read.page.provider.ChapterProvider;

public class ReadView extends FrameLayout {
    private final PageView prevPage;
    private final PageView curPage;
    private final PageView nextPage;
    private final AutoPager autoPager;
    private final GestureDetector gestures;
    /** Whether pages scroll instead of turning (the scroll animation); pages turn here. */
    public boolean isScroll;
    /** Whether text is selected on the current page. */
    public boolean isTextSelected;
    /** The size and style the current chapter was laid out for. */
    private String layoutKey;

    public ReadView(Context context) {
        this(context, null);
    }

    public ReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prevPage = new PageView(context);
        nextPage = new PageView(context);
        curPage = new PageView(context);
        addView(prevPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(nextPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(curPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        prevPage.setVisibility(INVISIBLE);
        nextPage.setVisibility(INVISIBLE);
        autoPager = new AutoPager(this);
        setWillNotDraw(false);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (!openReviews(e)) onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                ContentTextView content = curPage.binding.contentTextView;
                int[] at = new int[2];
                int[] mine = new int[2];
                content.getLocationInWindow(at);
                getLocationInWindow(mine);
                content.longPress(e.getX() - (at[0] - mine[0]), e.getY() - (at[1] - mine[1]));
            }
        });
    }

    public PageView getPrevPage() {
        return prevPage;
    }

    public PageView getCurPage() {
        return curPage;
    }

    public PageView getNextPage() {
        return nextPage;
    }

    public AutoPager getAutoPager() {
        return autoPager;
    }

    public void setTextSelected(boolean selected) {
        isTextSelected = selected;
    }

    private ReadBookActivity activity() {
        return getContext() instanceof ReadBookActivity ? (ReadBookActivity) getContext() : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** A tap on a paragraph's review count opens the paragraph's comment sheet; false when the tap is elsewhere. */
    private boolean openReviews(MotionEvent e) {
        ContentTextView content = curPage.binding.contentTextView;
        int[] at = new int[2];
        int[] mine = new int[2];
        content.getLocationInWindow(at);
        getLocationInWindow(mine);
        boolean[] opened = {false};
        content.findColumnAt(e.getX() - (at[0] - mine[0]), e.getY() - (at[1] - mine[1]), (x, pos, page, line, column) -> {
            ReadBookActivity activity = activity();
            if (column instanceof io.legado.app.ui.book.read.page.entities.column.ReviewColumn && activity != null) {
                app.reader.NostrReviewSummary.showSheet(activity, ((io.legado.app.ui.book.read.page.entities.TextLine) line).getParagraphNum());
                opened[0] = true;
            }
            return kotlin.Unit.INSTANCE;
        });
        return opened[0];
    }

    /**
     * A tap at x, y: the selection is dropped if there is one, else the action of the tap zone under it (a third of
     * the width and of the height each; ReadBookConfig.getClickAction) runs.
     */
    private void onTap(float x, float y) {
        if (isTextSelected) {
            curPage.cancelSelect(false);
            isTextSelected = false;
            return;
        }
        int column = Math.min(2, (int) (x * 3 / Math.max(1, getWidth())));
        int row = Math.min(2, (int) (y * 3 / Math.max(1, getHeight())));
        ReadBookActivity activity = activity();
        switch (io.legado.app.help.config.ReadBookConfig.getClickAction(row * 3 + column)) {
            case 0:
                if (activity != null) activity.showMenu();
                break;
            case 1:
                fillPage(PageDirection.NEXT);
                break;
            case 2:
                fillPage(PageDirection.PREV);
                break;
            case 3:
            case 4: {
                int index = BookSession.durChapterIndex + (io.legado.app.help.config.ReadBookConfig.getClickAction(row * 3 + column) == 3 ? 1 : -1);
                if (activity != null && BookSession.openChapter(index, false)) activity.upContent(0, true);
                break;
            }
            default:
                break;
        }
    }

    /** Turns a page in direction; false when there is none that way (the book's first or last page). */
    public boolean fillPage(PageDirection direction) {
        int chapterIndex = BookSession.durChapterIndex;
        boolean moved = direction == PageDirection.NEXT ? BookSession.moveToNextPage() : BookSession.moveToPrevPage();
        if (moved) {
            autoPager.reset();
            refreshContent(0, false);
            if (chapterIndex == BookSession.durChapterIndex) animateTurn(direction);
        }
        return moved;
    }

    /**
     * The page animation of the style (ReadBookConfig.pageAnim): with cover or slide (or the default) the new page
     * slides in over the page left, which the page behind shows meanwhile; scroll, none and auto paging turn at
     * once.
     */
    private void animateTurn(PageDirection direction) {
        int anim = io.legado.app.help.config.ReadBookConfig.getPageAnim();
        if (anim == 3 || anim == 4 || autoPager.isRunning || getWidth() == 0) return;
        PageView left = direction == PageDirection.NEXT ? prevPage : nextPage;
        left.setVisibility(VISIBLE);
        curPage.animate().cancel();
        curPage.setTranslationX(direction == PageDirection.NEXT ? getWidth() : -getWidth());
        curPage.animate().translationX(0).setDuration(300).withEndAction(() -> left.setVisibility(INVISIBLE)).start();
    }

    /** The text area of a page got its size: the chapter is laid out again for it. */
    void onPageSizeChanged(PageView page) {
        if (page == curPage) post(() -> refreshContent(0, false));
    }

    /** Lays the chapter out again for the new style and shows the reading position. */
    public void upStyle() {
        prevPage.upStyle();
        curPage.upStyle();
        nextPage.upStyle();
        layoutKey = null;
        refreshContent(0, false);
    }

    /** refreshContent as app/legado/tasks/ExploreTask 4 calls it. */
    public void updateLayout(int relativePosition, boolean resetPageOffset) {
        refreshContent(relativePosition, resetPageOffset);
    }

    /** Shows the reading position again; the laid-out pages are kept (resetPageOffset is for scroll mode). */
    public void refreshContent(boolean resetPageOffset) {
        refreshContent(0, resetPageOffset);
    }

    /**
     * Shows the current chapter's page at the reading position (BookSession.chapterPos), laying the chapter out
     * first when the text area or the style changed, with the highlight rules as they are now; relativePosition is
     * the page to redraw (0 all).
     */
    public void refreshContent(int relativePosition, boolean resetPageOffset) {
        TextChapter chapter = BookSession.curTextChapter;
        ContentTextView content = curPage.binding.contentTextView;
        if (chapter == null) {
            curPage.setContent(null);
            curPage.binding.tvHeader.setText(BookSession.msg != null ? BookSession.msg : "");
            return;
        }
        int width = content.getWidth();
        int height = content.getHeight();
        if (width <= 0 || height <= 0) return;
        String key = width + "x" + height + "/" + System.identityHashCode(chapter) + "/" + io.legado.app.help.config.ReadBookConfig.INSTANCE.getDurConfig().getTextSize()
                + "/" + io.legado.app.help.config.ReadBookConfig.getPaddingLeft() + "," + io.legado.app.help.config.ReadBookConfig.getPaddingTop()
                + "," + io.legado.app.help.config.ReadBookConfig.getPaddingRight() + "," + io.legado.app.help.config.ReadBookConfig.getPaddingBottom();
        if (!key.equals(layoutKey) || chapter.pages.isEmpty()) {
            ChapterProvider.layout(chapter, width, height);
            layoutKey = key;
        }
        ChapterProvider.applyHighlightRules(chapter);
        int index = chapter.getPageIndexByCharIndex(BookSession.chapterPos);
        BookSession.durPageIndex = index;
        if (BookSession.chapterPos == Integer.MAX_VALUE) BookSession.chapterPos = chapter.getReadLength(index);
        curPage.setContent(chapter.getPage(index));
        prevPage.setContent(chapter.getPage(index - 1));
        nextPage.setContent(chapter.getPage(index + 1));
        ReadBookActivity activity = activity();
        if (activity != null) activity.onPageShown();
    }

    @Override
    public void computeScroll() {
        autoPager.computeOffset();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        autoPager.onDraw(canvas);
    }

    /** The page shown now. */
    public TextPage getCurTextPage() {
        return curPage.textPage;
    }
}
