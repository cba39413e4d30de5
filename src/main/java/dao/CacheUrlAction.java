// The ruleSubs DAO's lookup by URL (kind 22), run on the database's connection: the rule subscription stored under
// that URL, or null.
package dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.legado.app.data.entities.RuleSub;

import kotlin.jvm.functions.Function1;

public final class CacheUrlAction implements Function1<SQLiteConnection, Object> {
    public final String url;
    public final int kind;

    public CacheUrlAction(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        // The finally block closes the statement on every path: the null return, the normal
        // return, and a failing bind or read.
        SQLiteStatement statement = connection.prepare("select * from ruleSubs where url = ?");
        try {
            statement.bindText(1, url);
            // No matching row gives null. When several rows share the URL, only the first is read.
            if (!statement.step()) {
                return null;
            }
            // Columns are found by name, so the order of the select * columns does not matter.
            // This local url shadows the field, which was already bound above.
            int name = SQLiteStatementUtil.getColumnIndex(statement, "name");
            int url = SQLiteStatementUtil.getColumnIndex(statement, "url");
            int type = SQLiteStatementUtil.getColumnIndex(statement, "type");
            // The type column is read as a long and narrowed to int for the RuleSub constructor.
            return new RuleSub(statement.getText(name), statement.getText(url), (int) statement.getLong(type));
        } finally {
            statement.close();
        }
    }
}
