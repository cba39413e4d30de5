// The app's database under the names ExportBookProducer's observeWhileActive calls it by: changeTracker() is its
// Room invalidation tracker, observe(emitInitialState, tables) the tracker's flow of changed tables.
package data

import io.legado.app.data.appDb
import kotlinx.coroutines.flow.Flow

val appDatabase: AppDatabaseChanges get() = AppDatabaseChanges

object AppDatabaseChanges {
    fun changeTracker(): AppDatabaseChanges = this

    fun observe(emitInitialState: Boolean, tables: Array<String>): Flow<Set<String>> =
        appDb.invalidationTracker.createFlow(*tables, emitInitialState = emitInitialState)
}
