// The audio book settings the audio cache service reads: the folder (a file:// or tree URI, preference
// "audioCacheDirUri") that chapters are cached into.
package oj

import app.context.AppContextHolder
import app.parse.FileUtils

object AudioSettings {
    val audioCacheDirUri: String?
        get() = FileUtils.getDefaultPreferences(AppContextHolder.get()).getString("audioCacheDirUri", null)
}
