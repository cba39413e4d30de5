// Shows one of the app's help documents (assets/help/<name>.md) in a dialog over the activity.
package utils

import android.app.Activity
import android.app.AlertDialog

/** Shows assets/help/[fileName].md as a scrollable message; a missing document shows its name only. */
fun showHelp(fileName: String, activity: Activity) {
    val text = runCatching {
        activity.assets.open("help/$fileName.md").bufferedReader(Charsets.UTF_8).use { it.readText() }
    }.getOrElse { fileName }
    AlertDialog.Builder(activity)
        .setMessage(text)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
