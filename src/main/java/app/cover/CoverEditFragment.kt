package app.cover

import androidx.fragment.app.Fragment
import app.parse.FileUtils
import java.io.File

/**
 * The cover-name edit of the book-info screen: [renameCover] gives a stored cover file (a path) a new name in its
 * folder, keeping its extension, and points the default-cover settings that named the old path at the new one.
 * Its name prompt is app.dispatch2.AwaitDeferredCoroutine 9; nothing in the tree opens the fragment.
 */
class CoverEditFragment : Fragment() {
    fun renameCover(path: String, name: String): Boolean {
        val file = File(path)
        val ext = file.extension.let { if (it.isEmpty()) "" else ".$it" }
        val target = File(file.parentFile, name + ext)
        if (!file.renameTo(target)) return false
        val context = requireContext()
        for (key in listOf("defaultCover", "defaultCoverDark")) {
            if (FileUtils.getPrefString(context, key, null) == path) FileUtils.putPref(context, key, target.path)
        }
        return true
    }
}
