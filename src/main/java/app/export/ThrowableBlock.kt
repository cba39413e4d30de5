// A task's error block (a suspend CoroutineScope.(Throwable) -> Unit): shows the error's message.
package app.export

import app.context.AppContextHolder
import app.parse.AppUtils

class ThrowableBlock(private val kind: Int, private val continuation: Any?, private val code: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, error: Any?, continuation: Any?): Any? {
        val e = error as Throwable
        AppUtils.toast(AppContextHolder.get(), e.localizedMessage ?: e.toString(), 1)
        return Unit
    }
}
