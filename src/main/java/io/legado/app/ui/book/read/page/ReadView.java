// The reading page view: shows the text of the chapter being read (BookSession) from the reading position on,
// in a scrolling text view. The paged renderer (page turns, columns, selection) is not written yet.
package io.legado.app.ui.book.read.page;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.autotask.BookSession;
import io.legado.app.ui.book.read.page.entities.TextChapter;

public class ReadView extends FrameLayout {
    private final ScrollView scrollView;
    private final TextView textView;

    public ReadView(Context context) {
        this(context, null);
    }

    public ReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context);
        textView = new TextView(context);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        scrollView.addView(textView);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the current chapter again: its title and its text from the reading position (BookSession.chapterPos)
     * on; relativePosition is the page to redraw (0 all, the only one here), resetPageOffset scrolls to the top.
     */
    public void refreshContent(int relativePosition, boolean resetPageOffset) {
        TextChapter chapter = BookSession.curTextChapter;
        if (chapter == null) {
            textView.setText(BookSession.msg != null ? BookSession.msg : "");
        } else {
            String content = BookSession.getContent(chapter);
            int start = Math.max(0, Math.min(BookSession.chapterPos, content.length()));
            textView.setText(chapter.title + "\n\n" + content.substring(start));
        }
        if (resetPageOffset) scrollView.scrollTo(0, 0);
    }
}
