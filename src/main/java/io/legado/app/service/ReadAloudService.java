package io.legado.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;

import app.autotask.BookSession;
import app.parse.FileUtils;
import app.provider.LazyServiceProvider;
import app.reader.text.SpeechHelper;
import app.service.ReadAloudTimer;
import direction.PageDirection;
import io.legado.app.ui.book.read.ReadBookActivity;
import io.legado.app.ui.book.read.page.entities.TextChapter;
import viewmodel.SpeechViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the open chapter aloud paragraph by paragraph from the page shown, turning the reader's page as the
 * paragraph read moves onto the next one and going on into the next chapter. The paragraphs are spoken by the
 * platform TextToSpeech (SpeechHelper); HttpReadAloudService speaks them through an online engine instead. Its
 * notification's actions pause, resume and stop it; the action "timer" (extra "minute") sets the sleep timer.
 * While it plays it holds the wake and Wi-Fi locks (LazyServiceProvider kinds 5 and 6).
 */
public class ReadAloudService extends Service implements app.export.Reloader {
    public static final String ACTION_PLAY = "play", ACTION_PAUSE = "pause", ACTION_RESUME = "resume",
            ACTION_STOP = "stop", ACTION_TIMER = "timer";
    private static final String CHANNEL = "channel_read_aloud";

    /** The running service, or null. */
    public static ReadAloudService instance;
    public static boolean isRun;
    public static boolean pause;

