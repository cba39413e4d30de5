package discovery

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.explore.refreshContainer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BindingViewHolder
import app.explore.ExploreCache
import app.explore.DefaultViewModelFactoryLambda
import app.explore.ProviderLambda
import app.explore.ViewModelStoreLambda
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.explore.SourceTaskCoroutine
import app.explore.ItemListCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.explore.ExploreKindTabClickListener
import app.ui.binding.ExploreViewHolder
import app.explore.ExploreContainerDelegate
import app.explore.ExploreContainerState
import app.explore.ExploreHost
import app.explore2.NewContainerIntent
import app.explore2.ExploreFragment
import app.utils.showDialogFragment
import app.ui.binding.LinearRecyclerBinding
import app.viewbinding.BindingDelegate
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.ExploreContainer
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.rule.ExploreKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import main.TableWatcher

/**
 * The discovery page (when the "legacyExplore" preference is off): a card per enabled explore
 * container, with its source's explore kinds as chips (the container's kind selected) and a page of
 * the books of that kind (the page's ExploreCache, through ExploreContainerLoader); a chip switches
 * the kind, "next batch" loads the next page, a failed card loads again when tapped.
 */
class DiscoveryPageFragment : Fragment(R.layout.fragment_discovery_page), ExploreHost {

    val binding: LinearRecyclerBinding by BindingDelegate { fragment: DiscoveryPageFragment ->
        val root = fragment.requireView() as LinearLayout
        LinearRecyclerBinding(root, root.requireViewById(R.id.recycler_view))
    }

    private val adapter by lazy { ExploreContainerDelegate(requireContext(), this) }
    private val states = ArrayList<ExploreContainerState>()
    /** The page's view model, kept in the fragment's store: the owner, store and factory come through the viewModels() lambdas. */
    @Suppress("UNCHECKED_CAST")
    private val cache: ExploreCache by lazy(LazyThreadSafetyMode.NONE, ProviderLambda(ProviderLambda(this, 0), 1) as () -> Any).let { owner ->
        ViewModelLazy(ExploreCache::class, ViewModelStoreLambda(owner, 0) as () -> ViewModelStore,
            DefaultViewModelFactoryLambda(this, owner, 0) as () -> ViewModelProvider.Factory, ViewModelStoreLambda(owner, 1) as () -> CreationExtras)
    }
    private val watcher = TableWatcher("exploreContainers") { load() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        view.requireViewById<TextView>(R.id.tv_add_container).setOnClickListener { showDialogFragment(NewContainerIntent()) }
        view.requireViewById<TextView>(R.id.tv_manage_container).setOnClickListener {
            startActivity(android.content.Intent(requireContext(), io.legado.app.ui.main.explore.manage.ExploreManageActivity::class.java))
        }
        watcher.start()
        viewLifecycleOwner.lifecycleScope.launch { cache.states.collect { show(it) } }
        // The bookshelf's keys mark the cards' books that are on it.
        viewLifecycleOwner.lifecycleScope.launch {
            appDb.bookDao.flowAll().map { books -> ArrayList(books.map { ExploreCache.bookKey(it.name, it.author) }) }
                .flowOn(Dispatchers.IO).collect(ItemListCollector(cache, 0))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            cache.loaded.value.collect { if (it) adapter.notifyItemRangeChanged(0, adapter.itemCount, "isInBookshelf") }
        }
        load()
    }

    override fun onDestroyView() {
        watcher.stop()
        super.onDestroyView()
    }

    /** The cards of the enabled containers, through the page's cache (ExploreCache.applyItems). */
    private fun load() {
        val view = view ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val containers = withContext(Dispatchers.IO) {
                appDb.exploreContainerDao.getAll().also { cache.applyItems(it) }
            }
            view.requireViewById<TextView>(R.id.tv_empty_msg).visibility = if (containers.none { it.enabled }) View.VISIBLE else View.GONE
        }
    }

    /** Shows the cards as the page's cache holds them. */
    private fun show(cards: List<ExploreContainerState>) {
        states.clear()
        states.addAll(cards)
        adapter.setItems(ArrayList(states))
    }

    override fun isInBookshelf(book: SearchBook): Boolean = ExploreCache.bookKey(book.name, book.author) in cache.keys

    /** Opens the info screen of a card's book. */
    override fun showBookInfo(book: SearchBook) = io.legado.app.ui.book.search.SearchActivity.showBookInfo(requireContext(), book)

    override fun openExploreMore(position: Int) = loadNextBatch(position)

    /** The card's next page, through its loader (ExploreContainerLoader). */
    override fun loadNextBatch(position: Int) {
        val state = states.getOrNull(position) ?: return
        cache.updateCount(state.container, state.page + 1)
    }

    /** The card's first page again (ExploreCacheCountUpdater). */
    override fun refreshContainer(position: Int) {
        val state = states.getOrNull(position) ?: return
        cache.viewModelScope.launch(block = cache.refreshContainer(state.container.id))
    }

    /** The card's chip was picked: its kind is saved to the container (ExploreKindTabClickListener), and the page reloads it. */
    override fun launchExploreTask(state: ExploreContainerState, kind: ExploreKind, anchor: View) {
        val card = (binding.recyclerView.getChildViewHolder(anchor) as? BindingViewHolder)?.binding as? ExploreViewHolder ?: return
        val chip = (0 until card.kindsContainer.childCount).map { card.kindsContainer.getChildAt(it) }.firstOrNull { it.isSelected } as? TextView ?: return
        ExploreKindTabClickListener(card.kindsContainer, adapter, chip, card, state, kind).onClick(chip)
    }

    override fun exploreCache(): ExploreCache = cache

    private var kindsLoading = false

    override fun getBusy(): Boolean = kindsLoading

    override fun setBusy(busy: Boolean) {
        kindsLoading = busy
    }

    /** The card's kinds read again from its source and written to its card. */
    override fun loadKinds(container: ExploreContainer) {
        cache.viewModelScope.launch(Dispatchers.IO) {
            try {
                // The source's kinds, narrowed to the card's own kind list.
                with(SourceTaskCoroutine) { loadExploreKinds(container, cache) }
            } finally {
                kindsLoading = false
            }
        }
    }

    /** A card opens its editor, as its menu does. */
    override fun openContainer(state: ExploreContainerState) {
        showDialogFragment(ExploreFragment(state.container.id))
    }


    /** A card's menu opens its editor. */
    override fun openContainerActions(anchor: View, container: ExploreContainer, state: ExploreContainerState) {
        showDialogFragment(ExploreFragment(container.id))
    }
}
