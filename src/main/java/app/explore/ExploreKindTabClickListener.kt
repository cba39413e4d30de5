/*
 * Reacts to a tap on a kind chip. It first restyles every chip as unselected, then marks the
 * tapped one with the accent colour and centres it in its scroll view. On the IO dispatcher it
 * reads the container's cached state under the cache mutex. Unless the tapped kind is already the
 * current one, it writes a copy of the container with that kind to the database. It then suspends
 * through `ExploreKindUtils.delayOnIo`.
 */
package app.explore

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.data.AppContext
import app.source.ExploreKindUtils
import app.color.ColorRole as ThemeColor
import app.ui.binding.ExploreViewHolder
import app.ui.theme.ThemeResolver
import io.legado.app.data.entities.rule.ExploreKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ExploreKindTabClickListener(
    private val layout: LinearLayout,
    private val adapter: ExploreContainerDelegate,
    private val textView: TextView,
    private val binding: ExploreViewHolder,
    private val token: ExploreContainerState,
    private val kind: ExploreKind,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val delegate = this.adapter
        // Only `TextView` children are reset, so other child views keep their state.
        for (index in 0 until this.layout.childCount) {
            val child = this.layout.getChildAt(index)
            if (child is TextView) {
                child.setSelected(false)
                delegate.styleChip(child, false)
                child.setTextColor(ThemeColor.onSurfaceVariant.color)
            }
        }
        val textView = this.textView
        textView.setSelected(true)
        delegate.styleChip(textView, true)
        textView.setTextColor(ThemeResolver.accentColor(delegate.context))
        ExploreContainerDelegate.scrollToCenter(this.binding.scrollView, textView)
        val cache = delegate.host.exploreCache()
        val itemId = this.token.container.id
        val kind = this.kind
        cache.viewModelScope.launch(Dispatchers.IO) {
            // A kind without a URL changes nothing stored, although the chip has already been
            // restyled as selected.
            val url = kind.url ?: return@launch
            cache.mutex.lock()
            val state = try {
                cache.stateMap[itemId]
            } finally {
                cache.mutex.unlock()
            }
            val container = state?.container ?: return@launch
            // Returning here when the same title and URL are already stored avoids a redundant
            // database write.
            if (container.kindTitle == kind.title && container.kindUrl == url) {
                return@launch
            }
            // If no kind list has been stored yet, only the current kind is written.
            val updated = if (container.kindTitles.isBlank()) {
                container.copy(
                    kindTitle = kind.title,
                    kindUrl = url,
                )
            } else {
                // keep every known kind and append the selected one
                val titles = LinkedHashSet<String>()
                // `LinkedHashSet` keeps the order of first appearance and drops repeats. For kinds
                // A(u1), B(no URL) and C(u2), picking C gives "A,C" and "u1,u2", while picking a
                // new D(u3) gives "A,C,D" and "u1,u2,u3".
                val urls = LinkedHashSet<String>()
                for (nextKind in state.kinds) {
                    val nextUrl = nextKind.url ?: continue
                    titles.add(nextKind.title)
                    urls.add(nextUrl)
                }
                titles.add(kind.title)
                urls.add(url)
                container.copy(
                    kindTitle = kind.title,
                    kindUrl = url,
                    kindTitles = titles.joinToString(","),
                    kindUrls = urls.joinToString(","),
                )
            }
            // The write happens after the mutex is released and uses the copy built from the
            // snapshot.
            AppContext.database().exploreContainerDao().update(updated)
            // Hands the item id and the current continuation to `delayOnIo`, and its result is
            // discarded.
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { ExploreKindUtils.delayOnIo(itemId, it) }
        }
    }
}
