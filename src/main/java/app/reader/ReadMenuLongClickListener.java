/*
 * Long-click handler for read menu buttons. Mode 0 asks whether to open the book with a browser,
 * unless the session skips that prompt. Any other mode sends a "longClickCustomButton" event for
 * the current book and chapter through CronTaskManager. Both modes return true, so the long click
 * is always consumed.
 */
package app.reader;

import android.content.Context;
import android.view.View;

import app.autotask.BookSession;
import app.autotask.CronTaskManager;
import app.parse.BookFileOps;
import androidx.fragment.app.FragmentActivity;
import app.dialog.AlertBuilder;
import com.moread.reader.R;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookChapter;
import io.legado.app.ui.book.read.ReadMenu;
import io.legado.app.ui.book.read.page.entities.TextChapter;
import xi.DialogAction;

public final class ReadMenuLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final ReadMenu menu;
    public ReadMenuLongClickListener(ReadMenu menu,int mode) {
        this.mode = mode;
        this.menu = menu;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (mode) {
            case 0: {
                // When skipOpenPrompt is set nothing is shown, but the long click is still
                // consumed.
                if (!BookSession.skipOpenPrompt) {
                    Context context = menu.getContext();
                    AlertBuilder alertBuilder = new AlertBuilder(context);
                    alertBuilder.setTitle(R.string.open_fun);
                    alertBuilder.setMessage(R.string.use_browser_open);
                    // DialogAction codes 26 and 27 select what the positive and negative buttons
                    // do.
                    alertBuilder.positiveButton(new DialogAction(26));
                    alertBuilder.negativeButton(new DialogAction(27));
                    alertBuilder.show();

                }
                return true;
            }
            default: {
                Book book = BookSession.book;
                // Without an open book no event is sent.
                if (book != null) {
                    TextChapter textChapter = BookSession.curTextChapter;
                    // The chapter is null when no text chapter is loaded, and the event is still
                    // sent with it.
                    BookChapter chapter = textChapter != null ? textChapter.getChapter() : null;
                    FragmentActivity host = BookFileOps.findActivity(menu);
                    // No event is sent when no FragmentActivity can be found from the menu view.
                    if (host != null) {
                        CronTaskManager.runEvent(host, "longClickCustomButton", BookSession.bookSource, book, chapter, null, null, 96);
                    }
                }
                return true;
            }
        }
    }
}
