/*
 * Finds one chapter by book url and index on a connection supplied by the caller, mapping the row
 * with BookUrlQuery.read.
 */
package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.lambdas.BookUrlQuery;

import io.legado.app.data.entities.BookChapter;

import kotlin.jvm.functions.Function1;

/** Reads the chapter of the book with the index, or null, on the connection it is given. */
public final class ChapterLookup implements Function1<SQLiteConnection, BookChapter> {
    public final String bookUrl;
    public final int index;

    public ChapterLookup(String bookUrl, int index) {
        this.bookUrl = bookUrl;
        this.index = index;
    }

    @Override
    public BookChapter invoke(SQLiteConnection connection) {
        // Only the five listed columns are selected; index is back-quoted because it is an SQL
        // keyword.
        SQLiteStatement row = connection.prepare(
                "select `url`, `title`, `bookUrl`, `index`, `isVolume` from chapters where bookUrl = ? and `index` = ?");
        try {
            row.bindText(1, this.bookUrl);
            row.bindLong(2, this.index);
            // Only the first matching row is used; the result is null when the book has no chapter
            // at that index.
            return row.step() ? BookUrlQuery.read(row) : null;
        } finally {
            row.close();
        }
    }
}
