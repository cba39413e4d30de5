// Reads the clipboard: the text of its primary clip, as the paste actions use it.
package utils

import android.content.ClipboardManager
import android.content.Context

/** The primary clip's first item as text, or null when the clipboard holds no clip. */
fun Context.getClipText(): String? {
    val clipboard = getSystemService(ClipboardManager::class.java) ?: return null
    val clip = clipboard.primaryClip ?: return null
    if (clip.itemCount == 0) return null
    return clip.getItemAt(0).coerceToText(this)?.toString()
}
