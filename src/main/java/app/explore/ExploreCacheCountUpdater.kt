package app.explore

import kotlinx.coroutines.CoroutineScope

/** Reloads the first page of the container with [containerId], if it is cached. */
internal fun ExploreCache.refreshContainer(containerId: Long): suspend CoroutineScope.() -> Unit = {
    mutex.lock()
    val container = try {
        stateMap[containerId]?.container
    } finally {
        mutex.unlock()
    }
    if (container != null) {
        // Called after the mutex is released, so the reload does not run while holding the lock.
        updateCount(container, 1)
    }
}
