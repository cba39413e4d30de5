// Stand-in for Room's ObservedTableStates (Room's runtime is served only as an AAR): how many observers watch each table id.
package androidx.room

class ObservedTableStates {
    private val counts = HashMap<Int, Int>()

    /** Counts one more observer of each id; true when some table had none before (the table list should then be synced). */
    @Synchronized
    fun addObserver(tableIds: IntArray): Boolean {
        var firstObserver = false
        for (id in tableIds) {
            val count = counts[id] ?: 0
            if (count == 0) firstObserver = true
            counts[id] = count + 1
        }
        return firstObserver
    }

    /** Counts one observer fewer of each id; true when some table has none left. */
    @Synchronized
    fun removeObserver(tableIds: IntArray): Boolean {
        var lastObserver = false
        for (id in tableIds) {
            val count = counts[id] ?: continue
            if (count <= 1) {
                counts.remove(id)
                lastObserver = true
            } else {
                counts[id] = count - 1
            }
        }
        return lastObserver
    }
}
