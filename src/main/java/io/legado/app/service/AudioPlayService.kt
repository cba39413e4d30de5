// The audio book player service: plays a book's chapters, whose content is an audio URL, from its source
// through the player (an item built by app.util.AppUtils buildRequest with the URL and the source's headers),
// skips each chapter's intro and outro as the skip settings say, goes on to the next chapter, and keeps the
// media session (media buttons through app.media.MediaKeyHandler) and the media notification (MediaSessionStyle).
package io.legado.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaSession
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.support.v4.media.session.`MediaSessionCompat$Token`
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media3.exoplayer.ExoPlayer
import app.autotask.SourceContent
import app.core.p0_2
import app.media.CallbackHandler
import app.media.ComposeViewNode
import app.media.MediaKeyHandler
import app.parse.FileUtils
import app.provider.LazyServiceProvider
import app.util.AppUtils
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.model.analyzeRule.AnalyzeUrl
import io.legado.app.ui.book.audio.AudioPlayActivity
import java.lang.ref.WeakReference
import media.MediaSessionStyle

class AudioPlayService : Service() {

    companion object {
        /**
         * The same id is used by startForeground and by notify, so each update replaces the one
         * media notification.
         */
        private const val NOTIFICATION_ID = 105
        private const val CHANNEL_ID = "audioPlay"

        /** The running service, read by the audio screen. */
        @JvmStatic
        var instance: AudioPlayService? = null
            /**
             * It is set in onCreate and cleared in onDestroy only while it still points at this
             * service.
             */
            private set

        /** Told on the main thread whenever the chapter, the state or the position changes. */
        @JvmStatic
        var onChange: (() -> Unit)? = null

        /** Sends [action] (play with bookUrl and index, pause, resume, prev, next, stop) to the service. */
        @JvmStatic
        fun send(context: Context, action: String, bookUrl: String? = null, index: Int = 0) {
            // Only "play" reads the extras; a play intent without a bookUrl is ignored by
            // onStartCommand.
            context.startService(Intent(context, AudioPlayService::class.java).setAction(action)
                .putExtra("bookUrl", bookUrl).putExtra("index", index))
        }
    }

    private val main = Handler(Looper.getMainLooper())
    /**
     * It is created in onCreate, so nothing may touch it before the service is created.
     */
    lateinit var player: ExoPlayer
        private set
    var book: Book? = null
        private set
    private var source: BookSource? = null
    var chapters: List<BookChapter> = emptyList()
        private set
    /**
     * This is the chapter being played or being fetched; play sets it before its fetch thread
     * starts, so a newer request makes older results stale.
     */
    var index = 0
        private set
    /**
     * This is the last failure message from loading, fetching or the player; it is cleared when a
     * chapter's media item is set.
     */
    var error: String? = null
        private set
    /**
     * It is reset for each fetched chapter, so the intro is skipped once per chapter, at its first
     * ready state.
     */
    private var introSkipped = false
    private lateinit var session: MediaSession
    private lateinit var sessionImpl: ComposeViewNode
    private val wakeLock by lazy(LazyServiceProvider(3))
    private val wifiLock by lazy(LazyServiceProvider(4))

    /**
     * Media buttons and session controls are routed to the same methods the notification and send
     * use; stop ends the whole service.
     */
    private val keyHandler = object : MediaKeyHandler() {
        override fun onPlay() = resume()
        override fun onPause() = pause()
        override fun onSkipToNext() = next()
        override fun onSkipToPrevious() = prev()
        override fun onStop() = stopSelf()
        override fun onSeekTo(position: Long) = player.seekTo(position)
    }

