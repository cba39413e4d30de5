package app.dialog

import android.os.Handler
import android.os.Looper
import app.core.ErrorHandlerWrapper
import app.coroutine.ResultHandler
import jobs.CoroutineTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a view model's background work as a [CoroutineTask]: the block runs on Dispatchers.IO (or
 * [context]) in [scope] (or the shared task scope); then the task's onSuccess callback gets its
 * result, or onError the failure, on the main thread unless the callback names a context. The task starts on the main thread's next turn, so callbacks set
 * right after [execute] returns are seen.
 */
object CoroutineUtils {

    /** [execute] under the name the settings pages call it by. */
    @JvmStatic
    fun launch(owner: Any?, scope: CoroutineScope?, context: CoroutineContext?, block: suspend CoroutineScope.() -> Any?, mask: Int): CoroutineTask =
        execute(owner, scope, context, block, mask)

    /** [owner] is the view model the work belongs to; [mask] is the original's default-argument mask. */
    @JvmStatic
    fun execute(
        owner: Any?,
        scope: CoroutineScope?,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Any?,
        mask: Int,
    ): CoroutineTask {
        var task: CoroutineTask? = null
        val job = (scope ?: CoroutineTask.scope).launch(context ?: Dispatchers.IO, CoroutineStart.LAZY) {
            val current = task!!
            try {
                val result = block()
                runCallback(current.onSuccess as ErrorHandlerWrapper?, this, result)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                runCallback(current.onError as ErrorHandlerWrapper?, this, e)
            } finally {
                runFinally(current.onFinally as ResultHandler?, this)
            }
        }
        task = CoroutineTask(job)
        Handler(Looper.getMainLooper()).post { job.start() }
        return task
    }

    /** The task's finally block (a suspend CoroutineScope.() -> Any?, compiled as a Function2) runs on the main thread, also after a cancel. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun runFinally(callback: ResultHandler?, scope: CoroutineScope) {
        val body = callback?.block as? Function2<CoroutineScope, Continuation<Any?>, Any?> ?: return
        withContext(NonCancellable + Dispatchers.Main) {
            suspendCoroutineUninterceptedOrReturn<Any?> { cont -> body.invoke(scope, cont) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runCallback(callback: ErrorHandlerWrapper?, scope: CoroutineScope, value: Any?) {
        val body = callback?.callbackBlock as? Function3<CoroutineScope, Any?, Continuation<Any?>, Any?> ?: return
        val context = callback.callbackContext as? CoroutineContext ?: Dispatchers.Main
        withContext(context) {
            suspendCoroutineUninterceptedOrReturn<Any?> { cont -> body.invoke(scope, value, cont) }
        }
    }
}
