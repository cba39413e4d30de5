package io.legado.app.ui.book.audio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String site;

    /** From the start: the shelf's row of the site's audio book (type 32) opens the audio screen. */
    private static AudioPlayActivity openAudioBook() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        for (BookSource source : AppDatabase.getInstance().getBookSourceDao().getAll()) {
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
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_1)).setText("5");
        ((TextView) dialog.findViewById(R.id.edit_2)).setText("0:03");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(5000, screen.getSkipIntroMs());

        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(AudioPlayService.class, play).create().startCommand(0, 1);
        TextView chapter = screen.findViewById(R.id.tv_audio_chapter);
        waitFor(() -> AudioPlayService.getInstance().getPlayer().isPlaying());
        ExoPlayer player = AudioPlayService.getInstance().getPlayer();
        // Chapter 1's sound lasts 21 s; it was fetched with the source's header and starts after the intro.
        assertEquals(21000, player.getDuration());
        assertTrue(booksite.BookSite.lastAudioHeaders.containsKey("X-audio-key"));
        assertTrue(player.getCurrentPosition() >= 5000 && player.getCurrentPosition() < 6000);
        assertEquals("第1章 启程", chapter.getText().toString());

        // 3 s before its end the outro is skipped: chapter 2 plays.
        ShadowLooper.idleMainLooper(14, java.util.concurrent.TimeUnit.SECONDS);
        waitFor(() -> "第2章 长夜".contentEquals(chapter.getText()) && player.isPlaying());
        assertEquals(22000, player.getDuration());
        assertEquals(1, AppDatabase.getInstance().getBookDao().getBook(site + "/book").getDurChapterIndex());
    }

    @Test
    public void theCacheButtonAsksForAFolderThenTheServiceStoresAChapterRangeIntoIt() throws Exception {
        java.io.File folder = java.nio.file.Files.createTempDirectory("audiocache").toFile();
        AudioPlayActivity screen = openAudioBook();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // With no cache folder set, the button asks for one; a cancelled pick starts nothing.
        screen.findViewById(R.id.btn_audio_cache).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        screen.findViewById(R.id.btn_audio_cache).performClick();
        importbook.ImportBookTest.pickFolder(screen, folder);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_start)).setText("1");
        ((TextView) dialog.findViewById(R.id.edit_end)).setText("3");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent cache = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(io.legado.app.service.AudioCacheService.class, cache).create().startCommand(0, 1);

        java.io.File books = new java.io.File(folder, "LegadoAudioCache");
        android.app.NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        waitFor(() -> shadowOf(nm).getNotification(110) != null && "夜航电台: 3 of 3, 0 failed".equals(
                shadowOf(nm).getNotification(110).extras.getString(android.app.Notification.EXTRA_TEXT)));
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((app.autotask.AudioCacheChangedEvent) app.event.ActionRegistry.get("audioCacheChanged").getValue()).getIndex());
        java.io.File[] dirs = books.listFiles();
        assertEquals(1, dirs.length);
        java.util.List<String> files = new ArrayList<>(java.util.Arrays.asList(dirs[0].list()));
        java.util.Collections.sort(files);
        assertEquals(java.util.Arrays.asList("0.wav", "1.wav", "2.wav"), files);
        assertEquals(44 + 8000 * 23, new java.io.File(dirs[0], "2.wav").length());
    }
}
