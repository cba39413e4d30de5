// The query a table feed runs (ReaderSetupCoroutine): DatabaseQuery's statement of that index, under the name the feed
// calls it by; queryFlow is the feed itself, behind DatabaseQuery.createFlow.
package dao

import androidx.room.RoomDatabase
import androidx.room.util.DBUtil
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

typealias QueryCallable = app.core.DatabaseQuery

/** The query's result now, and again after each change of [tables]. */
@Suppress("UNCHECKED_CAST")
fun queryFlow(db: RoomDatabase, tables: Array<String>, query: Function1<*, *>): Flow<Any?> =
    db.invalidationTracker.createFlow(*tables).map { DBUtil.performBlocking(db, true, false, query as (SQLiteConnection) -> Any?) }
