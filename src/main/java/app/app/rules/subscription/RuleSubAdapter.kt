// The rule-subscription list: a row per subscription (name and URL); a tap opens the import for
// its type, a long press its options (RuleSubClickListener kinds 0 and 1).
package app.rules.subscription

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import binding.ViewHolder
import io.legado.app.data.entities.RuleSub
import io.legado.app.ui.rss.subscription.RuleSubActivity

class RuleSubAdapter(@JvmField val activity: RuleSubActivity) : RecyclerView.Adapter<BindingViewHolder>() {
    @JvmField val items: MutableList<RuleSub> = ArrayList()
    /** The screen, as app.dispatch2.AwaitDeferredCoroutine 20 names it. */
    val callBack: RuleSubActivity get() = activity

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val row = TextView(parent.context).apply { setPadding(32, 24, 32, 24) }
        val holder = BindingViewHolder(ViewHolder { row })
        row.setOnClickListener(RuleSubClickListener(this, holder, 0))
        row.setOnLongClickListener { RuleSubClickListener(this, holder, 1).onClick(it); true }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position].let { it.name + "\n" + it.url }
    }
}
