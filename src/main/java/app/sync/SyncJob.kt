package app.sync

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that a [SyncCoordinator] launches: runs its sync work. [completion] and
 * [label] are the compiled lambda's continuation and state, unused here.
 */
class SyncJob(
    private val coordinator: SyncCoordinator,
    private val completion: Any?,
    private val label: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.runSync()
    }
}
