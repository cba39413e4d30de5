/*
 * Tests audio-book playback and chapter caching. openAudioBook starts the app and stores in site
 * the seeded book source whose URL ends with /audio. It inserts a type-32 book from that source,
 * waits for the shelf to show it, clicks the row's clickable ancestor and builds AudioPlayActivity
 * from the started intent. The playback test sets intro and outro skips and drives
 * AudioPlayService's player into chapter 2. The cache test backs the folder picker with the
 * Documents provider, rooted at a temp directory, and runs AudioCacheService over a chapter range.
 * waitFor pumps the main looper and fails the test if its condition never holds.
 */
package io.legado.app.ui.book.audio;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import com.moread.reader.R;

import io.legado.app.StartApp;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookSource;
import io.legado.app.service.AudioPlayService;
import io.legado.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of idling plus a 10 ms sleep, about 5 s. The assertion afterwards turns
        // a timeout into a failure instead of letting the test go on.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Set by openAudioBook and used by the tests to look up the book by URL.
     */
    private static String site;

    /** From the start: the shelf's row of the site's audio book (type 32) opens the audio screen. */
    private static AudioPlayActivity openAudioBook() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        for (BookSource source : AppDatabase.getInstance().getBookSourceDao().getAll()) {
            // If several sources end with /audio the last one wins. If none does, site keeps its
            // earlier value.
            if (source.getBookSourceUrl().endsWith("/audio")) site = source.getBookSourceUrl();
        }
        Book book = new Book();
        book.setBookUrl(site + "/book");
        book.setTocUrl(site + "/toc");
        book.setOrigin(site);
        book.setName("夜航电台");
        book.setType(32);
        AppDatabase.getInstance().getBookDao().insert(book);
        ArrayList<View> rows = new ArrayList<>();
        // The list is refilled each round because the shelf binds its rows asynchronously.
        waitFor(() -> {
            rows.clear();
            main.getWindow().getDecorView().findViewsWithText(rows, "夜航电台", View.FIND_VIEWS_WITH_TEXT);
            return !rows.isEmpty();
        });
        View row = rows.get(0);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(AudioPlayActivity.class, open).setup().get();
    }

    @Test
    public void anAudioBookPlaysSkipsTheIntroAndOutroAndGoesOnToTheNextChapter() throws Exception {
        AudioPlayActivity screen = openAudioBook();

        // Skip 5 s of intro and 3 s of outro.
        screen.findViewById(R.id.btn_audio_skip).performClick();
        // edit_1 takes the intro in seconds, and edit_2 takes the outro as m:ss, so "0:03" is 3 s.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_1)).setText("5");
        ((TextView) dialog.findViewById(R.id.edit_2)).setText("0:03");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(5000, screen.getSkipIntroMs());

        // The play request the screen sent. The test starts the service itself from this intent.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(AudioPlayService.class, play).create().startCommand(0, 1);
        TextView chapter = screen.findViewById(R.id.tv_audio_chapter);
        waitFor(() -> AudioPlayService.getInstance().getPlayer().isPlaying());
        ExoPlayer player = AudioPlayService.getInstance().getPlayer();
        // Chapter 1's sound lasts 21 s; it was fetched with the source's header and starts after the intro.
        assertEquals(21000, player.getDuration());
        assertTrue(booksite.BookSite.lastAudioHeaders.containsKey("X-audio-key"));
        // A position between 5000 and 6000 ms shows that playback began at the end of the intro.
        assertTrue(player.getCurrentPosition() >= 5000 && player.getCurrentPosition() < 6000);
        assertEquals("第1章 启程", chapter.getText().toString());

        // 3 s before its end the outro is skipped: chapter 2 plays.
        ShadowLooper.idleMainLooper(14, java.util.concurrent.TimeUnit.SECONDS);
        waitFor(() -> "第2章 长夜".contentEquals(chapter.getText()) && player.isPlaying());
        assertEquals(22000, player.getDuration());
        // Chapter indexes start at 0, so 1 is chapter 2, saved on the book.
        assertEquals(1, AppDatabase.getInstance().getBookDao().getBook(site + "/book").getDurChapterIndex());
    }

    /** A device's document provider, as the system folder picker answers with it: the folders under root as trees, a document's id its path. */
    public static class Documents extends ContentProvider {
        /**
         * All document ids resolve as paths under this directory. The test sets it before the
         * provider is set up.
         */
        static java.io.File root;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The document id is a path relative to root. Every query lists that folder's
            // children, each with an id of the parent path plus "/" and the child's name.
            // Non-folders are always typed audio/wav.
            String dir = DocumentsContract.getDocumentId(uri);
            MatrixCursor cursor = new MatrixCursor(columns);
            for (java.io.File f : new java.io.File(root, dir).listFiles()) {
                cursor.newRow().add("document_id", dir + "/" + f.getName()).add("_display_name", f.getName()).add("last_modified", f.lastModified())
                        .add("_size", f.length()).add("mime_type", f.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "audio/wav");
            }
            return cursor;
        }

        /** Makes a document (android:createDocument) or renames one (android:renameDocument); gives its uri. */
        @Override
        public Bundle call(String method, String arg, Bundle in) {
            // For a create the "uri" entry names the parent folder, and for a rename it names the
            // document itself.
            Uri uri = in.getParcelable("uri", Uri.class);
            java.io.File file = new java.io.File(root, DocumentsContract.getDocumentId(uri));
            boolean create = method.equals("android:createDocument");
            // A created document goes inside the given folder. A renamed one stays beside the
            // original, in the same parent, under the new display name.
            java.io.File made = new java.io.File(create ? file : file.getParentFile(), in.getString("_display_name"));
            try {
                // A folder MIME type makes a directory, any other type an empty file, and a rename
                // uses renameTo. A false result, for example when the name already exists, fails
                // the assertion.
                assertTrue(!create ? file.renameTo(made) : DocumentsContract.Document.MIME_TYPE_DIR.equals(in.getString("mime_type")) ? made.mkdir() : made.createNewFile());
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            Bundle out = new Bundle();
            // The answered id is the new path relative to root, for example
            // "audio/LegadoAudioCache", under the same tree.
            out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(uri, root.toPath().relativize(made.toPath()).toString()));
            return out;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opens the backing file directly in the requested mode string, such as "w".
            return ParcelFileDescriptor.open(new java.io.File(root, DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        /**
         * Returning true reports the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void theCacheButtonAsksForAFolderThenTheServiceStoresAChapterRangeIntoIt() throws Exception {
        // The system folder picker answers with a content:// tree of a document provider.
        Documents.root = java.nio.file.Files.createTempDirectory("documents").toFile();
        java.io.File folder = new java.io.File(Documents.root, "audio");
        assertTrue(folder.mkdir());
        Robolectric.setupContentProvider(Documents.class, "com.example.documents");
        booksite.BookSite.lastAudioHeaders = null;
        AudioPlayActivity screen = openAudioBook();
        // Drains the play-service intent sent when the screen opened, so later checks see only
        // cache requests.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // With no cache folder set, the button asks for one; a cancelled pick starts nothing.
        screen.findViewById(R.id.btn_audio_cache).performClick();
        // Answers the folder picker with RESULT_CANCELED and no data.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // The cache folder setting stays unset after the cancelled pick.
        assertEquals(null, oj.AudioSettings.INSTANCE.getAudioCacheDirUri());
        screen.findViewById(R.id.btn_audio_cache).performClick();
        importbook.ImportBookTest.pickFolder(screen, DocumentsContract.buildTreeDocumentUri("com.example.documents", "audio"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_start)).setText("1");
        ((TextView) dialog.findViewById(R.id.edit_end)).setText("3");
        // Confirms the range of chapters 1 to 3.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent cache = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The test starts the cache service itself from the captured intent.
        Robolectric.buildService(io.legado.app.service.AudioCacheService.class, cache).create().startCommand(0, 1);

        // The service makes LegadoAudioCache under the picked folder; the check below expects
        // exactly one subfolder there.
        java.io.File books = new java.io.File(folder, "LegadoAudioCache");
        android.app.NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        // Notification 110 reading "3 of 3, 0 failed" marks the end of the run.
        waitFor(() -> shadowOf(nm).getNotification(110) != null && "夜航电台: 3 of 3, 0 failed".equals(
                shadowOf(nm).getNotification(110).extras.getString(android.app.Notification.EXTRA_TEXT)));
        ShadowLooper.idleMainLooper();
        // The last posted change has index 2, matching the last file, 2.wav. Chapters 1–3 are
        // stored as 0.wav to 2.wav.
        assertEquals(2, ((app.autotask.AudioCacheChangedEvent) app.event.ActionRegistry.get("audioCacheChanged").getValue()).getIndex());
        java.io.File[] dirs = books.listFiles();
        assertEquals(1, dirs.length);
        java.util.List<String> files = new ArrayList<>(java.util.Arrays.asList(dirs[0].list()));
        java.util.Collections.sort(files);
        assertEquals(java.util.Arrays.asList("0.wav", "1.wav", "2.wav"), files);
        // The expected size works out to 44 + 8000 × 23 = 184044 bytes.
        assertEquals(44 + 8000 * 23, new java.io.File(dirs[0], "2.wav").length());
        // A chapter whose download was cut off (only its .part left) is not cached: the next run fetches it again.
        assertTrue(new java.io.File(dirs[0], "1.wav").renameTo(new java.io.File(dirs[0], "1.wav.part")));
        // The same intent is run again; the finished files stay, and only 1.wav has to be fetched.
        Robolectric.buildService(io.legado.app.service.AudioCacheService.class, cache).create().startCommand(0, 1);
        waitFor(() -> new java.io.File(dirs[0], "1.wav").exists());
        // The sound was fetched with the source's header.
        assertTrue(booksite.BookSite.lastAudioHeaders.containsKey("X-audio-key"));
    }
}
