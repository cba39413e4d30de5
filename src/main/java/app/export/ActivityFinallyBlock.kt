// The about screen's update check's finally block (ActionDispatcher case 0, kind 3): closes its loading dialog.
package app.export

import android.app.Dialog
import io.legado.app.ui.about.AboutActivity
import kotlin.coroutines.Continuation

class ActivityFinallyBlock(val activity: AboutActivity, val completion: Continuation<*>?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        (activity.legadoView.value as Dialog).dismiss()
        return Unit
    }
}
