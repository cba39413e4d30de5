package app.source;

import androidx.room.util.DBUtil;

import androidx.sqlite.SQLiteStatement;

import io.legado.app.data.AppDatabase;
import io.legado.app.help.CacheManager;

/** Deletes a book or RSS source with what the app keeps for it: its row and its script variables. */
public final class BookSourceManager {
    private BookSourceManager() {
    }

    public static void deleteSourceData(String bookSourceUrl) {
        delete("delete from book_sources where bookSourceUrl = ?", bookSourceUrl);
        CacheManager.sourceVariables.remove(bookSourceUrl);
    }

    public static void deleteRssSourceData(String sourceUrl) {
        delete("delete from rssSources where sourceUrl = ?", sourceUrl);
        CacheManager.sourceVariables.remove(sourceUrl);
    }

    private static void delete(String sql, String key) {
        DBUtil.performBlocking(AppDatabase.getInstance(), false, false, connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                statement.bindText(1, key);
                return statement.step();
            } finally {
                statement.close();
            }
        });
    }
}
