package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets the sort position of one row on the connection it is given: kind 2 the `order` of the book
 * with the bookUrl, kind 3 the customOrder of the book source with the bookSourceUrl. Returns
 * Unit; other kinds have no statement.
 */
public final class OrderUpdate implements Function1<SQLiteConnection, Unit> {
    public final int order;
    public final String key;
    public final int kind;

    public OrderUpdate(int order, String key, int kind) {
        this.order = order;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Unit invoke(SQLiteConnection connection) {
        String sql;
        switch (this.kind) {
            case 2:
                sql = "update books set `order` = ? where bookUrl = ?";
                break;
            case 3:
                sql = "update book_sources set customOrder = ? where bookSourceUrl = ?";
                break;
            default:
                throw new IllegalStateException("No order update of kind " + this.kind);
        }
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindLong(1, this.order);
            statement.bindText(2, this.key);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
