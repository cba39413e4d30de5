// Stand-in for Room's database coroutine context (RoomDatabase.getCoroutineContext) called as dbutil.databaseContext: the context the database's own work runs in.
package dbutil

import kotlin.coroutines.CoroutineContext

fun databaseContext(database: u8.t_2): CoroutineContext = database.e().coroutineContext
