/*
 * Stores two RSS sources through the DAO, reads one back by URL, disables it and checks the change
 * and the row count. It then inserts article rows with raw SQL and runs the article cleanup task
 * for one origin, sort and order limit. The rows left are read back through a helper as one sorted
 * string, so the whole table is checked in a single assertion.
 */
package io.legado.app.rss;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import app.core.RssSourceDao;
import app.export.RssArticleTask;

import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.RssSource;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class RssSourcesAndArticlesTest {

    @Test
    public void sourcesAreSavedAndDisabledAndOldArticlesDeleted() {
        AppDatabase db = AppDatabase.getInstance();
        RssSourceDao dao = db.getRssSourceDao();
        // The second source has a null sort URL; the count of two further down shows that it is
        // stored as well.
        dao.insert(new RssSource("https://news.example/a", "js:sorts()", true), new RssSource("https://news.example/b", null, true));
        RssSource a = dao.getByUrl("https://news.example/a");
        assertEquals("js:sorts()", a.getSortUrl());
        a.setEnabled(false);
        dao.update(a);
        assertFalse(dao.getByUrl("https://news.example/a").getEnabled());
        assertEquals(2, dao.getAll().size());

        // Deleting old articles keeps those of other origins/sorts and those at or above maxOrder.
        db.openDatabase().execSQL("insert into rssArticles (origin, sort, `order`) values "
                + "('o', 's', 1), ('o', 's', 5), ('o', 's', 9), ('o', 't', 1), ('p', 's', 1)");
        // The task runs on a blocking Room connection. With origin "o", sort "s" and limit 5, only
        // the row o/s/1 matches both keys and is below the limit, so four of the five rows remain.
        DBUtil.performBlocking(db, false, true, connection -> new RssArticleTask("o", "s", 5).invoke(connection));
        assertEquals("o/s/5,o/s/9,o/t/1,p/s/1", articles(db));
    }

    /**
     * Reads the rows in origin, sort, order order, so the joined string is always in the same
     * order. A comma goes only before the entries after the first, and an empty table gives an
     * empty string.
     */
    private static String articles(AppDatabase db) {
        StringBuilder out = new StringBuilder();
        try (Cursor c = db.openDatabase().rawQuery(
                "select origin, sort, `order` from rssArticles order by origin, sort, `order`", null)) {
            while (c.moveToNext()) out.append(out.length() > 0 ? "," : "").append(c.getString(0)).append('/').append(c.getString(1)).append('/').append(c.getLong(2));
        }
        return out.toString();
    }
}
