// The audio book player screen. So far only what its callers use: the skip-intro/outro settings
// (preferences audioSkipIntroMs, audioSkipOutroMs, audioSkipEnabled) and reading them back.
package io.legado.app.ui.book.audio

import androidx.appcompat.app.AppCompatActivity
import app.parse.FileUtils

open class AudioPlayActivity : AppCompatActivity() {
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
