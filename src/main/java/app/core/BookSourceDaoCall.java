/*
 * Runs one customOrder update on a connection supplied by the caller, so that
 * BookSourceDao.updateOrders can run many of them inside its own transaction.
 */
package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 3: gives the book source with the url the customOrder, on the connection it is run with. */
public final class BookSourceDaoCall implements Function1<SQLiteConnection, Unit> {
    public final int customOrder;
    public final String bookSourceUrl;
    public final int kind;

    public BookSourceDaoCall(int customOrder, String bookSourceUrl, int kind) {
        this.customOrder = customOrder;
        this.bookSourceUrl = bookSourceUrl;
        this.kind = kind;
    }

    @Override
    public Unit invoke(SQLiteConnection connection) {
        // Only kind 3 has a statement; any other kind throws before anything is prepared.
        if (kind != 3) throw new IllegalStateException("BookSourceDaoCall has no kind " + kind);
        SQLiteStatement statement = connection.prepare("update book_sources set customOrder = ? where bookSourceUrl = ?");
        try {
            statement.bindLong(1, customOrder);
            statement.bindText(2, bookSourceUrl);
            // A url with no stored source matches no row and changes nothing.
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
