// A task's finally block (ResultHandler's block, run on the main thread by CoroutineUtils): kind 6 runs its action,
// as the selection dialog's save does to close its loading dialog and itself (SwitchTask 12).
package app.export

import kotlin.coroutines.Continuation

class DeleteContainersCoroutine(val action: () -> Any?, val completion: Continuation<*>?, val kind: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = action()
}
