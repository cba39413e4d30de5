/*
 * Checks the book source DAO against the Room database from AppDatabase. Sources saved through
 * insert come back by URL and through a group query. A second insert with the same URL replaces
 * the first row instead of adding one. The source helper fills only the four fields the tests look
 * at.
 */
package io.legado.app.data;

import androidx.room.util.DBUtil;

import app.core.DatabaseQuery;

import io.legado.app.data.entities.BookSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BookSourceDaoTest {

    /**
     * Builds a source keyed by its URL with only URL, name, group and enabled set, so every other
     * field keeps its default; the cookie-jar test depends on that.
     */
    private static BookSource source(String url, String name, String group, boolean enabled) {
        BookSource source = new BookSource();
        source.setBookSourceUrl(url);
        source.setBookSourceName(name);
        source.setBookSourceGroup(group);
        source.setEnabled(enabled);
        return source;
    }

    @Test
    public void savedSourceComesBackThroughTheGroupQuery() {
        // The App created the database at start.
        AppDatabase db = AppDatabase.getInstance();
        // Of these three rows only A can count: B is disabled and C's group is a single space, so
        // the expected list is exactly ["novels"].
        db.getBookSourceDao().insert(source("https://a.example", "A", "novels", true),
                source("https://b.example", "B", "comics", false),
                source("https://c.example", "C", " ", true));
        // Runs the DatabaseQuery built with 1 through Room's blocking helper (read-only, no
        // transaction) and takes its rows back as a raw List.
        List groups = (List) DBUtil.performBlocking(db, true, false, new DatabaseQuery(1));
        // Disabled sources and blank groups are left out.
        assertEquals(Arrays.asList("novels"), groups);
        assertEquals("A", db.getBookSourceDao().getBookSource("https://a.example").getBookSourceName());
    }

    @Test
    public void savingAgainReplacesAndKeepsUnsetCookieJarApartFromFalse() {
        AppDatabase db = AppDatabase.getInstance();
        BookSource first = source("https://a.example", "A", null, true);
        first.setEnabledCookieJar(false);
        db.getBookSourceDao().insert(first);
        // The URL matches the first row, so this insert replaces it; the new source never set the
        // cookie-jar flag, so the saved value reads null rather than the earlier false.
        db.getBookSourceDao().insert(source("https://a.example", "A2", null, true));
        assertEquals(1, db.getBookSourceDao().getAll().size());
        BookSource saved = db.getBookSourceDao().getBookSource("https://a.example");
        assertEquals("A2", saved.getBookSourceName());
        assertNull(saved.getEnabledCookieJar());
        // The first object is reused under a new URL to show that an explicit false is stored as
        // false, so null and false stay distinct in the table.
        first.setBookSourceUrl("https://d.example");
        db.getBookSourceDao().insert(first);
        assertFalse(db.getBookSourceDao().getBookSource("https://d.example").getEnabledCookieJar());
    }
}
