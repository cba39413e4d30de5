/*
 * Checks the all-bookmarks screen's two export formats. Two bookmarks are inserted by SQL, and
 * AllBookmarkActivity is reached through the "my" page. Each export is sent to a folder under the
 * cache directory and awaited by polling up to 5 s for its toast. The JSON file is read back with
 * Gson, and the Markdown file is compared as text.
 */
package io.legado.app.ui.book.bookmark;

import com.google.gson.Gson;
import com.moread.reader.R;
import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Bookmark;
import io.legado.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookmarkExportTest {

    @Test
    public void bookmarkExportWritesTheJsonThatReadsBack() throws Exception {
        // The row with time 1 and chapter index 0 is inserted second but must come first in both
        // exports. Its note is empty.
        AppDatabase.getInstance().openDatabase().execSQL("insert into bookmarks (time, bookName, bookAuthor, chapterIndex, chapterPos, chapterName, bookText, content)"
                + " values (2, 'Two', 'Kai', 1, 3, '第2章', '水。', 'note'), (1, 'Two', 'Kai', 0, 5, '第1章', '山。', '')");
        MainActivity main = (MainActivity) StartApp.launch(null);
        main.findViewById(R.id.menu_my_config).performClick();
        ShadowLooper.idleMainLooper();
        main.findFragment(main.myConfigId).getView().findViewById(R.id.tv_all_bookmark).performClick();
        AllBookmarkActivity marks = Robolectric.buildActivity(AllBookmarkActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(marks).clickMenuItem(R.id.menu_export_bookmark);
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "marks");
        dir.mkdirs();
        // Clears old toasts so the wait below ends only on this export's message.
        ShadowToast.reset();
        // The picker is answered with a plain directory, and the file is written inside it.
        importbook.ImportBookTest.pickFolder(marks, dir);
        for (long end = System.currentTimeMillis() + 5000; ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        File file = new File(dir, "bookmark.json");
        assertEquals("Bookmarks exported to " + file.getPath(), ShadowToast.getTextOfLatestToast());
        Bookmark[] read = new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Bookmark[].class);
        assertEquals(2, read.length);
        assertEquals("第1章", read[0].getChapterName());
        // The second entry keeps its note text.
        assertEquals("note", read[1].getContent());

        // The Markdown export: a heading for the book, then its chapters.
        shadowOf(marks).clickMenuItem(R.id.menu_export_bookmark_md);
        // Reset again; otherwise the JSON export's toast would end this wait at once.
        ShadowToast.reset();
        importbook.ImportBookTest.pickFolder(marks, dir);
        for (long end = System.currentTimeMillis() + 5000; ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The book gets one "## name author" heading. Each bookmark gets a "####" chapter line and
        // its quoted text, followed by the note only when the note is not empty.
        assertEquals("## Two Kai\n\n#### 第1章\n\n> 山。\n\n#### 第2章\n\n> 水。\n\nnote\n\n",
                new String(Files.readAllBytes(new File(dir, "bookmark.md").toPath()), StandardCharsets.UTF_8));
    }
}
