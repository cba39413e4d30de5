package app.sync

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Runs a sync job once, when it is ready: [started] flips on the first run attempt, [isReady]
 * says whether the job may run, and the job ([work]) is launched in the owner's scope with
 * [launchContext].
 */
class SyncCoordinator(
    @JvmField val scopeOwner: ScopeOwner,
    private val ready: () -> Boolean,
    private val work: suspend () -> Unit,
    @JvmField val launchContext: CoroutineContext = Dispatchers.IO,
) {
    /** Gives the scope that sync jobs are launched in. */
    fun interface ScopeOwner {
        fun scope(): CoroutineScope
    }

    @JvmField
    val started = AtomicBoolean(false)

    fun isReady(): Boolean = ready()

    /** The job's body. */
    suspend fun runSync() = work()
}
