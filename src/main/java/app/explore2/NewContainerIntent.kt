// A new discovery card (the manager's add, the discovery tab's add): the user picks a source that has
// explore kinds, then its kinds in the kind picker (KindPickerDialog), whose add saves the card.
package app.explore2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import io.legado.app.data.appDb

class NewContainerIntent : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val sources = appDb.bookSourceDao.getAll().filter { it.enabledExplore && !it.exploreUrl.isNullOrBlank() }
        return ListView(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, sources.map { it.bookSourceName })
            setOnItemClickListener { _, _, which, _ ->
                val manager = parentFragmentManager
                dismiss()
                KindPickerDialog().apply { arguments = Bundle().apply { putString("sourceUrl", sources[which].bookSourceUrl) } }
                    .show(manager, KindPickerDialog::class.java.simpleName)
            }
        }
    }
}
