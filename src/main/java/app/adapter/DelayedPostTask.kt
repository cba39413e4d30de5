/*
 * Computes a RecyclerView DiffUtil result, either directly or through a RetryCoroutine, and then
 * posts a BookLoadTask carrying that result, the item list, count and callback to the Handler held
 * in HeaderFooterAdapter2.EMPTY_SPARSE.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.update.RetryCoroutine
import app.parse.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

// Calculates the diff and posts the result to the adapter's handler
class DelayedPostTask(
    private val cronetEnabled: Boolean,
    private val source: DiffCallback,
    private val timeoutMillis: Int,
    private val count: Int,
    private val holder: HeaderFooterAdapter2,
    private val items: List<*>,
    private val callback: (() -> Unit)?
) {
    suspend fun run(scope: CoroutineScope): Boolean {
        val responseData = if (!cronetEnabled) {
            // Move detection is requested only when timeoutMillis is below 2000, e.g. 1500 detects
            // moves and 2000 does not.
            DiffUtil.calculateDiff(source, timeoutMillis < 2000)
        } else {
            val retryCoroutine = RetryCoroutine(source, timeoutMillis, null)
            FileUtils.withDelay(500L, retryCoroutine)
        }
        // Checking for cancellation after the possibly long diff keeps a stale result from being
        // posted once the scope is cancelled.
        scope.ensureActive()
        // Returns Handler.post's result, which is true when the task was queued.
        return (HeaderFooterAdapter2.EMPTY_SPARSE.value as android.os.Handler).post(
            BookLoadTask(
                count,
                holder,
                responseData,
                items,
                callback
            )
        )
    }
}
