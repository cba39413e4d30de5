package app.task

import io.legado.app.help.DirectLinkUpload
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A merged coroutine body, chosen by [kind]: kind 8 is the direct-link upload test (a small
 * text file sent with the rule in [state]; its result is the link the host gave). The settings page's signer task
 * launches kind 7, whose body is not in the tree, so running it fails with that reason.
 */
class LoadHighlightRulesCoroutine(val state: Any?, val completion: Continuation<*>?, val kind: Int) : (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = when (kind) {
        8 -> DirectLinkUpload.upLoad("test.txt", "upload test".toByteArray(), state as DirectLinkUpload.Rule)
        else -> throw UnsupportedOperationException("LoadHighlightRulesCoroutine kind $kind is not available in this app")
    }
}
