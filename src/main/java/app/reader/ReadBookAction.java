// The add-to-bookshelf prompt's buttons (kind 17: add the book, then leave; 18: leave without it, its chapter list
// dropped).
package app.reader;

import android.content.DialogInterface;

import app.autotask.BookSession;
import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.Book;
import io.legado.app.ui.book.read.ReadBookActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReadBookAction implements Function1<DialogInterface, Unit> {
    public final ReadBookActivity activity;
    public final int kind;

    public ReadBookAction(ReadBookActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(DialogInterface dialog) {
        // The book is read from the shared BookSession. When no book is open, neither branch runs
        // and the screen still finishes below.
        Book book = BookSession.book;
        if (book != null) {
            // Kind 17 is the add button. Every other kind takes the else branch.
            if (kind == 17) {
                // The book's chapter time is stamped with the current time before the book is
                // saved, so the shelf row carries when it was added.
                book.setDurChapterTime(System.currentTimeMillis());
                AppDatabaseKt.getAppDb().getBookDao().insert(book);
            } else {
                AppDatabaseKt.getAppDb().getChapterDao().query(book.getBookUrl());
            }
        }
        // This runs in every case, even when no book is open, so any button press leaves the
        // reading screen.
        activity.finishReading();
        // Function1 needs a return value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
