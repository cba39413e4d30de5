/*
 * Handles taps on an explore item according to an action code. Code 0 loads the container's kinds,
 * code 1 loads the next cached page on the IO dispatcher, and any other code opens the container.
 * Each branch looks up the item by the holder's current layout position and drops the tap when no
 * state exists there.
 */
package app.explore

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.adapter.BindingViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ExploreItemClickListener(
    private val adapter: ExploreContainerDelegate,
    private val holder: BindingViewHolder,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.action) {
            0 -> {
                // A position outside `states`, such as -1, gives null and the tap is ignored.
                val kind = this.adapter.states.getOrNull(this.holder.layoutPosition)
                    ?: return
                val controller = this.adapter.host
                // The host's `busy` flag is set before launching, so further taps start no second
                // load while it stays set.
                if (controller.busy) {
                    return
                }
                controller.busy = true
                val container = kind.container
                controller.viewLifecycleOwner.lifecycleScope.launch {
                    controller.loadKinds(container)
                }
            }
            1 -> {
                val kind = this.adapter.states.getOrNull(this.holder.layoutPosition)
                // Ignoring items that are already loading keeps page requests from overlapping.
                if (kind == null || kind.loading) {
                    return
                }
                val containerId = kind.container
                val cache = this.adapter.host.exploreCache()
                val itemId = containerId.id
                cache.viewModelScope.launch(Dispatchers.IO) {
                    // The page number comes from the state cached at this moment, not from the
                    // tapped item. If the cached page is 2, page 3 is requested.
                    cache.mutex.lock()
                    val state = try {
                        cache.stateMap[itemId]
                    } finally {
                        cache.mutex.unlock()
                    }
                    if (state != null) {
                        // load the next page
                        cache.updateCount(state.container, state.page + 1)
                    }
                }
            }
            else -> {
                val kind2 = this.adapter.states.getOrNull(this.holder.layoutPosition) ?: return
                this.adapter.host.openContainer(kind2)
            }
        }
    }
}
