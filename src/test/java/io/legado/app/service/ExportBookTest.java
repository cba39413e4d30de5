/*
 * Exports a two-chapter local book through the real screens and checks the files that come out. A
 * GBK text file is written and shelved, the cache screen is reached from the config tab, and each
 * export taps the book, picks a format and a folder, and then runs the started service by hand.
 * Each export waits for the toast that reports the written path. The TXT and EPUB outputs are
 * checked, and then the TXT export is repeated after the book gets a WebDAV-style origin, and
 * again after its name gets a slash.
 */
package io.legado.app.service;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.moread.reader.R;
import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;
import io.legado.app.ui.book.cache.CacheActivity;
import io.legado.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExportBookTest {

    /** A local GBK book of two chapters on the shelf, imported and not read yet (no chapters saved). */
    static void shelveTwoChapterBook() throws Exception {
        // The text uses "第N章" headings, and the expected output splits into exactly two chapters
        // at them.
        String text = "第1章 开始\n山上有一座庙。\n第2章 继续\n庙里有个老和尚。\n";
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "two.txt");
        // The file is stored as GBK, while the exported TXT is read back as UTF-8, so the export
        // has to re-encode the text.
        Files.write(file.toPath(), text.getBytes("GBK"));
        Book book = new Book();
        book.setBookUrl(Uri.fromFile(file).toString());
        book.setOrigin("loc_book");
        book.setName("Two");
        book.setAuthor("Kai");
        AppDatabase.getInstance().getBookDao().insert(book);
    }

    /** From the cache screen: taps the book, picks the format and the folder, and runs the service it starts. */
    static String export(CacheActivity cache, int format, File dir) throws Exception {
        RecyclerView list = cache.findViewById(R.id.recycler_view);
        // Position 0 is taken to be this book, since it is the only book shelved here.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The format item index chosen here gives TXT for 0 and EPUB for 1, as the file names the
        // test expects show.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(format);
        importbook.ImportBookTest.pickFolder(cache, dir);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Clearing old toasts is needed because the wait below ends on any toast; a toast left
        // over from the previous export would end it at once.
        ShadowToast.reset();
        // The recorded start intent is not run by itself, so the service is created and given a
        // start command here.
        Robolectric.buildService(ExportBookService.class, start).create().startCommand(0, 1);
        // Polls for up to five seconds and idles the main looper each round, so a toast posted
        // from the service's work can appear.
        for (long end = System.currentTimeMillis() + 5000; ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Reads a whole zip entry as UTF-8 text.
     */
    static String entry(ZipFile zip, String name) throws Exception {
        return new String(zip.getInputStream(zip.getEntry(name)).readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void twoChapterBookExportsToTxtAndToEpubListingBothChapters() throws Exception {
        shelveTwoChapterBook();
        MainActivity main = (MainActivity) StartApp.launch(null);
        main.findViewById(R.id.menu_my_config).performClick();
        // Idling lets the config tab's fragment attach before its view is looked up.
        ShadowLooper.idleMainLooper();
        main.findFragment(main.myConfigId).getView().findViewById(R.id.tv_cache_export).performClick();
        // The cache screen is built from the intent that the click started, so it gets the same
        // extras as in the app.
        CacheActivity cache = Robolectric.buildActivity(CacheActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "export");

        File txt = new File(dir, "Two_Kai.txt");
        assertEquals("Exported to " + txt.getPath(), export(cache, 0, dir));
        // The expected layout is the name, then the author, then a blank line, and then each
        // chapter title and body, with a blank line before each chapter after the first.
        assertEquals("Two\nKai\n\n第1章 开始\n山上有一座庙。\n\n第2章 继续\n庙里有个老和尚。\n", new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8));

        File epub = new File(dir, "Two_Kai.epub");
        assertEquals("Exported to " + epub.getPath(), export(cache, 1, dir));
        try (ZipFile zip = new ZipFile(epub)) {
            assertEquals("application/epub+zip", entry(zip, "mimetype"));
            String opf = entry(zip, "OEBPS/content.opf");
            // Chapter ids start at 0, and the spine must list chapter_0 before chapter_1 and point
            // at toc.ncx.
            assertTrue(opf, opf.contains("<dc:title>Two</dc:title>") && opf.indexOf("idref=\"chapter_0\"") < opf.indexOf("idref=\"chapter_1\"")
                    && opf.contains("<spine toc=\"ncx\">") && opf.contains("href=\"toc.ncx\""));
            String ncx = entry(zip, "OEBPS/toc.ncx");
            assertTrue(ncx, ncx.contains("<text>第1章 开始</text>") && ncx.contains("<text>第2章 继续</text>"));
            // chapter_1 is the second chapter, so its body holds the second paragraph.
            assertTrue(entry(zip, "OEBPS/Text/chapter_1.xhtml").contains("<p>庙里有个老和尚。</p>"));
        }
        // A book downloaded from the remote book folder is a file on this device too, and exports the same way.
        Book book = AppDatabase.getInstance().getBookDao().getBook(Uri.fromFile(new File(RuntimeEnvironment.getApplication().getFilesDir(), "two.txt")).toString());
        book.setOrigin("webDav::/books/two.txt");
        AppDatabase.getInstance().getBookDao().update(book);
        // Deleting the old TXT first means the next assertion sees a newly written file.
        assertTrue(txt.delete());
        assertEquals("Exported to " + txt.getPath(), export(cache, 0, dir));
        assertTrue(new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8).endsWith("第2章 继续\n庙里有个老和尚。\n"));
        // A name holding '/' is written with '_' in its place, in the chosen folder.
        book.setName("AC/DC");
        AppDatabase.getInstance().getBookDao().update(book);
        File slashed = new File(dir, "AC_DC_Kai.txt");
        assertEquals("Exported to " + slashed.getPath(), export(cache, 0, dir));
        // Only the file name swaps the slash for an underscore; the title inside the file keeps
        // "AC/DC".
        assertTrue(new String(Files.readAllBytes(slashed.toPath()), StandardCharsets.UTF_8).startsWith("AC/DC\nKai\n\n第1章 开始\n"));
    }
}
