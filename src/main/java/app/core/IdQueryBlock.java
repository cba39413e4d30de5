package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * A read query for one row by its numeric key, run on the connection it is given; kind picks the
 * table. Kind 1: the book group with groupId = id, or null.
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
            default:
                throw new IllegalStateException("IdQueryBlock has no query of kind " + kind);
        }
    }
}
