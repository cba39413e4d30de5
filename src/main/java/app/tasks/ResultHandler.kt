package app.tasks

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A background task's success callback (a suspend CoroutineScope.(value) -> Unit, run through invoke), by [kind].
 * 19: hands the task's result to [onResult].
 */
class ResultHandler(val onResult: (Any?) -> Any?, val completion: Continuation<*>?, val kind: Int) :
    Function3<CoroutineScope, Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, value: Any?, continuation: Continuation<Any?>): Any? {
        when (kind) {
            19 -> onResult(value)
            else -> throw IllegalStateException("ResultHandler has no kind $kind")
        }
        return Unit
    }
}
