// Error callbacks of background tasks, given the error. Kind 15: the error is logged and shown as a short
// toast; arg is the original's captured value, which kind 15 does not use.
package app.result

import android.util.Log
import app.context.AppContextHolder
import app.utils.toastOnUi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ErrorLambda(
    @Suppress("UNUSED_PARAMETER") arg: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope, Any?) -> Any? {

    override suspend fun invoke(scope: CoroutineScope, error: Any?): Any? {
        when (kind) {
            15 -> {
                val throwable = error as? Throwable
                Log.e("ErrorLambda", "task failed", throwable)
                val text = throwable?.localizedMessage ?: throwable?.toString() ?: "error"
                AppContextHolder.get().toastOnUi(text)
            }
            else -> throw IllegalArgumentException("ErrorLambda: unknown kind $kind")
        }
        return Unit
    }
}
