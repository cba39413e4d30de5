// The explore-container manager's group filter: all, no group, or one of the containers' groups.
package app.explore2

import android.app.Activity
import android.view.View
import android.widget.PopupMenu
import com.moread.reader.R
import app.source.ExploreKindUtils
import io.legado.app.data.appDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FilterPopup {
    /** Shows the filters under [anchor], [current] first ticked; the one picked goes to [onPick] ("" all, "no_group", or a group). */
    suspend fun show(activity: Activity, anchor: View, current: String, onPick: (String) -> Unit) {
        val groups = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            ExploreKindUtils.splitUniqueSorted(appDb.exploreContainerDao.getAll().map { it.groupName }) as List<String>
        }
        val filters = listOf("", "no_group") + groups
        val popup = PopupMenu(activity, anchor)
        filters.forEachIndexed { index, filter ->
            val title = when (filter) {
                "" -> activity.getString(R.string.all)
                "no_group" -> activity.getString(R.string.no_group)
                else -> filter
            }
            popup.menu.add(0, index, index, title).apply { isCheckable = filter == current; isChecked = filter == current }
        }
        popup.setOnMenuItemClickListener { item -> onPick(filters[item.itemId]); true }
        popup.show()
    }
}
