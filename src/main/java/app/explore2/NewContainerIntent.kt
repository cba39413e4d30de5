// A new discovery card from the manager: the user picks a source that has explore kinds, then one
// of its kinds, and the card is saved (ExploreContainerSaver).
package app.explore2

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.ExploreContainer
import kinds.exploreKinds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewContainerIntent : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val scope = requireActivity().lifecycleScope
        val sources = appDb.bookSourceDao.getAll().filter { it.enabledExplore && !it.exploreUrl.isNullOrBlank() }
        return ListView(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, sources.map { it.bookSourceName })
            setOnItemClickListener { _, _, which, _ ->
                val source = sources[which]
                val kinds = source.exploreKinds()
                dismiss()
                AlertDialog.Builder(context)
                    .setTitle(R.string.explore_select_kinds)
                    .setItems(kinds.map { it.title }.toTypedArray()) { _, kind ->
                        val card = ExploreContainer(sourceUrl = source.bookSourceUrl, sourceName = source.bookSourceName,
                            kindTitle = kinds[kind].title, kindUrl = kinds[kind].url.orEmpty(), style = 1, listCount = 6)
                        scope.launch(Dispatchers.IO) { ExploreContainerSaver(card, false) }
                    }
                    .show()
            }
        }
    }
}
