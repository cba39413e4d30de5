package importbook;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.moread.reader.R;
import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;
import io.legado.app.ui.config.ConfigActivity;
import io.legado.app.ui.file.HandleFileActivity;
import io.legado.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImportBookTest {

    /** An EPUB holding just its container and an OPF with a title and an author. */
    static void writeEpub(File file, String title, String author) throws Exception {
        // The container points at OEBPS/content.opf, whose dc:title and dc:creator carry title and
        // author. These are pasted into the XML unescaped, so they must not contain markup
        // characters.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("META-INF/container.xml"));
            zip.write(("<container><rootfiles><rootfile full-path=\"OEBPS/content.opf\"/></rootfiles></container>").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("OEBPS/content.opf"));
            zip.write(("<package xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><metadata><dc:title>" + title
                    + "</dc:title><dc:creator>" + author + "</dc:creator></metadata></package>").getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Set by each openImport call and read afterwards by tests that need the same main activity.
     */
    static MainActivity main;

    /** Opens the import screen from the my page and answers its folder picker with dir. */
    static ImportBookActivity openImport(File dir) throws Exception {
        return openImport(Uri.fromFile(dir));
    }

    static ImportBookActivity openImport(Uri folder) throws Exception {
        // The my tab is tapped, then the main looper is idled so its fragment exists before
        // findFragment looks it up.
        main = (MainActivity) StartApp.launch(null);
        main.findViewById(R.id.menu_my_config).performClick();
        ShadowLooper.idleMainLooper();
        main.findFragment(main.myConfigId).getView().findViewById(R.id.tv_import_local).performClick();
        // Robolectric only records started activities, so the import activity is built from the
        // recorded intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ImportBookActivity activity = Robolectric.buildActivity(ImportBookActivity.class, intent).setup().get();
        // The import screen asks for a folder as it is set up, and that request is answered here.
        pickFolder(activity, folder);
        return activity;
    }

    /** Answers the folder pick that asker started: the app's picker screen, its system folder picker, then dir. */
    public static void pickFolder(Activity asker, File dir) {
        pickFolder(asker, Uri.fromFile(dir));
    }

    /** The same, the system folder picker answering with folder (a file:// folder or a content:// tree). */
    public static void pickFolder(Activity asker, Uri folder) {
        // The asker's recorded startActivityForResult intent targets the app's picker screen.
        Intent pick = shadowOf(asker).getNextStartedActivityForResult().intent;
        HandleFileActivity picker = Robolectric.buildActivity(HandleFileActivity.class, pick).setup().get();
        // The first item of the picker's dialog leads to the system folder picker, which the
        // assertion below confirms.
        shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent system = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, system.getAction());
        // The picker finishes with its result. That result is passed back to the asker with the
        // original intent, so the request code matches.
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(folder));
        assertTrue(picker.isFinishing());
        shadowOf(asker).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static void importAll(ImportBookActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Tapping each row selects it.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        // The import ends with a toast. The loop waits for it for up to 5 seconds, idling the main
        // looper every 10 ms so that posted results run. Toasts are not reset first, so one left
        // from earlier in the test ends the wait at once.
        shadowOf(activity).clickMenuItem(R.id.menu_import);
        for (long end = System.currentTimeMillis() + 5000; ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void folderWithTxtAndEpubImportsBothWithTheirTitles() throws Exception {
        // The TXT sits at the folder top and the EPUB one level down in sea, so only the scan
        // reaches it.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "books");
        dir.mkdirs();
        File txt = new File(dir, "Night Road.txt");
        Files.write(txt.toPath(), "第1章 开始\n夜路。\n".getBytes(StandardCharsets.UTF_8));
        File epub = new File(dir, "sea/x.epub");
        epub.getParentFile().mkdirs();
        writeEpub(epub, "Sea Tales", "Ann Lee");
        ImportBookActivity activity = openImport(dir);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Before the scan, the two rows are Night Road.txt and the sea folder.
        assertEquals(2, list.getAdapter().getItemCount());
        // The folder shows the TXT and the sub-folder; the scan shows the books of both.
        shadowOf(activity).clickMenuItem(R.id.menu_scan_folder);
        // After the scan there are still two rows, now the two books, both tagged New.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView tag = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tag);
        assertEquals("New", tag.getText().toString());

        importAll(activity);
        Book txtBook = AppDatabase.getInstance().getBookDao().getBook(Uri.fromFile(txt).toString());
        Book epubBook = AppDatabase.getInstance().getBookDao().getBook(Uri.fromFile(epub).toString());
        assertEquals("Night Road", txtBook.getName());
        assertEquals("Sea Tales", epubBook.getName());
        assertEquals("Ann Lee", epubBook.getAuthor());
        // Once imported, the row's tag reads On the shelf, while its name stays the file name
        // x.epub rather than the title.
        tag = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_tag);
        assertEquals("On the shelf", tag.getText().toString());
        assertEquals("x.epub", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    /** The system folder picker's content:// tree opens the folder it stands for. */
    @Test
    public void aContentTreeFromTheSystemPickerListsItsFolder() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tree");
        dir.mkdirs();
        Files.write(new File(dir, "River.txt").toPath(), "第1章\n河。\n".getBytes(StandardCharsets.UTF_8));
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3Atree");
        // A one-row cursor with a _data column holding the folder's path is served for the tree
        // URI, which is how the tree maps to a real folder here.
        org.robolectric.fakes.RoboCursor data = new org.robolectric.fakes.RoboCursor();
        data.setColumnNames(java.util.Arrays.asList("_data"));
        data.setResults(new Object[][] {{dir.getPath()}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(tree, data);
        RecyclerView list = openImport(tree).findViewById(R.id.recycler_view);
        // On a wrong count, the latest toast's text is shown as the failure message.
        assertEquals(ShadowToast.getTextOfLatestToast(), 1, list.getAdapter().getItemCount());
        assertEquals("River.txt", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    /** The book folder picked on the general page (defaultBookTreeUri) is the one the import lists, without asking again. */
    @Test
    public void bookFolderSetOnTheGeneralPageOpensInTheImport() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shelf");
        dir.mkdirs();
        Files.write(new File(dir, "Hill.txt").toPath(), "第1章\n山。\n".getBytes(StandardCharsets.UTF_8));
        MainActivity main = (MainActivity) StartApp.launch(null);
        ConfigActivity general = io.legado.app.ui.config.SettingsScreensTest.openGeneralPage(main);
        // The preference row is found by its tag, and its folder request is answered with the
        // shelf folder.
        general.getWindow().getDecorView().findViewWithTag("defaultBookTreeUri").performClick();
        Intent pick = shadowOf(general).getNextStartedActivityForResult().intent;
        shadowOf(general).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(dir)));
        // No pickFolder follows: the import lists the saved folder directly. The local main
        // shadows the static field here.
        main.findFragment(main.myConfigId).getView().findViewById(R.id.tv_import_local).performClick();
        ImportBookActivity activity = Robolectric.buildActivity(ImportBookActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Hill.txt", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aGbkTxtReadsInItsCharsetCutIntoChaptersByTheTocRule() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gbk");
        dir.mkdirs();
        File txt = new File(dir, "Old Town.txt");
        // GBK bytes for two chapters, each headed 第…章. Read as UTF-8, these bytes would not match
        // the expected text.
        Files.write(txt.toPath(), "第一章 旧城\n城里的老街很安静，我们在那里长大。\n第二章 归来\n多年以后他回到了故乡。\n".getBytes("GBK"));
        importAll(openImport(dir));
        io.legado.app.ui.book.read.ReadBookActivity reader = io.legado.app.ui.book.read.ReadBookTest.openReader(main,
                AppDatabase.getInstance().getBookDao().getBook(Uri.fromFile(txt).toString()));
        io.legado.app.ui.book.read.page.ReadView readView = reader.getBinding().readView;
        // The first page's header is the first chapter's title, and its text holds that chapter's
        // body but not the second heading.
        assertEquals("第一章 旧城", readView.getCurPage().binding.tvHeader.getText().toString());
        String page = readView.getCurTextPage().getText();
        assertTrue(page, page.contains("城里的老街很安静，我们在那里长大。") && !page.contains("第二章"));
    }

    /** Taps the archive's row and picks entry entryIndex of the dialog that lists its books. */
    static String pickFromArchive(ImportBookActivity activity, int row, int entryIndex) throws Exception {
        // Tapping an archive row opens a dialog listing its book entries. With no dialog, the
        // latest toast explains why.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null) throw new AssertionError(ShadowToast.getTextOfLatestToast());
        String entry = dialog.getListView().getAdapter().getItem(entryIndex).toString();
        // The toast is reset so the wait below ends only on the toast this pick produces.
        ShadowToast.reset();
        shadowOf(dialog).clickOnItem(entryIndex);
        for (long end = System.currentTimeMillis() + 5000; ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return entry;
    }

    @Test
    public void zipAndSevenZOfATxtAreReadAndAnEntryOutsideTheFolderIsRefused() throws Exception {
        // a.zip holds a Markdown note before the TXT, yet the TXT is entry 0 of its dialog. b.7z
        // takes a.zip only as the template for its entry's attributes. c.zip's single entry points
        // one level up.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "archives");
        dir.mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, "a.zip")))) {
            zip.putNextEntry(new ZipEntry("notes/readme.md"));
            zip.putNextEntry(new ZipEntry("novels/Zip Book.txt"));
            zip.write("第1章\n压缩。\n".getBytes(StandardCharsets.UTF_8));
        }
        try (SevenZOutputFile sevenZ = new SevenZOutputFile(new File(dir, "b.7z"))) {
            sevenZ.putArchiveEntry(sevenZ.createArchiveEntry(new File(dir, "a.zip"), "Seven Book.txt"));
            sevenZ.write("Chapter 1\nseven.\n".getBytes(StandardCharsets.UTF_8));
            sevenZ.closeArchiveEntry();
        }
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, "c.zip")))) {
            zip.putNextEntry(new ZipEntry("../x.txt"));
            zip.write("escape".getBytes(StandardCharsets.UTF_8));
        }
        ImportBookActivity activity = openImport(dir);
        // Rows 0, 1 and 2 are expected to be a.zip, b.7z and c.zip.
        assertEquals("novels/Zip Book.txt", pickFromArchive(activity, 0, 0));
        assertEquals("Seven Book.txt", pickFromArchive(activity, 1, 0));
        // Extracted books land under the external files directory's books folder, keeping the
        // entry's path.
        File books = new File(activity.getExternalFilesDir(null), "books");
        assertEquals("Zip Book", AppDatabase.getInstance().getBookDao().getBook(Uri.fromFile(new File(books, "novels/Zip Book.txt")).toString()).getName());
        assertEquals("Seven Book", AppDatabase.getInstance().getBookDao().getBook(Uri.fromFile(new File(books, "Seven Book.txt")).toString()).getName());

        // The escaping entry is still listed, but extracting it yields 0 books with the refusal
        // message, and no x.txt appears beside books.
        assertEquals("../x.txt", pickFromArchive(activity, 2, 0));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("0 books") && ShadowToast.getTextOfLatestToast().contains("压缩文件只能解压到指定路径"));
        assertTrue(!new File(books.getParentFile(), "x.txt").exists());
    }

    @Test
    public void emptyAndUnreadableFilesAreReportedNotImported() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bad");
        dir.mkdirs();
        // A zero-byte TXT, and an EPUB whose bytes are not a zip.
        File empty = new File(dir, "empty.txt");
        empty.createNewFile();
        File broken = new File(dir, "broken.epub");
        Files.write(broken.toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
        importAll(openImport(dir));
        assertNull(AppDatabase.getInstance().getBookDao().getBook(Uri.fromFile(empty).toString()));
        assertNull(AppDatabase.getInstance().getBookDao().getBook(Uri.fromFile(broken).toString()));
        String message = ShadowToast.getTextOfLatestToast();
        // One toast reports the 0 count and names both files.
        assertTrue(message, message.startsWith("0 books") && message.contains("empty.txt") && message.contains("broken.epub"));
    }
}
