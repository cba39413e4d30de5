package app.explore2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseDialogFragment
import app.explore.ExploreListFetcher
import app.utils.showDialogFragment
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

    /**
     * Opens the kind picker (KindPickerDialog) on the source, the card's kinds ([kinds], their URLs)
     * ticked; the kinds ticked become the card's, shown from the one it shows now when still among
     * them, else from the first.
     */
    fun showKindPicker(sourceUrl: String, kinds: List<String>) {
        childFragmentManager.setFragmentResultListener(PICK_KIND, viewLifecycleOwner) { _, result ->
            val titles = result.getStringArrayList("titles").orEmpty()
            val urls = result.getStringArrayList("urls").orEmpty()
            val container = container ?: return@setFragmentResultListener
            if (titles.isEmpty()) return@setFragmentResultListener
            container.kindTitles = titles.joinToString(",")
            container.kindUrls = urls.joinToString(",")
            val index = urls.indexOf(container.kindUrl).coerceAtLeast(0)
            pickedKind = ExploreKind(titles[index], urls[index])
            container.kindTitle = titles[index]
            container.kindUrl = urls[index]
            showSource(container)
        }
        showDialogFragment(KindPickerDialog().apply {
            arguments = Bundle().apply {
                putString("sourceUrl", sourceUrl)
                putString("resultKey", PICK_KIND)
                putStringArrayList("selectedUrls", ArrayList(kinds))
            }
        })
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

    companion object {
        /** The kind picker's result key. */
        const val PICK_KIND = "exploreEditPickKind"
    }
}
