// The update check's settings: the release channel asked for (preference "updateChannel").
package io.legado.app.help.update

import app.context.AppContextHolder
import app.parse.FileUtils

object AppUpdateGitHub {
    /** The channel sent to the update source; "stable" when unset. */
    val checkChannel: String
        get() = FileUtils.getPrefString(AppContextHolder.get(), "updateChannel", null)
            ?.takeIf { it.isNotBlank() } ?: "stable"
}
