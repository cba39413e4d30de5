// Stand-in for Room's trigger-based invalidation tracker as called by the name storage.TableChangeTracker (the members its flow uses); u8.i_2 implements it.
package storage

import androidx.room.ObservedTableStates
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow

interface TableChangeTracker {
    val observedTables: ObservedTableStates

    val database: RoomDatabase

    /** Reads the database's table list again. */
    suspend fun syncTriggers()

    /** Per table id, how many times that table has been reported changed; a new array after each change. */
    val versionFlow: Flow<IntArray>
}
