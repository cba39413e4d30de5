// Stand-in for Room's ObserverWrapper under its renamed name u8.n_2: an observer (a) with the ids (b) and names (c) of the tables it watches; d is the one-table set handed over when c has a single name.
package u8

import androidx.room.InvalidationTracker

class n_2(
    @JvmField val a: InvalidationTracker.Observer,
    @JvmField val b: IntArray,
    @JvmField val c: Array<String>
) {
    @JvmField
    val d: Set<String> = if (c.isNotEmpty()) setOf(c[0]) else emptySet()

    /** The watched names among the changed table ids; empty when none of them changed. */
    fun changedNames(changedIds: Set<Int>): Set<String> {
        if (b.size == 1) return if (changedIds.contains(b[0])) d else emptySet()
        val names = LinkedHashSet<String>()
        for (index in b.indices) {
            if (changedIds.contains(b[index])) names.add(c[index])
        }
        return names
    }
}
