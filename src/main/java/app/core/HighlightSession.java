package app.core;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import io.legado.app.data.entities.BookHighlight;

/**
 * The highlights DAO (BookHighlight rows, keyed by time): inserts through the merged insert
 * adapter (kind 3) and deletes through the delete adapter (kind 5), each call in one
 * BookHighlightDispatcher transaction; updateAdapter (kind 6) rewrites a row with the same time.
 */
public final class HighlightSession {
    public final RoomDatabase db;
    public final InsertAdapter insertAdapter = new InsertAdapter(3);
    public final DeleteOrUpdateAdapter deleteAdapter = new DeleteOrUpdateAdapter(5);
    public final UpdateAdapter updateAdapter = new UpdateAdapter(6);

    public HighlightSession(RoomDatabase db) {
        this.db = db;
    }

    /** Saves the highlights; one with a stored time replaces that row. */
    public void insert(BookHighlight... highlights) {
        DBUtil.performBlocking(db, false, true, new BookHighlightDispatcher(this, highlights, 1));
    }

    public void delete(BookHighlight... highlights) {
        DBUtil.performBlocking(db, false, true, new BookHighlightDispatcher(this, highlights, 0));
    }

    /** Rewrites the stored row of the highlight (its style or note changed). */
    public void update(BookHighlight highlight) {
        DBUtil.performBlocking(db, false, true, new ActionLambda(1, this, highlight));
    }

    /** The highlights of a book, in reading order. */
    public java.util.List<BookHighlight> getByBook(String bookName, String bookAuthor) {
        return DBUtil.performBlocking(db, true, false, connection -> {
            androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT `time`, `bookName`, `bookAuthor`, `chapterIndex`, `chapterPos`, `chapterPosEnd`, `chapterName`, `bookText`, `style`, `note` FROM highlights WHERE bookName = ? AND bookAuthor = ? ORDER BY chapterIndex, chapterPos");
            try {
                statement.bindText(1, bookName);
                statement.bindText(2, bookAuthor);
                java.util.List<BookHighlight> list = new java.util.ArrayList<>();
                while (statement.step()) {
                    list.add(new BookHighlight(statement.getLong(0), statement.getText(1), statement.getText(2),
                            (int) statement.getLong(3), (int) statement.getLong(4), (int) statement.getLong(5),
                            statement.getText(6), statement.getText(7), statement.getText(8), statement.getText(9)));
                }
                return list;
            } finally {
                statement.close();
            }
        });
    }
}
