package app.explore

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.sync.Mutex

/**
 * The discovery page's cards by container id, as the page shows them (kept by DiscoveryPageFragment);
 * read and written under [mutex].
 */
class ExploreCache : ViewModel() {
    val mutex = Mutex()
    val stateMap = HashMap<Long, ExploreContainerState>()
}
