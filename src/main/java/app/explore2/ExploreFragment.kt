package app.explore2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseDialogFragment
import app.ui.binding.DialogExploreEditBinding
import com.moread.reader.R
import io.legado.app.data.entities.ExploreContainer
import kotlinx.coroutines.launch

/**
 * The dialog that edits one explore card (its title, group, layout and book count). The card's id
 * comes in the arguments under "id"; the card is loaded from the database and shown when the
 * dialog opens.
 */
class ExploreFragment() : BaseDialogFragment(R.layout.dialog_explore_edit, true) {

    constructor(id: Long) : this() {
        arguments = Bundle().apply { putLong("id", id) }
    }

    /** The card being edited, once loaded. */
    var container: ExploreContainer? = null

    /** Source url, kind url and kind title as loaded, so saving can tell whether they changed. */
    var prevKey: Triple<String, String, String>? = null

    val binding: DialogExploreEditBinding by lazy { DialogExploreEditBinding.bind(requireView()) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val id = arguments?.getLong("id") ?: 0L
        lifecycleScope.launch(block = ExploreHighlightRuleLoader(this, id, 0))
    }

    /** Shows which source and kind the card explores. */
    fun showSource(container: ExploreContainer) {
        binding.tvSource.text = if (container.kindTitle.isBlank()) {
            container.sourceName
        } else {
            "${container.sourceName} · ${container.kindTitle}"
        }
    }
}
