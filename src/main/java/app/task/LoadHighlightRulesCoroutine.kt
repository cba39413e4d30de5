package app.task

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A merged coroutine body of the first commit, chosen by [kind]; the settings page's signer task
 * launches one. The bodies of these kinds are not in the tree, so running one fails with that reason.
 */
class LoadHighlightRulesCoroutine(val state: Any?, val completion: Continuation<*>?, val kind: Int) : (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        throw UnsupportedOperationException("LoadHighlightRulesCoroutine kind $kind is not in the first commit")
}
