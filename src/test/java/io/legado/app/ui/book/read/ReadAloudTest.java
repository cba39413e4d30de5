/*
 * Exercises the reader's read-aloud feature under Robolectric. Each test builds a book, opens it
 * through ReadBookTest.openReader, and starts HttpReadAloudService by hand from the intent that
 * the read menu's entry recorded. It then steps the main looper and checks what the shadow
 * TextToSpeech spoke or what TtsServer was asked to speak. The controller field keeps the running
 * service so the @After method can destroy it, and BookSession.reset clears the shared open-book
 * state between tests. Polling loops pair short real sleeps with looper time because chapter
 * loading, engine lists and HTTP fetches run off the main thread.
 */
package io.legado.app.ui.book.read;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import app.autotask.BookSession;
import app.parse.FileUtils;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;
import io.legado.app.service.HttpReadAloudService;
import io.legado.app.service.ReadAloudService;
import io.legado.app.ui.book.read.page.ReadView;
import io.legado.app.ui.login.SourceLoginActivity;
import login.SourceLoginDialog;
import reader.ui.HttpTtsFragment;
import reader.ui.ThemeSettingsDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On a 360x640 dp mdpi screen, four 100-character paragraphs fill exactly two pages, as the 1/2
 * footer asserts show, and a tap at x=180 falls in the page's middle, which opens the read menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadAloudTest {
    /**
     * Set by startReadAloud and reused by tests that send the service further start commands
     * (pause, resume, timer); it stays null in tests that never start the service.
     */
    private ServiceController<HttpReadAloudService> controller;

    @After
    public void close() {
        // Only a test that reached startReadAloud has a service to destroy, so a later test does
        // not inherit one that is still running.
        if (controller != null) controller.destroy();
        BookSession.reset();
    }

    /** A shelved TXT book whose first chapter holds four distinct paragraphs, two pages long. */
    private static Book book() throws Exception {
        // The chapter heading line comes first, then four lines of one character repeated 100
        // times, so each spoken paragraph is distinct and easy to match in the asserted lists.
        StringBuilder text = new StringBuilder("第1章 开始\n");
        for (char c : "甲乙丙丁".toCharArray()) text.append(String.valueOf(c).repeat(100)).append('\n');
        // The name is fixed, so every call overwrites the same file, and the book URL built from
        // it is the same in each test.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "aloud.txt");
        // A short second chapter follows, so the read-aloud test can check that reading carries on
        // past the end of chapter 1.
        Files.write(file.toPath(), text.append("第2章 继续\n这是第二章。\n").toString().getBytes(StandardCharsets.UTF_8));
        Book book = new Book();
        book.setBookUrl(Uri.fromFile(file).toString());
        book.setOrigin("loc_book");
        book.setName("aloud");
        // Inserted so that the book is on the shelf: openReader then opens it by clicking its
        // shelf row.
        AppDatabase.getInstance().getBookDao().insert(book);
        return book;
    }

    /** Opens the book from the shelf, shows the read menu and taps its read-aloud entry; the service it starts runs. */
    private HttpReadAloudService startReadAloud(ReadBookActivity reader) {
        // The tap at the page's middle opens the read menu; the read-aloud entry can only be
        // clicked while that menu shows.
        ReadBookTest.tap(reader.getBinding().readView, 180, 300);
        reader.findViewById(com.moread.reader.R.id.tv_read_aloud).performClick();
        // Half a second of looper time lets the click's posted work run, so the start-service
        // intent has been recorded before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Robolectric records a started service instead of running it, so the recorded intent is
        // used to build the service. startCommand(0, 1) delivers start id 1, and later commands in
        // these tests use 2 and 3.
        Intent started = shadowOf(reader).getNextStartedService();
        controller = Robolectric.buildService(HttpReadAloudService.class, started).create().startCommand(0, 1);
        return controller.get();
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due, so delayed posts
     * and timers fire without real waiting.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void readAloudSpeaksTheParagraphsInOrderAndTurnsThePage() throws Exception {
        // The first chapter opens on page 1 of 2.
        ReadBookActivity reader = ReadBookTest.openReader(book());
        ReadView readView = reader.getBinding().readView;
        assertEquals("1/2", ReadBookTest.footer(readView));
        startReadAloud(reader);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The test calls the registered init listener with SUCCESS itself, so speaking can begin.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Each utterance's end starts the next paragraph; the page shown is noted as each is spoken.
        List<String> pages = new ArrayList<>(Arrays.asList(ReadBookTest.footer(readView)));
        // runOneTask steps a single queued task at a time, so the footer can be read right after
        // each new utterance. Five utterances means the heading plus four paragraphs, and the 200
        // steps bound the loop if they never all arrive.
        for (int i = 0; i < 200 && shadowOf(tts).getSpokenTextList().size() < 5; i++) {
            int before = shadowOf(tts).getSpokenTextList().size();
            shadowOf(Looper.getMainLooper()).runOneTask();
            // pages starts with the footer before speaking, then gains one entry per new
            // utterance. So pages[4] is the footer just after the third paragraph began, and by
            // then it reads 2/2.
            if (shadowOf(tts).getSpokenTextList().size() > before) pages.add(ReadBookTest.footer(readView));
        }
        assertEquals(Arrays.asList("第1章 开始", "甲".repeat(100), "乙".repeat(100), "丙".repeat(100), "丁".repeat(100)),
                shadowOf(tts).getSpokenTextList());
        assertEquals("1/2", pages.get(0));
        assertEquals("2/2", pages.get(4));
        // At the chapter's end the next chapter opens and is read on.
        idleFor(1000);
        assertEquals("这是第二章。", shadowOf(tts).getLastSpokenText());
        assertEquals("第2章 继续", readView.getCurPage().binding.tvHeader.getText().toString());
    }

    @Test
    public void aWebSourceChapterWhoseTextStartsAtItsFirstParagraphIsReadFromItsTitle() throws Exception {
        // The book's origin is the site's API root, the same URL ending in /api that ReadBookTest
        // uses to find the site's saved source.
        String api = booksite.BookSite.useForApp() + "/api";
        Book book = new Book();
        book.setBookUrl(api + "/book/1");
        book.setTocUrl(api + "/book/1/toc?page=1");
        book.setOrigin(api);
        book.setName("星海归途");
        AppDatabase.getInstance().getBookDao().insert(book);
        startReadAloud(ReadBookTest.openReader(book));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        while (shadowOf(tts).getSpokenTextList().size() < 2) shadowOf(Looper.getMainLooper()).runOneTask();
        // The site's chapter text begins directly with its first paragraph; the title must still
        // be spoken first, and that paragraph only once, right after it.
        assertEquals(Arrays.asList("第1章 启程", "《星海归途》第1章 启程，第1段。"), shadowOf(tts).getSpokenTextList().subList(0, 2));
    }

    @Test
    public void pauseAndResumeFromTheNotificationGoOnFromTheSameParagraph() throws Exception {
        ReadBookActivity reader = ReadBookTest.openReader(book());
        HttpReadAloudService service = startReadAloud(reader);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        while (shadowOf(tts).getSpokenTextList().size() < 2) shadowOf(Looper.getMainLooper()).runOneTask();

        // The notification's pause action, while the second paragraph is spoken.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The notification's first action pauses while speaking. Sending its PendingIntent only
        // records a start-service intent, which is passed to the same controller as start id 2.
        notification.actions[0].actionIntent.send();
        controller.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 2);
        // Right after the pause arrives, the shadow may still report speaking or already stopped,
        // so either state passes.
        assertTrue(tts.isSpeaking() || shadowOf(tts).isStopped());
        // Five seconds of looper time with no new utterance keeps the list at two entries (heading
        // and first paragraph), and the static pause flag is set.
        idleFor(5000);
        assertEquals(2, shadowOf(tts).getSpokenTextList().size());
        assertTrue(ReadAloudService.pause);

        // The latest foreground notification is read again, because the one shown while paused
        // carries the action that resumes, sent as start id 3.
        notification = shadowOf(service).getLastForegroundNotification();
        notification.actions[0].actionIntent.send();
        controller.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 3);
        assertFalse(ReadAloudService.pause);
        idleFor(100);
        // Resuming speaks the interrupted paragraph again from its start: the first paragraph
        // appears at positions 2 and 3, before the second paragraph.
        assertEquals(Arrays.asList("第1章 开始", "甲".repeat(100), "甲".repeat(100), "乙".repeat(100)),
                shadowOf(tts).getSpokenTextList().subList(0, 4));
    }

    @Test
    public void anHttpEngineFetchesEachParagraphsAudioAndAFailingOneFallsBackToSilence() throws Exception {
        // Every media source reports a 100 ms duration and no preparation delay, so fetched audio
        // plays to its end in very little looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ReadBookActivity reader = ReadBookTest.openReader(book());
        // The engine choice is stored as JSON under the dialog's preference key; its value, 1, is
        // the id of the HTTP engine that getTtsById(1L) reads later.
        FileUtils.putPref(reader, ThemeSettingsDialog.PREF_KEY, "{\"title\":\"Loopback TTS\",\"value\":\"1\"}");
        ttsserver.TtsServer server = ttsserver.TtsServer.get();
        // texts lists every text the shared TtsServer was asked to speak, so it is emptied before
        // counting this test's requests.
        server.texts.clear();
        HttpReadAloudService service = startReadAloud(reader);
        // Each round sleeps 10 ms of real time for the off-thread fetches, then runs 50 ms of
        // looper time; 300 rounds bound the wait.
        for (int i = 0; i < 300 && server.texts.size() < 3; i++) {
            Thread.sleep(10);
            idleFor(50);
        }
        // The heading and the first two paragraphs are requested in reading order, and no error is
        // flagged.
        assertEquals(Arrays.asList("第1章 开始", "甲".repeat(100), "乙".repeat(100)), server.texts.subList(0, 3));
        assertFalse(service.getError());

        // An engine whose URL fails: the paragraph gets the silent sound and the error flag is raised.
        io.legado.app.data.entities.HttpTTS failing = AppDatabase.getInstance().getHttpTtsDao().getTtsById(1L);
        // A copy of engine 1 is saved as id 2 with /tts? replaced by /fail? in its URL, then
        // chosen through the preference.
        failing.setId(2L);
        failing.setUrl(failing.getUrl().replace("/tts?", "/fail?"));
        AppDatabase.getInstance().getHttpTtsDao().submitTts(failing);
        FileUtils.putPref(reader, ThemeSettingsDialog.PREF_KEY, "{\"title\":\"Broken\",\"value\":\"2\"}");
        // The request count is noted, so the later check shows the failing engine never reached
        // the TtsServer's text list.
        int asked = server.texts.size();
        // Pause then resume makes the service read on with the newly chosen engine.
        service.pauseReadAloud();
        service.resumeReadAloud();
        for (int i = 0; i < 300 && !service.getError(); i++) {
            Thread.sleep(10);
            idleFor(50);
        }
        assertTrue(service.getError());
        assertEquals(asked, server.texts.size());
        // The silent sound played to its end: reading went on to the next paragraph.
        int at = service.nowSpeak;
        // nowSpeak is the index of the paragraph being read; its rise shows that the silent sound
        // ran to completion and reading advanced.
        for (int i = 0; i < 300 && service.nowSpeak == at; i++) {
            Thread.sleep(10);
            idleFor(50);
        }
        assertTrue(service.nowSpeak > at);
    }

    @Test
    public void anEnginesAudioThePlayerCantTakeIsSkippedForTheNextParagraph() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ReadBookActivity reader = ReadBookTest.openReader(book());
        FileUtils.putPref(reader, ThemeSettingsDialog.PREF_KEY, "{\"title\":\"Loopback TTS\",\"value\":\"1\"}");
        // The title's audio is not audio the player can prepare.
        String titleAudio = new File(reader.getCacheDir(), "httpTTS_read_aloud_0").getPath();
        // The title's audio (paragraph 0) is expected in this cache file; registering an
        // IOException for that data source makes the shadow MediaPlayer fail to prepare it.
        ShadowMediaPlayer.addException(org.robolectric.shadows.util.DataSource.toDataSource(titleAudio), new java.io.IOException("Prepare failed"));
        ttsserver.TtsServer server = ttsserver.TtsServer.get();
        server.texts.clear();
        HttpReadAloudService service = startReadAloud(reader);
        // nowSpeak reaching 1 while the first paragraph has been requested shows the unplayable
        // title was skipped, not retried.
        await(() -> service.nowSpeak >= 1 && server.texts.size() >= 2);
        assertEquals(Arrays.asList("第1章 开始", "甲".repeat(100)), server.texts.subList(0, 2));
    }

    /** The dialog fragment shown under tag in the reader, once the looper ran. */
    private static <T> T shown(ReadBookActivity reader, String tag) {
        // Half a second of looper time lets the fragment transaction commit. The unchecked cast
        // returns whatever type the caller assigns, and null if no fragment has that tag.
        idleFor(500);
        return (T) reader.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Runs the looper until done holds (the engine list is fed off the main thread), for at most 3 s. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 10 ms of real time so background threads progress, then runs 10 ms of
        // looper time; after 300 rounds the final assert fails the test.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idleFor(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aLongPressOnReadAloudClosesTheMenuAndOpensThePanelBeforeReading() throws Exception {
        ReadBookActivity reader = ReadBookTest.openReader(book());
        ReadBookTest.tap(reader.getBinding().readView, 180, 300);
        // A long press opens the panel without starting the service: no service intent is
        // recorded, and the play button still reads read_aloud.
        reader.findViewById(com.moread.reader.R.id.tv_read_aloud).performLongClick();
        app.readaloud.ReadAloudDialog panel = shown(reader, "readAloud");
        assertEquals(android.view.View.GONE, reader.getBinding().readMenu.getVisibility());
        assertEquals(null, shadowOf(reader).getNextStartedService());
        assertEquals(reader.getString(com.moread.reader.R.string.read_aloud), panel.playPause.getText().toString());
        // Its engine entry lists the engines to choose from before reading starts.
        panel.engine.performClick();
        ThemeSettingsDialog dialog = shown(reader, "ttsEngine");
        // Two radio buttons: the system default and the one stored HTTP engine.
        await(() -> dialog.getRadioButtons().size() == 2);
    }

    @Test
    public void anEnginesUrlEditedInItsFormIsWhatReadAloudAsksAndItsLoginEntryOpensItsLoginScreen() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ReadBookActivity reader = ReadBookTest.openReader(book());
        ReadBookTest.tap(reader.getBinding().readView, 180, 300);
        reader.findViewById(com.moread.reader.R.id.tv_read_aloud).performLongClick();
        ((app.readaloud.ReadAloudDialog) shown(reader, "readAloud")).engine.performClick();
        ThemeSettingsDialog dialog = shown(reader, "ttsEngine");
        // The dialog root's first child is the engine list; row 0 is the system default and row 1
        // the HTTP engine.
        android.view.ViewGroup list = (android.view.ViewGroup) ((android.view.ViewGroup) dialog.requireView()).getChildAt(0);
        await(() -> list.getChildCount() == 2);
        // An engine's edit icon opens its form; its URL edited (a POST whose body is a script over the text and
        // the speed) and saved is what read aloud then sends the engine.
        android.view.View row = list.getChildAt(1);
        // The edit icon of row 1 opens the engine's form dialog under the tag httpTts.
        row.findViewById(com.moread.reader.R.id.iv_edit).performClick();
        HttpTtsFragment form = shown(reader, "httpTts");
        android.widget.EditText url = form.fields.get("url");
        // The query string is replaced by a comma and a JSON option object: a POST whose body
        // template, inside the double braces, joins speakSpeed and speakText with & and
        // URL-encodes them. With speed 5 the heading goes out as 5&第1章 开始, as the last assert
        // checks.
        url.setText(url.getText().toString().replaceFirst("\\?.*", ",{\"method\":\"POST\",\"body\":\"text={{encodeURIComponent(speakSpeed + '&' + speakText)}}\"}"));
        // loginUi declares one text field named token, which the login form must later list.
        form.fields.get("loginUi").setText("[{\"name\":\"token\",\"type\":\"text\"}]");
        button(form, com.moread.reader.R.string.save).performClick();
        // Saving rebinds the list, so a different view at index 1 shows the edited engine has come
        // back.
        await(() -> list.getChildCount() == 2 && list.getChildAt(1) != row);
        // Its login entry opens the login screen for that engine.
        list.getChildAt(1).findViewById(com.moread.reader.R.id.iv_edit).performClick();
        button(shown(reader, "httpTts"), com.moread.reader.R.string.login).performClick();
        Intent login = shadowOf(reader).getNextStartedActivity();
        // The login intent carries type httpTts, and the screen built from it must load engine id
        // 1 with the token field from loginUi.
        assertEquals("httpTts", login.getStringExtra("type"));
        SourceLoginActivity loginScreen = Robolectric.buildActivity(SourceLoginActivity.class, login).setup().get();
        SourceLoginDialog loginForm = (SourceLoginDialog) loginScreen.getSupportFragmentManager().findFragmentByTag("SourceLoginDialog");
        await(() -> loginForm.getFields().containsKey("token"));
        assertEquals(1L, ((io.legado.app.data.entities.HttpTTS) loginScreen.getSource()).getId());

        // Engine row 1 is chosen in the still-open dialog, so read aloud then posts through the
        // edited body.
        dialog.getRadioButtons().get(1).performClick();
        ttsserver.TtsServer server = ttsserver.TtsServer.get();
        server.texts.clear();
        startReadAloud(reader);
        await(() -> !server.texts.isEmpty());
        assertEquals("5&第1章 开始", server.texts.get(0));
    }

    /**
     * findViewsWithText matches the resource string among the form's views and the first match is
     * used; with no match, get(0) throws.
     */
    private static android.view.View button(androidx.fragment.app.Fragment form, int text) {
        ArrayList<android.view.View> found = new ArrayList<>();
        form.requireView().findViewsWithText(found, form.getString(text), android.view.View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void theControlPanelOpensTheEngineListWhereAnEngineIsChosenAndDeleted() throws Exception {
        ReadBookActivity reader = ReadBookTest.openReader(book());
        HttpReadAloudService service = startReadAloud(reader);
        // While read aloud runs the read-aloud entry opens its control panel; its engine entry the engine dialog.
        ReadBookTest.tap(reader.getBinding().readView, 180, 300);
        // With the service already running, the same entry's click opens the control panel instead
        // of starting another service.
        reader.findViewById(com.moread.reader.R.id.tv_read_aloud).performClick();
        app.readaloud.ReadAloudDialog panel = shown(reader, "readAloud");
        panel.engine.performClick();
        ThemeSettingsDialog dialog = shown(reader, "ttsEngine");
        android.view.ViewGroup list = (android.view.ViewGroup) ((android.view.ViewGroup) dialog.requireView()).getChildAt(0);
        await(() -> dialog.getRadioButtons().size() == 2);
        // Nothing is stored yet, so the system default row is the checked one.
        assertTrue(dialog.getRadioButtons().get(0).isChecked());
        android.widget.RadioButton online = dialog.getRadioButtons().get(1);
        assertEquals("Loopback TTS", online.getText().toString());
        online.performClick();
        // Choosing row 1 makes engine 1 the selected engine and unchecks the default, so the
        // buttons act as one group.
        assertEquals(1L, HttpReadAloudService.selectedHttpTts().getId());
        assertFalse(dialog.getRadioButtons().get(0).isChecked());
        // The system default again: the stored engine is dropped.
        dialog.getRadioButtons().get(0).performClick();
        // Choosing the default removes the preference key, so the lookup falls back to its null
        // default.
        assertEquals(null, FileUtils.getPrefString(reader, ThemeSettingsDialog.PREF_KEY, null));
        assertFalse(online.isChecked());

        // Deleting row 1 and confirming removes both the list row and the stored engine.
        list.getChildAt(1).findViewById(com.moread.reader.R.id.iv_menu_delete).performClick();
        android.app.AlertDialog alert = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> list.getChildCount() == 1);
        assertEquals(null, AppDatabase.getInstance().getHttpTtsDao().getTtsById(1L));

        // The panel's sleep timer: 30 minutes set on the slider; read aloud stops when they have run.
        panel.timer.performClick();
        app.readaloud.TimerConfigDialog timer = shown(reader, "timerConfig");
        // The slider is set to 30 minutes and the dialog dismissed; the timer's start command then
        // reaches the service as start id 2.
        timer.viewBinding().timerSlider.setValue(30f);
        timer.dismiss();
        idleFor(100);
        controller.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 2);
        assertEquals(30, app.service.ReadAloudTimer.remaining);
        // 29 minutes is 1,740,000 ms, still short of the timer; another 61,000 ms makes 1,801,000
        // ms, past the 1,800,000 ms of 30 minutes, so the service stops itself.
        idleFor(29 * 60_000L);
        assertFalse(shadowOf(service).isStoppedBySelf());
        idleFor(61_000L);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
