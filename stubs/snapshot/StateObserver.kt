// Stand-in for Compose's SnapshotStateObserver under the renamed name snapshot.StateObserver: pendingChanges holds the
// changed sets, drainChanges takes them and says whether any were there.
package snapshot

import platform.ChangeExecutor
import java.util.concurrent.atomic.AtomicReference

class StateObserver(@JvmField val onChangedExecutor: ChangeExecutor) {
    @JvmField val pendingChanges = AtomicReference<Any?>(null)

    fun drainChanges(): Boolean = pendingChanges.getAndSet(null) != null
}
