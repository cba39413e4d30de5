package app.cover

import app.context.AppContextHolder
import app.parse.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The error callback of a signer task (a suspend CoroutineScope.(Throwable) -> Unit): tells the user
 * why it failed. [kind] 0 is the delete task's, 1 the export task's.
 */
class SignerActionCallback(val state: SignerState, val completion: Continuation<*>?, val kind: Int) :
    (CoroutineScope, Throwable, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, error: Throwable, continuation: Continuation<Unit>): Any? {
        AppUtils.toast(AppContextHolder.get(), error.localizedMessage ?: error.toString(), 0)
        return Unit
    }
}
