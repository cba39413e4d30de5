// The about screen's update-check callbacks (ActionDispatcher case 0): kind 4 the result (the update dialog, or why
// there is none), kind 5 the failure, each shown on the about screen.
package app.export

import app.about.UpdateDialog
import app.update.UpdateResult
import app.utils.toastOnUi
import io.legado.app.ui.about.AboutActivity
import kotlin.coroutines.Continuation

class ActivitySuspendBlock(val activity: AboutActivity, val completion: Continuation<*>?, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, value: Any?, continuation: Any?): Any? {
        when {
            kind == 4 && value is UpdateResult.Success -> UpdateDialog.show(activity, value.info)
            kind == 4 && value is UpdateResult.Failed -> activity.toastOnUi(value.message)
            kind == 5 -> activity.toastOnUi((value as Throwable).let { it.localizedMessage ?: it.toString() })
        }
        return Unit
    }
}