    /** Each second while playing: the outro skip and the screen's position. */
    private val tick = object : Runnable {
        override fun run() {
            // An earlier post of this runnable is dropped first, because onIsPlayingChanged posts
            // it again on every start, and two loops would tick twice a second.
            main.removeCallbacks(this)
            if (!player.isPlaying) return
            // The settings are read on every tick, so changes apply without a restart. For
            // example, with a 600000 ms chapter and a 30000 ms outro, next is called once the
            // position reaches 570000.
            val outro = FileUtils.getPrefInt(this@AudioPlayService, 0, "audioSkipOutroMs")
            val duration = player.duration
            // A duration of zero or less fails the check, so the outro is never skipped before the
            // length is known.
            if (skipEnabled() && outro > 0 && duration > 0 && player.currentPosition >= duration - outro) {
                next()
                return
            }
            changed()
            main.postDelayed(this, 1000)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The instance is published before the player and session exist, so readers must not
        // assume they are ready until onCreate returns.
        instance = this
        player = ExoPlayer(this)
        player.addListener(object : ExoPlayer.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // For example, a 15000 ms intro setting seeks to 15 s the first time the new item
                // becomes ready; later ready states after seeks or buffering don't seek again.
                if (state == ExoPlayer.STATE_READY && !introSkipped) {
                    introSkipped = true
                    val intro = FileUtils.getPrefInt(this@AudioPlayService, 0, "audioSkipIntroMs")
                    if (skipEnabled() && intro > 0) player.seekTo(intro.toLong())
                }
                // The end of a chapter moves on by itself; on the last chapter next only pauses.
                if (state == ExoPlayer.STATE_ENDED) next() else changed()
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) main.postDelayed(tick, 1000)
                // The Wi‑Fi lock is kept while playing and also while buffering with playWhenReady
                // set. It is released once playback has ended or gone idle.
                holdWifi(isPlaying || (player.playWhenReady && player.playbackState != ExoPlayer.STATE_ENDED &&
                    player.playbackState != ExoPlayer.STATE_IDLE))
                changed()
            }

            override fun onPlayerError(error: Exception) {
                this@AudioPlayService.error = error.localizedMessage
                changed()
            }
        })
        // The key handler's callback wrapper is what the platform session calls, and the handler
        // gets the wrapper node so it can act on the session.
        session = MediaSession(this, "AudioPlayService")
        sessionImpl = ComposeViewNode(session)
        keyHandler.sessionRef = WeakReference(sessionImpl)
        keyHandler.handler = CallbackHandler(Looper.getMainLooper(), keyHandler, sessionImpl)
        session.setCallback(keyHandler.callbackWrapper as MediaSession.Callback)
        session.isActive = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "play" -> intent.getStringExtra("bookUrl")?.let { load(it, intent.getIntExtra("index", 0)) }
            "pause" -> pause()
            "resume" -> resume()
            "prev" -> prev()
            "next" -> next()
            "stop" -> stopSelf()
        }
        // If the system kills the service, it is not restarted; playback resumes only through a
        // new send.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // The tick is removed and the player released first, so a pending tick can't read a
        // released player.
        main.removeCallbacks(tick)
        player.release()
        session.release()
        (wakeLock as PowerManager.WakeLock?)?.release()
        holdWifi(false)
        // The instance is cleared before changed, so the session and notification are left alone
        // and only the screen's onChange listener is told.
        if (instance === this) instance = null
        changed()
        super.onDestroy()
    }

    private fun skipEnabled() = FileUtils.getPrefBoolean(this, "audioSkipEnabled", false)

    private fun holdWifi(hold: Boolean) {
        val lock = wifiLock as WifiManager.WifiLock? ?: return
        // It acquires or releases only when the held state differs, so repeated calls don't stack
        // or over-release the lock.
        if (hold && !lock.isHeld) lock.acquire() else if (!hold && lock.isHeld) lock.release()
    }

    /** Loads the book, its source and its chapters off the main thread, then plays chapter [start]. */
    private fun load(bookUrl: String, start: Int) {
        // Database and source access run on a plain thread; results go back to the main thread,
        // where every field is read.
        Thread {
            runCatching {
                val b = appDb.bookDao.getBook(bookUrl) ?: error("no book $bookUrl")
                val s = appDb.bookSourceDao().getBookSource(b.origin) ?: error("no source ${b.origin}")
                val list = SourceContent.chapterList(s, b)
                main.post {
                    book = b
                    source = s
                    chapters = list
                    // The start index is clamped to the list. With 10 chapters, 25 becomes 9. With
                    // none, the range is 0 to 0 and play(0) returns at once because there is no
                    // chapter.
                    play(start.coerceIn(0, (list.size - 1).coerceAtLeast(0)))
                }
            }.onFailure { e -> main.post { error = e.localizedMessage; changed() } }
        }.start()
    }

    /** Fetches chapter [i]'s content (its audio URL) and plays it from the start. */
    fun play(i: Int) {
        val b = book ?: return
        val s = source ?: return
        val chapter = chapters.getOrNull(i) ?: return
        index = i
        b.durChapterIndex = i
        // The old chapter stops at once, so it doesn't keep playing while the new address is
        // fetched.
        player.stop()
        changed()
        Thread {
            runCatching {
                // The book's durChapterIndex, set just above, is saved off the main thread.
                appDb.bookDao.update(b)
                // The content is expected to be the audio address; the following chapter's url is
                // passed too, or null on the last chapter.
                val url = SourceContent.content(s, b, chapter, chapters.getOrNull(i + 1)?.url).trim()
                // The chapter's url serves as the base address, so a relative audio address
                // resolves against the chapter page.
                val analyzeUrl = AnalyzeUrl(url, baseUrl = chapter.url, source = s, ruleData = b, chapter = chapter)
                main.post {
                    // If the user moved to another chapter while this one was being fetched, the
                    // stale result is dropped.
                    if (index != i) return@post
                    error = null
                    introSkipped = false
                    player.setMediaItem(AppUtils.buildRequest(analyzeUrl))
                    player.playWhenReady = true
                    player.prepare()
                    (wakeLock as PowerManager.WakeLock?)?.acquire(10 * 60 * 1000L)
                    holdWifi(true)
                    // The service goes to the foreground only once a chapter is ready to play.
                    startForeground(NOTIFICATION_ID, notification())
                }
            }.onFailure { e -> main.post { error = e.localizedMessage; changed() } }
        }.start()
    }

    fun pause() {
        player.pause()
        // The lock is released here at once, without waiting for the player's state callback.
        holdWifi(false)
    }

    fun resume() {
        // An idle player has no prepared item, for example after a fetch failed or the service has
        // just loaded, so the chapter is fetched again instead of calling play.
        if (player.playbackState == ExoPlayer.STATE_IDLE) play(index) else player.play()
    }

    fun next() {
        // There is no wrap-around at the end of the list.
        if (index + 1 < chapters.size) play(index + 1) else player.pause()
    }

    fun prev() {
        if (index > 0) play(index - 1)
    }

    /** Brings the session's state and metadata and the notification up to date and tells the screen. */
    private fun changed() {
        // This guard keeps a destroyed service from updating its released session.
        if (instance === this) {
            val actions = PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_STOP
            // Any state other than playing, buffering included, is reported as paused.
            val state = if (player.isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
            sessionImpl.setPlaybackState(PlaybackStateCompat(state, player.currentPosition, actions))
            session.setMetadata(MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_ALBUM, book?.name)
                .putString(MediaMetadata.METADATA_KEY_TITLE, chapters.getOrNull(index)?.title)
                .putLong(MediaMetadata.METADATA_KEY_DURATION, player.duration.coerceAtLeast(0))
                .build())
            // Before a book is loaded there is nothing to show, so no notification is posted.
            if (book != null) getSystemService(NotificationManager::class.java)?.notify(NOTIFICATION_ID, notification())
        }
        onChange?.invoke()
    }

    /**
     * Each button gets its own request code, 1 to 3, and an immutable intent back to
     * onStartCommand.
     */
    private fun action(name: String, code: Int) = PendingIntent.getService(
        this, code, Intent(this, AudioPlayService::class.java).setAction(name), PendingIntent.FLAG_IMMUTABLE
    )

    /** The media notification: book and chapter, previous, play or pause, next, in the session's style. */
    private fun notification(): Notification {
        // The channel is created on each build; creating a channel that already exists does not
        // change it.
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.audio_play_service), NotificationManager.IMPORTANCE_LOW)
        )
        // While buffering with playWhenReady set, the notification already shows pause. Only a
        // paused notification can be swiped away.
        val playing = player.isPlaying || player.playWhenReady
        val builder = Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_book)
            .setContentTitle(book?.name)
            .setContentText(chapters.getOrNull(index)?.title)
            .setOngoing(playing)
            .setContentIntent(PendingIntent.getActivity(this, 0,
                Intent(this, AudioPlayActivity::class.java).putExtra("bookUrl", book?.bookUrl), PendingIntent.FLAG_IMMUTABLE))
            .addAction(Notification.Action.Builder(null, getString(R.string.audio_prev), action("prev", 1)).build())
            .addAction(Notification.Action.Builder(null,
                getString(if (playing) R.string.audio_pause else R.string.audio_play),
                action(if (playing) "pause" else "resume", 2)).build())
            .addAction(Notification.Action.Builder(null, getString(R.string.audio_next), action("next", 3)).build())
        MediaSessionStyle().apply {
            token = `MediaSessionCompat$Token`(session.sessionToken)
            // These are indices into the actions in the order they were added: previous, play or
            // pause, next.
            compactActions = intArrayOf(0, 1, 2)
        }.b0(p0_2(builder))
        return builder.build()
    }
}
