/*
 * Rows are inflated from the book-source row layout and drawn by ReplaceRuleAdapter.bindRuleRow,
 * which is handed new switch and menu handlers on every bind. The menu offers only "del", which
 * comes back through handleMenuClick to callBack.
 */
package app.rss

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.dispatch2.AwaitDeferredCoroutine
import app.replace.ReplaceRuleAdapter
import binding.ViewHolder
import com.moread.reader.R
import io.legado.app.data.entities.RssSource

/**
 * The RSS-source rows (RssSourceActivity): a row per source, its switch (app.dispatch2.AwaitDeferredCoroutine 11) and
 * its menu (12, through [handleMenuClick]: "del" deletes the source); [callBack] hears the changes.
 */
class RssSourceAdapter(@JvmField val callBack: CallBack) : RecyclerView.Adapter<BindingViewHolder>() {
    interface CallBack {
        fun update(vararg source: RssSource)
        fun del(source: RssSource)
    }

    /**
     * Owners fill this list directly. The adapter never changes it or calls notify itself, so
     * whoever edits it must notify.
     */
    @JvmField val items: MutableList<RssSource> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val row = LayoutInflater.from(parent.context).inflate(R.layout.item_book_source, parent, false)
        return BindingViewHolder(ViewHolder { row })
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val source = items[position]
        // ifEmpty only catches an empty name, so a source named "" shows its URL, while a name of
        // spaces shows blank.
        ReplaceRuleAdapter.bindRuleRow(holder, source.sourceName.ifEmpty { source.sourceUrl }, source.enabled,
            AwaitDeferredCoroutine(11, this, holder), AwaitDeferredCoroutine(12, this, source), listOf("del"))
    }

    companion object {
        @JvmStatic
        fun handleMenuClick(adapter: RssSourceAdapter, source: RssSource, action: String) {
            // Any action other than "del" is ignored.
            when (action) {
                "del" -> adapter.callBack.del(source)
            }
        }
    }
}
