package app.files

import android.net.Uri
import app.context.AppContextHolder
import io.ArchiveExtractor
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Background loads of a document [uri] (a suspend CoroutineScope.() -> Any?), by [kind]. 2: the names of the book files
 * in an archive (zip, rar or 7z; as the import screen tells them), listed through io/ArchiveExtractor.
 */
class UriLoadTask(val uri: Uri, val completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        2 -> AppContextHolder.context.contentResolver.openFileDescriptor(uri, "r")!!.use { fd ->
            ArchiveExtractor.INSTANCE.listEntries(fd) { name: Any? -> importbook.ImportBookActivity.isBookFile(name as String) }
        }
        else -> throw IllegalStateException("UriLoadTask has no kind $kind")
    }
}
