/*
 * Makes a backup and restores it through a WebDAV server that serves a new temporary folder. The
 * book sources saved at launch and one preference value are uploaded, then wiped locally. After
 * the restore they must come back unchanged, with the sources in the same order.
 */
package io.legado.app.help.storage;

import android.app.Application;
import android.preference.PreferenceManager;

import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.BookSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webdavserver.WebDavServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A backup of the app goes to the WebDAV stand-in (through the app's WebDAV URL setting) and restores into an emptied app. */
@RunWith(RobolectricTestRunner.class)
public class WebDavBackupTest {

    /**
     * Lists the URLs of every saved book source in the order the DAO returns them, so comparing
     * lists after the restore also compares order.
     */
    private static List<String> sourceUrls() {
        List<String> urls = new ArrayList<>();
        for (BookSource source : AppDatabase.getInstance().getBookSourceDao().getAll()) urls.add(source.getBookSourceUrl());
        return urls;
    }

    @Test
    public void backupGoesToWebDavAndRestoresIntoAnEmptyApp() throws Exception {
        StartApp.launch(null);
        Application app = RuntimeEnvironment.getApplication();
        File folder = Files.createTempDirectory("webdav").toFile();
        // A server over its own temp folder; useForApp points the app's WebDAV setting at it, so
        // the uploaded file can be checked on disk.
        WebDavServer server = WebDavServer.start(folder);
        try {
            server.useForApp(app);
            // 7 is written so a restored value can be told apart from the 0 that getInt returns
            // when the key is missing.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("threadCount", 7).commit();
            List<String> before = sourceUrls();
            assertFalse(before.isEmpty());

            String name = Backup.INSTANCE.backupToWebDav(app);
            // backupToWebDav returns the file name, and the file must exist, not empty, under
            // legado/ in the server's folder.
            assertTrue(new File(folder, "legado/" + name).length() > 0);

            // Raw SQL clears the table and threadCount is removed, so anything seen afterwards can
            // only have come from the restore.
            AppDatabase.getInstance().openDatabase().execSQL("delete from book_sources");
            PreferenceManager.getDefaultSharedPreferences(app).edit().remove("threadCount").commit();
            assertTrue(sourceUrls().isEmpty());

            assertEquals(name, Backup.INSTANCE.restoreFromWebDav(app));
            assertEquals(before, sourceUrls());
            assertEquals(7, PreferenceManager.getDefaultSharedPreferences(app).getInt("threadCount", 0));
        } finally {
            server.stop();
        }
    }
}
