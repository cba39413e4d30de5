// The rule-subscription list: a row per subscription (name and URL); a tap opens the import for
// its type, a long press its options (RuleSubClickListener kinds 0 and 1), its menu button the
// delete (app.dispatch2.AwaitDeferredCoroutine 20).
package app.rules.subscription

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actionmenu.ActionMenuPopup
import app.adapter.BindingViewHolder
import app.dispatch2.AwaitDeferredCoroutine
import app.menu.MenuEntry
import binding.ViewHolder
import com.moread.reader.R
import io.legado.app.data.entities.RuleSub
import io.legado.app.ui.rss.subscription.RuleSubActivity

class RuleSubAdapter(@JvmField val activity: RuleSubActivity) : RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * Rows read this list by position; whoever changes it must notify the adapter.
     */
    @JvmField val items: MutableList<RuleSub> = ArrayList()
    /** The screen, as app.dispatch2.AwaitDeferredCoroutine 20 names it. */
    val callBack: RuleSubActivity get() = activity

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val context = parent.context
        // Child order matters: onBindViewHolder casts child 0 to the TextView.
        val row = LinearLayout(context).apply { setPadding(32, 24, 16, 24) }
        // Zero width with weight 1 gives the text all the space left over, so the menu icon sits
        // at the right end.
        row.addView(TextView(context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val more = ImageView(context).apply { id = R.id.iv_menu_more; setImageResource(android.R.drawable.ic_menu_more) }
        row.addView(more)
        val holder = BindingViewHolder(ViewHolder { row })
        row.setOnClickListener(RuleSubClickListener(this, holder, 0))
        // A long press reuses the click handler as kind 1. It returns true so the press is
        // consumed.
        row.setOnLongClickListener { RuleSubClickListener(this, holder, 1).onClick(it); true }
        more.setOnClickListener { anchor ->
            val ruleSub = items.getOrNull(holder.layoutPosition) ?: return@setOnClickListener
            val popup = ActionMenuPopup(context)
            popup.enableRecyclerView()
            popup.setEntries(listOf(MenuEntry("del", context.getString(R.string.delete))))
            // The popup has the single "del" entry. Its callback closes the popup and then passes
            // the key on, with the subscription captured when the popup opened.
            popup.callback = { key ->
                popup.dismiss()
                AwaitDeferredCoroutine(20, this, ruleSub).invoke(key)
            }
            // Drops down directly below the menu icon.
            popup.showAsDropDown(anchor, 0, 0)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        ((holder.itemView as ViewGroup).getChildAt(0) as TextView).text = items[position].let { it.name + "\n" + it.url }
    }
}
