package app.chapterlist

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A merged coroutine body, chosen by [kind]; the settings page's signer task
 * launches one. The bodies of these kinds are not in the tree, so running one fails with that reason.
 */
class DeleteFileTask(val state: Any?, val completion: Continuation<*>?, val kind: Int) : (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        throw UnsupportedOperationException("DeleteFileTask kind $kind is not available in this app")
}