    /** The chapter's paragraphs and the chapter offsets where they start. */
    public final List<String> paragraphs = new ArrayList<>();
    public final List<Integer> paragraphStarts = new ArrayList<>();
    /** The paragraph read now. */
    public int nowSpeak;

    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timerTick = this::onTimerTick;
    private PowerManager.WakeLock wakeLock;
    private WifiManager.WifiLock wifiLock;
    private SpeechHelper speechHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        isRun = true;
        wakeLock = (PowerManager.WakeLock) new LazyServiceProvider(5).invoke();
        wifiLock = (WifiManager.WifiLock) new LazyServiceProvider(6).invoke();
        FileUtils.getDefaultPreferences(this).registerOnSharedPreferenceChangeListener(prefListener);
        reload();
    }

    /**
     * The audio-focus settings: "ignoreAudioFocus" reads on while other apps play; "pauseReadAloudWhilePhoneCalls"
     * still pauses for a call then. Taken again when one changes (app.export.PrefListener kind 0).
     */
    private boolean ignoreAudioFocus, pauseWhilePhoneCalls;
    private final app.export.PrefListener prefListener = new app.export.PrefListener(this, 0);
    private final android.media.AudioManager.OnAudioFocusChangeListener focusListener = this::onAudioFocusChange;

    @Override
    public void reload() {
        ignoreAudioFocus = FileUtils.getPrefBoolean(this, "ignoreAudioFocus", false);
        pauseWhilePhoneCalls = FileUtils.getPrefBoolean(this, "pauseReadAloudWhilePhoneCalls", false);
        android.media.AudioManager audio = (android.media.AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audio.abandonAudioFocus(focusListener);
        if (!pause) requestAudioFocus();
    }

    /** Asks for the audio focus, unless it is ignored and calls need not pause reading. */
    private void requestAudioFocus() {
        if (ignoreAudioFocus && !pauseWhilePhoneCalls) return;
        android.media.AudioManager audio = (android.media.AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audio.requestAudioFocus(focusListener, android.media.AudioManager.STREAM_MUSIC, android.media.AudioManager.AUDIOFOCUS_GAIN);
    }

    /** Another app took the audio focus: reading pauses, unless the focus is ignored and it is not a call. */
    private void onAudioFocusChange(int change) {
        if (change >= 0 || pause) return;
        int mode = ((android.media.AudioManager) getSystemService(Context.AUDIO_SERVICE)).getMode();
        boolean call = mode == android.media.AudioManager.MODE_RINGTONE || mode == android.media.AudioManager.MODE_IN_CALL
                || mode == android.media.AudioManager.MODE_IN_COMMUNICATION;
        if (!ignoreAudioFocus || (pauseWhilePhoneCalls && call)) pauseReadAloud();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null && intent.getAction() != null ? intent.getAction() : ACTION_PLAY;
        switch (action) {
            case ACTION_PAUSE:
                pauseReadAloud();
                break;
            case ACTION_RESUME:
                resumeReadAloud();
                break;
            case ACTION_STOP:
                stopSelf();
                break;
            case ACTION_TIMER:
                setTimer(intent.getIntExtra("minute", 0));
                break;
            default:
                setTimer(FileUtils.getPrefInt(this, 0, "ttsTimer"));
                newReadAloud();
        }
        return START_NOT_STICKY;
    }

    /** Reads the open chapter from the first paragraph that ends on the page shown. */
    public void newReadAloud() {
        TextChapter chapter = BookSession.curTextChapter;
        paragraphs.clear();
        paragraphStarts.clear();
        if (chapter == null || chapter.pages.isEmpty()) {
            stopSelf();
            return;
        }
        // The title (unless the style hides it), then the chapter's paragraphs at the offsets where they start.
        if (io.legado.app.help.config.ReadBookConfig.getConfig().getTitleMode() != 2) {
            paragraphs.add(chapter.title);
            paragraphStarts.add(0);
        }
        int start = 0;
        for (String paragraph : chapter.getParagraphs()) {
            start = chapter.getContent().indexOf(paragraph, start);
            paragraphs.add(paragraph);
            paragraphStarts.add(start);
            start += paragraph.length();
        }
        int pageStart = chapter.getReadLength(BookSession.durPageIndex);
        nowSpeak = 0;
        // The first page is read from its top: the title, whose start 0 a web chapter's first paragraph shares.
        while (pageStart > 0 && nowSpeak + 1 < paragraphs.size() && paragraphStarts.get(nowSpeak + 1) <= pageStart) nowSpeak++;
        pause = false;
        play();
    }

    /** Speaks paragraph nowSpeak; the page follows it. */
    protected void play() {
        if (nowSpeak >= paragraphs.size()) {
            nextChapter();
            return;
        }
        if (wakeLock != null) wakeLock.acquire(10 * 60 * 1000L);
        if (wifiLock != null) wifiLock.acquire();
        requestAudioFocus();
        upNotification();
        followPage();
        speak(paragraphs.get(nowSpeak), "read_aloud_" + nowSpeak);
    }

    /** Speaks one paragraph through the platform TextToSpeech; onParagraphDone follows when it is spoken. */
    protected void speak(String text, String utteranceId) {
        if (speechHelper == null) {
            speechHelper = new SpeechHelper(this);
            speechHelper.callback = new SpeechViewModel(speaking -> {
                if (!speaking) handler.post(this::onParagraphDone);
            });
        }
        speechHelper.speak(text, utteranceId);
    }

    /** Stops what is being spoken now. */
    protected void stopSpeaking() {
        if (speechHelper != null) speechHelper.stop();
    }

    /** The paragraph was spoken: the next one follows, unless paused. */
    public void onParagraphDone() {
        if (pause || instance != this) return;
        nowSpeak++;
        play();
    }

    /** Turns the reader's page to the one showing the paragraph read now. */
    private void followPage() {
        TextChapter chapter = BookSession.curTextChapter;
        ReadBookActivity activity = BookSession.activity;
        if (chapter == null || activity == null) return;
        int target = chapter.getPageIndexByCharIndex(paragraphStarts.get(nowSpeak));
        while (BookSession.durPageIndex < target && BookSession.curTextChapter == chapter) {
            int before = BookSession.durPageIndex;
            activity.turnPage(PageDirection.NEXT);
            if (BookSession.durPageIndex == before) break;
        }
    }

    /** The chapter is read: the next one opens in the reader and is read from its start. */
    private void nextChapter() {
        ReadBookActivity activity = BookSession.activity;
        TextChapter chapter = BookSession.curTextChapter;
        if (activity == null || chapter == null || !BookSession.openChapter(BookSession.durChapterIndex + 1, false)) {
            stopSelf();
            return;
        }
        // A chapter of a book source loads off the main thread: it is read once it shows.
        handler.postDelayed(new Runnable() {
            int tries;

            @Override
            public void run() {
                if (instance != ReadAloudService.this || pause) return;
                if (BookSession.curTextChapter != chapter && BookSession.curTextChapter != null) {
                    BookSession.loadContent(BookSession.INSTANCE, true, 0);
                    if (!BookSession.curTextChapter.pages.isEmpty()) {
                        newReadAloud();
                        return;
                    }
                }
                if (tries++ < 50) handler.postDelayed(this, 100);
                else stopSelf();
            }
        }, 100);
    }

    public void pauseReadAloud() {
        pause = true;
        stopSpeaking();
        releaseLocks();
        upNotification();
    }

    /** Goes on from the paragraph that was paused. */
    public void resumeReadAloud() {
        if (!pause) return;
        pause = false;
        play();
    }

    /** Sleep timer of minute minutes (0: none); read aloud stops when it runs out. */
    public void setTimer(int minute) {
        ReadAloudTimer.activeMinutes = minute;
        ReadAloudTimer.remaining = minute;
        handler.removeCallbacks(timerTick);
        if (minute > 0) handler.postDelayed(timerTick, 60_000L);
    }

    private void onTimerTick() {
        if (--ReadAloudTimer.remaining <= 0) {
            ReadAloudTimer.activeMinutes = 0;
            stopSelf();
        } else {
            handler.postDelayed(timerTick, 60_000L);
        }
    }

    private PendingIntent action(String action) {
        Intent intent = new Intent(this, getClass()).setAction(action);
        return PendingIntent.getService(this, action.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /** The foreground notification: the paragraph read, pause or resume, stop. */
    private void upNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(com.moread.reader.R.string.read_aloud), NotificationManager.IMPORTANCE_LOW));
        String title = BookSession.book != null ? BookSession.book.getName() : getString(com.moread.reader.R.string.read_aloud);
        Notification.Builder builder = new Notification.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(title)
                .setContentText(nowSpeak < paragraphs.size() ? paragraphs.get(nowSpeak) : "")
                .setOngoing(!pause);
        if (pause) builder.addAction(new Notification.Action.Builder(null, getString(com.moread.reader.R.string.aloud_resume), action(ACTION_RESUME)).build());
        else builder.addAction(new Notification.Action.Builder(null, getString(com.moread.reader.R.string.aloud_pause), action(ACTION_PAUSE)).build());
        builder.addAction(new Notification.Action.Builder(null, getString(com.moread.reader.R.string.aloud_stop), action(ACTION_STOP)).build());
        startForeground(1144771, builder.build());
    }

    private void releaseLocks() {
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        FileUtils.getDefaultPreferences(this).unregisterOnSharedPreferenceChangeListener(prefListener);
        ((android.media.AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(focusListener);
        if (speechHelper != null) speechHelper.release();
        releaseLocks();
        ReadAloudTimer.activeMinutes = 0;
        ReadAloudTimer.remaining = 0;
        if (instance == this) {
            instance = null;
            isRun = false;
            pause = false;
        }
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
