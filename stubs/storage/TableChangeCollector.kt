// Stand-in for Room's version-flow collector of InvalidationTracker.createFlow, called by the name storage.TableChangeCollector: turns table version arrays into the set of changed table names.
package storage

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each version array is compared with the one before (kept in [previous]): the names of [tableIds]
 * whose version moved go to [downstream]. The first array gives all names when
 * [emitInitialState], nothing otherwise.
 */
class TableChangeCollector(
    private val previous: Ref.ObjectRef<IntArray>,
    private val emitInitialState: Boolean,
    private val downstream: FlowCollector<Set<String>>,
    private val tableNames: Array<String>,
    private val tableIds: IntArray
) : FlowCollector<IntArray> {
    override suspend fun emit(value: IntArray) {
        val before = previous.element
        previous.element = value
        if (before == null) {
            if (emitInitialState) downstream.emit(tableNames.toSet())
            return
        }
        val changed = LinkedHashSet<String>()
        for (index in tableIds.indices) {
            val id = tableIds[index]
            val old = if (id < before.size) before[id] else 0
            val new = if (id < value.size) value[id] else 0
            if (old != new) changed.add(tableNames[index])
        }
        if (changed.isNotEmpty()) downstream.emit(changed)
    }
}
