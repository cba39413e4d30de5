package app.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.dialog.CoroutineUtils
import jobs.CoroutineTask
import kotlinx.coroutines.CoroutineScope

/** A dialog's background work: [block] runs as a [CoroutineTask] in the dialog's lifecycle scope, ended with it. */
object DialogHelper {
    @JvmStatic
    fun execute(fragment: Fragment, block: suspend CoroutineScope.() -> Any?): CoroutineTask =
        CoroutineUtils.execute(fragment, fragment.lifecycleScope, null, block, 0)
}
