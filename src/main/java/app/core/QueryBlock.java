package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.legado.app.data.entities.BookGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A read query without arguments, run on the connection it is given; kind picks the query.
 * Kind 7: every book group by its order.
 */
public final class QueryBlock implements Function1 {
    public final int kind;

    public QueryBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        switch (kind) {
            case 7:
                return bookGroups((SQLiteConnection) connection);
            default:
                throw new IllegalStateException("QueryBlock has no query of kind " + kind);
        }
    }

    private static List<BookGroup> bookGroups(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT `groupId`, `groupName`, `icon`, `order`, `isDeferred`, `bookSort` FROM `book_groups` ORDER BY `order`");
        try {
            List<BookGroup> groups = new ArrayList<>();
            while (statement.step()) {
                groups.add(readBookGroup(statement));
            }
            return groups;
        } finally {
            statement.close();
        }
    }

    /** The book group at the statement's row, columns groupId, groupName, icon, order, isDeferred, bookSort. */
    static BookGroup readBookGroup(SQLiteStatement statement) {
        return new BookGroup(statement.getLong(0), statement.getText(1),
                statement.isNull(2) ? null : statement.getText(2), (int) statement.getLong(3),
                statement.getLong(4) != 0, (int) statement.getLong(5));
    }
}
