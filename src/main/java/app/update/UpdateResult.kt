// The outcome of checking one update source: a newer package for this device, an update already downloaded, or a
// failure with the message shown to the user.
package app.update

import io.legado.app.help.update.UpdateInfo

sealed class UpdateResult {
    /** A newer version with a package for this device. */
    data class Success(val info: UpdateInfo) : UpdateResult()

    /** The newer version's package is already downloaded. */
    object DownloadComplete : UpdateResult()

    data class Failed(val message: String) : UpdateResult()
}
