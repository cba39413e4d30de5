// Stand-in for the connection block of Room's DBUtil.performSuspending under its renamed name a9.f_2: given the leased connection (a transactor), runs the callback with it, inside an IMMEDIATE transaction when asked.
package a9

import kotlin.coroutines.Continuation

class f_2(
    completion: Continuation<*>?,
    private val db: u8.t_2,
    private val callback: (Any?) -> Any?,
    private val inTransaction: Boolean,
) : suspend (u8.a0_2) -> Any? {
    override suspend fun invoke(transactor: u8.a0_2): Any? =
        if (inTransaction) {
            transactor.d(u8.z_2.IMMEDIATE) { connection -> callback(connection) }
        } else {
            callback(transactor)
        }
}
