package app.explore2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.i_2
import androidx.lifecycle.lifecycleScope
import io.legado.app.data.appDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The source picker of the explore-card editor: a row per book source with an explore address; the
 * one tapped goes to the editor it was opened from (the argument "resultKey" names the request).
 */
class SourcePickerDialog : i_2() {

    lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            val sources = withContext(Dispatchers.IO) { appDb.bookSourceDao.getAll().filter { !it.exploreUrl.isNullOrBlank() } }
            sources.forEach { source ->
                list.addView(TextView(requireContext()).apply {
                    text = source.bookSourceName
                    setPadding(32, 24, 32, 24)
                    setOnClickListener {
                        (parentFragment as? ExploreFragment)?.pickSource(source)
                        X()
                    }
                })
            }
        }
    }
}
