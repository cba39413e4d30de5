// The about page's list: its rows (AboutAdapter) are set from the entries a load gives (MultiCaseLambda 10); AboutFragment
// is the page, its arguments carrying the update's urls (MultiCaseLambda 12); ReadRecordCoroutine 1 shows the reading
// records again with the current filter.
package app.about

import androidx.fragment.app.Fragment
import io.legado.app.ui.about.ReadRecordActivity
import kotlinx.coroutines.CoroutineScope

class AboutAdapter {
    val items = ArrayList<Any?>()

    fun setItems(list: List<*>) {
        items.clear()
        items.addAll(list)
    }
}

open class AboutPage {
    val adapterLazy: Lazy<AboutAdapter> = lazy { AboutAdapter() }
}

open class AboutFragment : Fragment()

class ReadRecordCoroutine(private val activity: ReadRecordActivity, private val continuation: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.filterRecords(activity.searchView().query?.toString())
    }
}
