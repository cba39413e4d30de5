// The about screen's two background jobs (ActionDispatcher case 0, LaunchPrimaryJob and LaunchSecondaryJob, kinds 0
// and 1): the tree holds no body for them, so each fails with a message that its error callback shows.
package app.about

import io.legado.app.ui.about.AboutActivity
import kotlin.coroutines.Continuation

class AboutActivityJob(val activity: AboutActivity, val completion: Continuation<*>?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        throw UnsupportedOperationException("About job $kind is not in this build")
}
