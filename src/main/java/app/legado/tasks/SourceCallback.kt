package app.legado.tasks

import u8.a0_2

/**
 * The transaction block of [SourceCheckTask]: hands the raw SQLite connection behind the
 * transactor (a pooled w8.t_2 connection) to [callback] and returns what it returns.
 */
class SourceCallback(private val callback: (Any?) -> Any?) : suspend (a0_2) -> Any? {
    override suspend fun invoke(transactor: a0_2): Any? = callback((transactor as w8.t_2).c())
}
