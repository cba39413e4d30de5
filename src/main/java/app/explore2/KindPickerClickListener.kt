package app.explore2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import io.legado.app.data.entities.ExploreContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The buttons of KindPickerDialog, by [kind]. 1 (done): the ticked kinds go to the screen that opened
 * the dialog under its "resultKey" (the titles and URLs as "titles" and "urls"), and the dialog
 * closes. 0 (add): a new discovery card of the dialog's source with the ticked kinds is saved
 * (ExploreContainerSaver), and the dialog closes. Nothing ticked leaves the dialog open.
 */
class KindPickerClickListener(private val dialog: KindPickerDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val picked = dialog.adapter.items.filter { it in dialog.adapter.selected }
        if (picked.isEmpty()) return
        val titles = ArrayList(picked.map { it.title })
        val urls = ArrayList(picked.map { it.url.orEmpty() })
        when (kind) {
            0 -> {
                val source = dialog.bookSource ?: return
                val container = ExploreContainer().apply {
                    sourceUrl = source.bookSourceUrl
                    sourceName = source.bookSourceName
                    kindTitle = titles[0]
                    kindUrl = urls[0]
                    kindTitles = titles.joinToString(",")
                    kindUrls = urls.joinToString(",")
                    style = 1
                    listCount = 6
                }
                dialog.lifecycleScope.launch {
                    withContext(Dispatchers.IO) { ExploreContainerSaver(container, false) }
                    dialog.dismiss()
                }
            }
            else -> {
                val key = dialog.arguments?.getString("resultKey") ?: return
                dialog.parentFragmentManager.setFragmentResult(key, Bundle().apply {
                    putStringArrayList("titles", titles)
                    putStringArrayList("urls", urls)
                })
                dialog.dismiss()
            }
        }
    }
}
