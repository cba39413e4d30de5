/*
 * Runs a callback against a scope. When disabled, it hands over the scope's connection directly;
 * when enabled, it routes the callback through the scope in deferred or immediate mode.
 */
package app.legado.tasks

import u8.a0_2
import u8.t_2
import u8.z_2

/**
 * Hands the scope's connection to [callback], or, when enabled, runs it through
 * [a0_2.d] in DEFERRED or IMMEDIATE mode.
 */
class SourceCheckTask(
    private val enabled: Boolean,
    private val deferred: Boolean,
    private val source: t_2,
    private val callback: (Any?) -> Any?
) {
    suspend operator fun invoke(scope: a0_2): Any? {
        return if (enabled) {
            val mode = if (deferred) z_2.DEFERRED else z_2.IMMEDIATE
            // Only immediate mode touches the source's f() handle, before and after d, each time
            // scope.b() returns false.
            if (!deferred) {
                val canAck = scope.b()
                if (!canAck) {
                    source.f().b()
                }
            }
            val result = scope.d(mode, SourceCallback(callback))
            if (!deferred) {
                val canAck2 = scope.b()
                if (!canAck2) {
                    val handle = source.f()
                    handle.b.c(handle.e, handle.f)
                }
            }
            result
        } else {
            // Throws a ClassCastException if the scope is not a w8.t_2.
            callback.invoke((scope as w8.t_2).c())
        }
    }
}
