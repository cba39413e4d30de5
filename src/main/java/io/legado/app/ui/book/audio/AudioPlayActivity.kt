// The audio book player screen: the book opened (extra "bookUrl") plays through AudioPlayService from its saved
// chapter; it shows the chapter, the position and the duration, and has previous, play/pause, next, a seek bar and
// the skip-intro/outro dialog (preferences audioSkipIntroMs, audioSkipOutroMs, audioSkipEnabled, saved by
// ActionLambda 14). With no audio cache folder set, the cache button first asks for one (HandleFileActivity).
package io.legado.app.ui.book.audio

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.core.ActionLambda
import app.parse.FileUtils
import app.ui.binding.DialogBinding
import app.ui.binding.DownloadChoiceDialogBinding
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.service.AudioCacheService
import io.legado.app.service.AudioPlayService
import io.legado.app.ui.file.HandleFileActivity
import oj.AudioSettings

open class AudioPlayActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio_play)
        applySkipSettings()
        val bookUrl = intent.getStringExtra("bookUrl")
        val book = bookUrl?.let { appDb.bookDao.getBook(it) }
        view<TextView>(R.id.tv_audio_book).text = book?.name
        view<Button>(R.id.btn_audio_play).setOnClickListener {
            val service = AudioPlayService.instance
            AudioPlayService.send(this, if (service != null && service.player.playWhenReady) "pause" else "resume")
        }
        view<Button>(R.id.btn_audio_prev).setOnClickListener { AudioPlayService.send(this, "prev") }
        view<Button>(R.id.btn_audio_next).setOnClickListener { AudioPlayService.send(this, "next") }
        view<Button>(R.id.btn_audio_skip).setOnClickListener { showSkipDialog() }
        // The folder picked is kept as the audio cache folder, then the range is asked for; a cancelled pick caches nothing.
        val pickCacheDir = registerForActivityResult(HandleFileActivity.Contract()) { uri ->
            if (uri != null && book != null) {
                FileUtils.putPref(this, "audioCacheDirUri", uri.toString())
                showCacheDialog(book)
            }
        }
        view<Button>(R.id.btn_audio_cache).setOnClickListener {
            if (AudioSettings.audioCacheDirUri == null) pickCacheDir.launch(null) else book?.let(::showCacheDialog)
        }
        view<SeekBar>(R.id.seek_audio).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) AudioPlayService.instance?.player?.seekTo(progress.toLong())
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        AudioPlayService.onChange = ::show
        val playing = AudioPlayService.instance?.book?.bookUrl
        if (book != null && playing != book.bookUrl) AudioPlayService.send(this, "play", book.bookUrl, book.durChapterIndex)
        show()
    }

    override fun onDestroy() {
        if (AudioPlayService.onChange == ::show) AudioPlayService.onChange = null
        super.onDestroy()
    }

    /** The chapter, position and duration, and play or pause, as the service stands. */
    private fun show() {
        val service = AudioPlayService.instance
        val player = service?.player
        view<TextView>(R.id.tv_audio_chapter).text = service?.error ?: service?.chapters?.getOrNull(service.index)?.title
        val duration = player?.duration?.takeIf { it > 0 } ?: 0L
        val position = player?.currentPosition ?: 0L
        view<SeekBar>(R.id.seek_audio).apply { max = duration.toInt(); progress = position.toInt() }
        view<TextView>(R.id.tv_audio_time).text = "${time(position)} / ${time(duration)}"
        view<Button>(R.id.btn_audio_play).setText(
            if (player?.playWhenReady == true) R.string.audio_pause else R.string.audio_play
        )
    }

    private fun <T : android.view.View> view(id: Int): T = findViewById<T>(id)!!

    private fun time(ms: Long) = "%d:%02d".format(ms / 60000, ms / 1000 % 60)

    /** The range of chapters (numbered from 1) to cache; OK queues it with AudioCacheService. */
    private fun showCacheDialog(book: Book) {
        val binding = DownloadChoiceDialogBinding.inflate(layoutInflater) ?: return
        binding.editStart.setText((book.durChapterIndex + 1).toString())
        binding.editEnd.setText((book.durChapterIndex + 3).toString())
        AlertDialog.Builder(this)
            .setTitle(R.string.audio_cache)
            .setView(binding.getRoot())
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val start = binding.editStart.text.toString().toIntOrNull() ?: return@setPositiveButton
                val end = binding.editEnd.text.toString().toIntOrNull() ?: return@setPositiveButton
                startService(Intent(this, AudioCacheService::class.java).setAction("audioCacheRange")
                    .putExtra("bookUrl", book.bookUrl).putExtra("start", start - 1).putExtra("end", end - 1))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The intro and outro lengths, typed as seconds or m:ss; OK saves them (ActionLambda 14). */
    private fun showSkipDialog() {
        val binding = DialogBinding.inflateMultipleEdit(layoutInflater) ?: return
        (binding.editText as TextView).hint = getString(R.string.audio_skip_intro)
        (binding.switchCache as TextView).hint = getString(R.string.audio_skip_outro)
        (binding.editText as TextView).text = (skipIntroMs / 1000.0).toString()
        (binding.switchCache as TextView).text = (skipOutroMs / 1000.0).toString()
        val action = ActionLambda(14, this, binding)
        AlertDialog.Builder(this)
            .setTitle(R.string.audio_skip)
            .setView(binding.getRoot())
            .setPositiveButton(android.R.string.ok) { dialog, _ -> action.invoke(dialog) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The skip lengths in milliseconds and whether skipping is on, as last applied. */
    var skipIntroMs: Int = 0
        private set
    var skipOutroMs: Int = 0
        private set
    var skipEnabled: Boolean = false
        private set

    /** Reads the skip settings from the preferences into this screen. */
    fun applySkipSettings() {
        skipIntroMs = FileUtils.getPrefInt(this, 0, "audioSkipIntroMs")
        skipOutroMs = FileUtils.getPrefInt(this, 0, "audioSkipOutroMs")
        skipEnabled = FileUtils.getPrefBoolean(this, "audioSkipEnabled", false)
    }

    companion object {
        /**
         * The typed skip length in milliseconds: the text is a number of seconds (fractions allowed)
         * or minutes:seconds; blank or unparsable text gives [fallback].
         */
        @JvmStatic
        fun parseSkipMs(fallback: Int, text: String?): Int {
            val value = text?.trim().orEmpty()
            if (value.isEmpty()) return fallback
            val seconds = if (':' in value) {
                val parts = value.split(':')
                if (parts.size != 2) return fallback
                val minutes = parts[0].trim().toIntOrNull() ?: return fallback
                val secs = parts[1].trim().toDoubleOrNull() ?: return fallback
                minutes * 60 + secs
            } else {
                value.toDoubleOrNull() ?: return fallback
            }
            return Math.round(seconds * 1000).toInt()
        }
    }
}
