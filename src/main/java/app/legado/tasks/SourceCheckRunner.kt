package app.legado.tasks

import u8.t_2

/**
 * Runs a [SourceCheckTask] through the source; the task is enabled only when
 * checkFlag is set and the source does not pass both of its j/k checks.
 */
class SourceCheckRunner(
    private val source: t_2,
    private val checkFlag: Boolean,
    private val deferred: Boolean,
    private val callback: (Any?) -> Any?
) {
    suspend operator fun invoke(): Any? {
        // Runs only when checkFlag is set and j() or k() is false; otherwise the task just
        // forwards to callback.
        val shouldRun = (!source.j() || !source.k()) && checkFlag
        val task = SourceCheckTask(shouldRun, deferred, source, callback)
        return source.o(deferred) { task(it) }
    }
}
