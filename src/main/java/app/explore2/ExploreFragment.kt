package app.explore2

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseDialogFragment
import app.explore.ExploreListFetcher
import app.ui.binding.DialogExploreEditBinding
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.ExploreContainer
import io.legado.app.data.entities.rule.ExploreKind
import kinds.exploreKinds
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dialog that edits one explore card (its title, group, layout and book count, its source and
 * kind). The card's id comes in the arguments under "id"; the card is loaded from the database and
 * shown when the dialog opens. Its buttons go to ExploreActionClickListener: close, save, delete,
 * pick a source, pick a kind, preview.
 */
class ExploreFragment() : BaseDialogFragment(R.layout.dialog_explore_edit, true) {

    constructor(id: Long) : this() {
        arguments = Bundle().apply { putLong("id", id) }
    }

    /** The card being edited, once loaded. */
    var container: ExploreContainer? = null

    /** Source url, kind url and kind title as loaded, so saving can tell whether they changed. */
    var prevKey: Triple<String, String, String>? = null

    /** The kind last picked, or null. */
    var pickedKind: ExploreKind? = null

    val binding: DialogExploreEditBinding by lazy { DialogExploreEditBinding.bind(requireView()) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val id = arguments?.getLong("id") ?: 0L
        listOf(R.id.btn_close, R.id.btn_save, R.id.btn_delete, R.id.btn_pick_source, R.id.btn_pick_kind, R.id.btn_preview)
            .forEachIndexed { action, button -> view.requireViewById<View>(button).setOnClickListener(ExploreActionClickListener(this, action)) }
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

    /** The card explores [source] from now on, from its first kind. */
    fun pickSource(source: BookSource) {
        val container = container ?: return
        container.sourceUrl = source.bookSourceUrl
        container.sourceName = source.bookSourceName
        val kind = source.exploreKinds().firstOrNull()
        container.kindTitle = kind?.title.orEmpty()
        container.kindUrl = kind?.url.orEmpty()
        showSource(container)
    }

    /** Lists the kinds of the source (those named in [kinds] when given) for the user to pick one. */
    fun showKindPicker(sourceUrl: String, kinds: List<String>) {
        lifecycleScope.launch {
            val all = withContext(Dispatchers.IO) { appDb.bookSourceDao.getBookSource(sourceUrl)?.exploreKinds().orEmpty() }
            val shown = if (kinds.isEmpty()) all else all.filter { it.url in kinds }
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.explore_change_kind)
                .setItems(shown.map { it.title }.toTypedArray()) { _, which ->
                    val kind = shown[which]
                    pickedKind = kind
                    container?.let {
                        it.kindTitle = kind.title
                        it.kindUrl = kind.url.orEmpty()
                        showSource(it)
                    }
                }
                .show()
        }
    }

    /** Fetches the first page of the card's kind and shows how many books it holds. */
    suspend fun loadPreview() {
        val container = container ?: return
        val text = runCatching {
            withContext(Dispatchers.IO) {
                val source = appDb.bookSourceDao.getBookSource(container.sourceUrl) ?: error(getString(R.string.explore_source_not_found))
                ExploreListFetcher(0, source, container.kindUrl, Ref.IntRef().apply { element = 1 }).run().size
            }
        }.fold({ getString(R.string.explore_preview_count, it) }, { it.localizedMessage ?: it.toString() })
        requireView().requireViewById<android.widget.TextView>(R.id.tv_preview).text = text
    }
}
