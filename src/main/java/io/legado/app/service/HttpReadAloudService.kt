package io.legado.app.service

import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.context.AppContextHolder
import app.export.ActionTask
import app.parse.FileUtils
import com.google.gson.JsonParser
import com.moread.reader.R
import io.legado.app.data.AppDatabase
import io.legado.app.data.entities.HttpTTS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import reader.ui.ThemeSettingsDialog
import java.io.File
import java.io.InputStream

/**
 * The read-aloud service the reading screen starts. With an online (HTTP) TTS engine chosen in the engine
 * dialog (the preference "ttsEngine"), each paragraph's audio is loaded from the engine's URL (ActionTask kind
 * 0) in the service's lifecycle scope and played; an empty one plays the silent sound, and so does one that
 * fails, raising the error flag. With the system default it speaks through the platform TextToSpeech.
 */
class HttpReadAloudService : ReadAloudService(), LifecycleOwner {

    companion object {
        /** Read by compiled callers only to make sure the class is initialised. */
        @JvmField
        var Q0: Int = 0

        /** The HTTP engine chosen in the engine dialog, or null for the system default. */
        @JvmStatic
        fun selectedHttpTts(): HttpTTS? {
            val engine = FileUtils.getPrefString(AppContextHolder.get(), ThemeSettingsDialog.PREF_KEY, null) ?: return null
            val id = runCatching { JsonParser.parseString(engine).asJsonObject.get("value").asString.toLong() }
                .getOrElse { engine.toLongOrNull() } ?: return null
            return AppDatabase.getInstance().httpTtsDao().getTtsById(id)
        }
    }

    private val registry = LifecycleRegistry(this)

    /** Set when loading the audio of a paragraph failed (not when it was cancelled). */
    @Volatile
    var error: Boolean = false

    private var loadJob: Job? = null
    private var player: MediaPlayer? = null

    override fun getLifecycle(): Lifecycle = registry

    override fun onCreate() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        super.onCreate()
    }

    override fun speak(text: String, utteranceId: String) {
        val httpTts = selectedHttpTts() ?: return super.speak(text, utteranceId)
        stopSpeaking()
        loadJob = lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                // A load that failed (ActionTask raised the error flag) plays the silent sound in its place.
                val stream = try {
                    ActionTask(this@HttpReadAloudService, text, httpTts, 0).invoke() as InputStream
                } catch (e: Exception) {
                    if (!error) throw e
                    resources.openRawResource(R.raw.silent_sound)
                }
                File(cacheDir, "httpTTS_$utteranceId").also { out -> stream.use { s -> out.outputStream().use { s.copyTo(it) } } }
            }
            val mp = MediaPlayer()
            try {
                mp.apply {
                    setDataSource(file.absolutePath)
                    setOnCompletionListener {
                        it.release()
                        if (player === it) player = null
                        onParagraphDone()
                    }
                    prepare()
                    start()
                }
                player = mp
            } catch (e: Exception) {
                mp.release()
                onParagraphDone()
            }
        }
    }

    override fun stopSpeaking() {
        loadJob?.cancel()
        player?.release()
        player = null
        super.stopSpeaking()
    }

    override fun onDestroy() {
        stopSpeaking()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }
}
