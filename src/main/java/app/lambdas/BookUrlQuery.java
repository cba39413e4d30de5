package app.lambdas;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.legado.app.data.entities.BookChapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A chapters-table statement on one book, run on the connection it is given; kind picks it:
 * 13 the book's chapters by index (List of BookChapter), 14 deletes them (Unit), 15 counts them
 * (Integer). Other kinds have no statement.
 */
public final class BookUrlQuery implements Function1<SQLiteConnection, Object> {
    public final String bookUrl;
    public final int kind;

    public BookUrlQuery(String bookUrl, int kind) {
        this.bookUrl = bookUrl;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        switch (this.kind) {
            case 13: {
                SQLiteStatement row = prepare(connection,
                        "select `url`, `title`, `bookUrl`, `index`, `isVolume` from chapters where bookUrl = ? order by `index`");
                try {
                    List<BookChapter> chapters = new ArrayList<>();
                    while (row.step()) {
                        chapters.add(read(row));
                    }
                    return chapters;
                } finally {
                    row.close();
                }
            }
            case 14: {
                SQLiteStatement statement = prepare(connection, "delete from chapters where bookUrl = ?");
                try {
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 15: {
                SQLiteStatement row = prepare(connection, "select count(*) from chapters where bookUrl = ?");
                try {
                    return row.step() ? (int) row.getLong(0) : 0;
                } finally {
                    row.close();
                }
            }
            default:
                throw new IllegalStateException("No chapter statement of kind " + this.kind);
        }
    }

    private SQLiteStatement prepare(SQLiteConnection connection, String sql) {
        SQLiteStatement statement = connection.prepare(sql);
        statement.bindText(1, this.bookUrl);
        return statement;
    }

    /** A chapter from a row of the columns url, title, bookUrl, index, isVolume (in that order). */
    public static BookChapter read(SQLiteStatement row) {
        return new BookChapter(row.getText(0), row.getText(1), row.getText(2), (int) row.getLong(3), row.getLong(4) != 0);
    }
}
