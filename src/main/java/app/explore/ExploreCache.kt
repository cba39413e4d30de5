package app.explore

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.context.AppContextHolder
import io.legado.app.data.appDb
import io.legado.app.data.entities.ExploreContainer
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.rule.ExploreKind
import kinds.exploreKinds
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock

/**
 * The discovery page's cards by container id, as the page shows them (kept by DiscoveryPageFragment);
 * read and written under [mutex]. A card's page loads through [ExploreContainerLoader], each change
 * of a card goes to [states], which the page shows.
 */
class ExploreCache : ViewModel() {
    val mutex = Mutex()
    val stateMap = LinkedHashMap<Long, ExploreContainerState>()
    val containers: HashMap<Long, ExploreContainerState> get() = stateMap

    /** Ids of the cards whose page is loading now; a card loads one page at a time. */
    val loadingIds: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    /** At most three sources are asked at once. */
    val loadSemaphore = Semaphore(3)

    /** The cards in order, after each change. */
    val states = MutableStateFlow<List<ExploreContainerState>>(emptyList())

    /** [mutex], [stateMap] and [states] as the kinds step (SourceTaskCoroutine.loadExploreKinds) names them. */
    val lock: Mutex get() = mutex
    val entries: HashMap<Long, ExploreContainerState> get() = stateMap
    val entriesData = EntriesData(states)

    /** The bookshelf's books as name-author keys (ItemListCollector 0 fills them), for the books' marks. */
    @JvmField
    val keys: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()
    @JvmField
    val loaded = LoadedFlag()

    fun context(): Context = AppContextHolder.context

    /** The containers' list as ItemListCollector hands it on: [loadAll]. */
    suspend fun applyItems(items: List<*>) = loadAll(items)

    /**
     * Takes the enabled cards of [items] (the containers, in order): a card that asks for the same
     * books keeps its state, a new or changed one starts at its page 1.
     */
    suspend fun loadAll(items: List<*>) {
        val cards = items.filterIsInstance<ExploreContainer>().filter { it.enabled }
        val fresh = ArrayList<ExploreContainer>()
        val kinds = cards.associate { c -> c.id to (appDb.bookSourceDao.getBookSource(c.sourceUrl)?.exploreKinds() ?: emptyList()) }
        mutex.withLock {
            val old = HashMap(stateMap)
            stateMap.clear()
            cards.forEach { c ->
                val kept = old[c.id]?.takeIf { isSameContainer(it.container, c) }
                if (kept == null) fresh.add(c)
                stateMap[c.id] = if (kept != null) ExploreContainerState.copy(kept, c, null, false, null, 0, 0L, kinds[c.id], 2 or 4 or 8 or 16 or 32)
                else ExploreContainerState(c, emptyList<SearchBook>(), false, null, 1, 0L, kinds[c.id])
            }
            states.value = ArrayList(stateMap.values)
        }
        // Each card's chips are its own ticked kinds.
        coroutineScope { cards.forEach { with(SourceTaskCoroutine) { loadExploreKinds(it, this@ExploreCache) } } }
        fresh.forEach { load(it, 1) }
    }

    /** A card's change as ExploreContainerLoader makes it: [updateState]. */
    suspend fun updateContainer(container: ExploreContainer, update: (ExploreContainerState) -> Any?): Boolean =
        updateState(container, update)

    /**
     * Applies [update] to the card of [container] while it still holds that container; false when
     * the card is gone or was changed meanwhile.
     */
    suspend fun updateState(container: ExploreContainer, update: (ExploreContainerState) -> Any?): Boolean =
        mutex.withLock {
            val state = stateMap[container.id]
            if (state == null || !isSameContainer(state.container, container)) return@withLock false
            stateMap[container.id] = update(state) as ExploreContainerState
            states.value = ArrayList(stateMap.values)
            true
        }

    /** Loads [page] of the card, unless a load of it runs already. */
    fun load(container: ExploreContainer, page: Int) {
        if (!loadingIds.add(container.id)) return
        viewModelScope.launch(Dispatchers.IO) { ExploreContainerLoader(this@ExploreCache, container, page).run() }
    }

    fun updateCount(container: ExploreContainer, page: Int) = load(container, page)

    /** The cards' list as the page observes it: [update] publishes a new snapshot. */
    class EntriesData(private val flow: MutableStateFlow<List<ExploreContainerState>>) {
        fun update(list: List<ExploreContainerState>) {
            flow.value = list
        }
    }

    /** Whether the bookshelf keys were read. */
    class LoadedFlag {
        val value = MutableStateFlow(false)
        fun update(loaded: Boolean) {
            value.value = loaded
        }
    }

    companion object {
        /** A book's key among the bookshelf keys. */
        @JvmStatic
        fun bookKey(name: String, author: String): String = "$name-$author"


        /** The same card asking for the same books (source and kind). */
        @JvmStatic
        fun isSameContainer(a: ExploreContainer, b: ExploreContainer): Boolean =
            a.id == b.id && a.sourceUrl == b.sourceUrl && a.kindTitle == b.kindTitle && a.kindUrl == b.kindUrl
    }
}

/** The card's state with other [kinds], the rest kept. */
fun ExploreContainerState.copy(kinds: List<ExploreKind>): ExploreContainerState =
    ExploreContainerState.copy(this, null, null, false, null, 0, 0L, kinds, 63)
