/*
 * Adds a book, a replace rule, a search keyword and a cover rule next to the book sources the
 * start loads, runs the settings page's backup row, empties four tables, runs the restore row, and
 * checks that each kind of row comes back. run taps a row by its tag and waits for the row's
 * summary to leave the running message, returning the final text. sourceCount gives the size of
 * the source table before the backup and after the restore.
 */
package io.legado.app.ui.config;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.moread.reader.R;

import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.ReplaceRule;
import io.legado.app.model.BookCover;
import io.legado.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings page's backup and restore rows, through the WebDAV stand-in that the start runs: the
 * sources, a shelf book, a replace rule and a search keyword come back into the emptied tables.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsBackupTest {

    private static int sourceCount() {
        return AppDatabase.getInstance().getBookSourceDao().getAll().size();
    }

    /** Taps the row and waits for its summary to show the result. */
    private static String run(Activity settings, String key) throws InterruptedException {
        // The summary is taken to be the row's second child (index 1).
        View row = settings.getWindow().getDecorView().findViewWithTag(key);
        row.performClick();
        TextView summary = (TextView) ((ViewGroup) row).getChildAt(1);
        // Loops while the summary still reads backup_running, up to 400 times 25 ms apart (about
        // 10 s), idling the main looper so posted updates land; after the bound it returns
        // whatever is shown, so a job that never ends shows up as the running text in the failed
        // assertion.
        for (int i = 0; i < 400 && summary.getText().toString().equals(settings.getString(R.string.backup_running)); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return summary.getText().toString();
    }

    @Test
    public void backupFromTheSettingsPageRestoresIntoAnEmptiedApp() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        main.findViewById(R.id.menu_my_config).performClick();
        ShadowLooper.idleMainLooper();
        main.findFragment(main.myConfigId).getView().findViewById(R.id.tv_setting).performClick();
        Activity settings = Robolectric.buildActivity(ConfigActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        int sources = sourceCount();
        // The start must have loaded sources, or the restore check on the source count would prove
        // nothing.
        assertTrue(sources > 0);
        AppDatabase db = AppDatabase.getInstance();
        Book book = new Book();
        book.setBookUrl("https://books.example/1");
        book.setName("星海归途");
        // Order 3 is checked after the restore, so the field's value round-trips and not just the
        // row.
        book.setOrder(3);
        db.getBookDao().insert(book);
        ReplaceRule rule = new ReplaceRule();
        rule.setName("ads");
        rule.setPattern("广告");
        rule.setOrder(2);
        db.getReplaceRuleDao().insert(rule);
        // Search keywords are inserted by raw SQL, into the searchKeywords table's word column.
        db.openDatabase().execSQL("insert into searchKeywords (word) values ('星海')");
        BookCover.INSTANCE.saveCoverRule(new BookCover.CoverRule(true, "https://covers.example/?q={{key}}", "img@src"));

        String backedUp = run(settings, "backup");
        // The summary carries the backup's file name; it is reused below to check the restore
        // names the same file.
        assertTrue(backedUp, backedUp.matches("Backed up as backup.*\\.zip"));
        // The backup set's names of the app's own list, in its folder.
        File folder = new File(settings.getFilesDir(), "backup");
        // The search history and the cover rule each get their own JSON file in the app's
        // files/backup folder.
        assertTrue(new File(folder, "searchHistory.json").exists() && new File(folder, "coverRule.json").exists());

        // Rows are deleted rather than tables dropped, so the schema stays for the restore; the
        // names are fixed literals joined into the SQL.
        for (String table : new String[] {"book_sources", "books", "replace_rules", "searchKeywords"}) {
            db.openDatabase().execSQL("delete from " + table);
        }
        assertEquals(0, sourceCount());
        // The prefix is stripped to get the file name: a summary "Backed up as backup1.zip" gives
        // "backup1.zip", so the restore must read "Restored backup1.zip".
        assertEquals("Restored " + backedUp.substring("Backed up as ".length()), run(settings, "restore"));
        assertEquals(sources, sourceCount());
        assertEquals(3, db.getBookDao().getBook("https://books.example/1").getOrder());
        assertEquals("ads", db.getReplaceRuleDao().getAll().get(0).getName());
        // Only the first row is read; try-with-resources closes the cursor.
        try (android.database.Cursor keywords = db.openDatabase().rawQuery("select word from searchKeywords", null)) {
            assertTrue(keywords.moveToFirst() && keywords.getString(0).equals("星海"));
        }
    }
}
