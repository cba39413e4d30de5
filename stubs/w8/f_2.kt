// Stand-in for Room's connection pool under its renamed name w8.f_2: a is the reader side, b the writer side; each d(builder) writes who holds it now (for the "Timed out attempting to acquire a connection" report).
package w8

/**
 * android.database.sqlite does the real pooling and locking; this keeps a record of the threads
 * that have leased the database through the runtime (RoomDatabase leases around each block).
 */
class f_2 {
    @JvmField
    val a = Pool()

    @JvmField
    val b = Pool()

    class Pool {
        private val holders = LinkedHashMap<Thread, Int>()

        /** Records a lease by the calling thread and returns it, to be handed to release. */
        @Synchronized
        fun acquire(): Thread {
            val thread = Thread.currentThread()
            holders[thread] = (holders[thread] ?: 0) + 1
            return thread
        }

        /** Ends a lease taken by acquire (a suspended block may end it from another thread). */
        @Synchronized
        fun release(thread: Thread) {
            val count = holders[thread] ?: return
            if (count <= 1) holders.remove(thread) else holders[thread] = count - 1
        }

        /** Appends one line per thread that holds the pool now, or a line saying none does. */
        @Synchronized
        fun d(builder: StringBuilder) {
            if (holders.isEmpty()) {
                builder.append("\t(no connection in use)\n")
                return
            }
            for ((thread, count) in holders) {
                builder.append('\t').append(thread.name).append(" (").append(count).append(" lease")
                if (count != 1) builder.append('s')
                builder.append(")\n")
            }
        }
    }
}
