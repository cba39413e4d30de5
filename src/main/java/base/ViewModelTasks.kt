package base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * A view model's background task runner (BaseViewModel.execute with its defaults): runs [block] in
 * [scope] on [context]. Bit 1 of [mask] takes the view model's own scope (it must be a
 * CoroutineScope), bit 2 the IO dispatcher.
 */
object ViewModelTasks {
    @JvmStatic
    fun execute(
        viewModel: Any,
        scope: CoroutineScope?,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job {
        val runIn = if (mask and 1 != 0 || scope == null) viewModel as CoroutineScope else scope
        val runOn = if (mask and 2 != 0 || context == null) Dispatchers.IO else context
        return runIn.launch(runOn, block = block)
    }
}
