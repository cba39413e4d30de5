// The app's update checker (ActionDispatcher case 0, CheckUpdate): tries the update sources of the "updateUrls"
// setting in order (UpdateManifestFetcher) as a background task whose result is an UpdateResult.
package app.update

import app.dialog.CoroutineUtils
import jobs.CoroutineTask
import kotlinx.coroutines.CoroutineScope

fun interface UpdateChecker {
    fun check(scope: CoroutineScope): CoroutineTask
}

object AppUpdate {
    val checker: Lazy<UpdateChecker?> = lazy {
        UpdateChecker { scope -> CoroutineUtils.execute(null, scope, null, { checkCustomUpdate() }, 0) }
    }
}
