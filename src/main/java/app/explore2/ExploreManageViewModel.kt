// The explore-container manager's data: every container (again on each change of the table), the
// screen's database edits run in the background, and the selection's groups.
package app.explore2

import android.app.Activity
import android.widget.EditText
import android.app.AlertDialog
import androidx.lifecycle.ViewModel
import app.dialog.CoroutineUtils
import io.legado.app.data.appDb
import io.legado.app.data.entities.ExploreContainer
import jobs.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import com.moread.reader.R
import main.TableWatcher
import kotlin.coroutines.resume

class ExploreManageViewModel : ViewModel() {

    /** The screen the group name is asked on. */
    var host: Activity? = null

    val allContainers: Flow<List<ExploreContainer>> = callbackFlow {
        val watcher = TableWatcher("exploreContainers") { trySend(appDb.exploreContainerDao.getAll()) }
        trySend(appDb.exploreContainerDao.getAll())
        watcher.start()
        awaitClose { watcher.stop() }
    }.flowOn(Dispatchers.IO)

    /** Runs [block] in the background as a task whose success and error callbacks can be set. */
    fun execute(block: suspend CoroutineScope.() -> Any?): CoroutineTask =
        CoroutineUtils.execute(this, null, null, block, 0)

    /** Asks for a group name and adds it to each container of [selection]. */
    suspend fun addGroup(selection: List<ExploreContainer>) {
        val activity = host ?: return
        val group = suspendCancellableCoroutine { continuation ->
            val edit = EditText(activity)
            AlertDialog.Builder(activity).setTitle(R.string.add_to_group).setView(edit)
                .setPositiveButton(android.R.string.ok) { _, _ -> continuation.resume(edit.text.toString().trim()) }
                .setOnCancelListener { continuation.resume("") }
                .show()
        }
        if (group.isEmpty()) return
        withContext(Dispatchers.IO) {
            appDb.exploreContainerDao.update(*selection.map { container ->
                val groups = container.groupName.split(',').map { it.trim() }.filter { it.isNotEmpty() }
                container.copy(groupName = (groups + group).distinct().joinToString(","))
            }.toTypedArray())
        }
    }

    /** Takes the containers of [selection] out of their groups. */
    suspend fun removeGroup(selection: List<ExploreContainer>) {
        withContext(Dispatchers.IO) {
            appDb.exploreContainerDao.update(*selection.map { it.copy(groupName = "") }.toTypedArray())
        }
    }
}
