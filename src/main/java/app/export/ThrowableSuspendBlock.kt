// A background task's error callback that reports the error (the about screen's jobs, ActionDispatcher case 0): logged
// and shown as a toast.
package app.export

import android.util.Log
import app.utils.toastOnUi
import core.appCtx
import kotlin.coroutines.Continuation

class ThrowableSuspendBlock(val arity: Int, val completion: Continuation<*>?, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, error: Any?, continuation: Any?): Any? {
        val throwable = error as Throwable
        Log.w("ThrowableSuspendBlock", "task $kind failed", throwable)
        appCtx.toastOnUi(throwable.localizedMessage ?: throwable.toString())
        return Unit
    }
}
