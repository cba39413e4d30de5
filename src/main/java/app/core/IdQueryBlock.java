package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * A read query for one row by its numeric key, run on the connection it is given; kind picks the
 * table. Kind 1: the book group with groupId = id, or null. Kind 2: the names of the groups in the
 * group bit mask id.
 */
public final class IdQueryBlock implements Function1 {
    public final long id;
    public final int kind;

    public IdQueryBlock(long id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        switch (kind) {
            case 1: {
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT `groupId`, `groupName`, `icon`, `order`, `isDeferred`, `bookSort` FROM `book_groups` WHERE `groupId` = ?");
                try {
                    statement.bindLong(1, id);
                    return statement.step() ? QueryBlock.readBookGroup(statement) : null;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                // The names of the groups whose id bits are all set in id, in group order.
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT `groupName` FROM `book_groups` WHERE `groupId` > 0 AND (`groupId` & ?) > 0 ORDER BY `order`");
                try {
                    statement.bindLong(1, id);
                    java.util.ArrayList<String> names = new java.util.ArrayList<>();
                    while (statement.step()) {
                        names.add(statement.getText(0));
                    }
                    return names;
                } finally {
                    statement.close();
                }
            }
            default:
                throw new IllegalStateException("IdQueryBlock has no query of kind " + kind);
        }
    }
}
