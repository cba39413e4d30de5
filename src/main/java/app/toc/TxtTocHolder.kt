// The TXT chapter-rule list: its rows, the screen it belongs to, and a row's menu.
package app.toc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.core.ActionLambda
import app.replace.ReplaceRuleAdapter
import binding.ViewHolder
import com.moread.reader.R
import io.legado.app.data.entities.TxtTocRule
import io.legado.app.ui.book.toc.rule.TxtTocRuleActivity

class TxtTocHolder(val activity: TxtTocRuleActivity) : RecyclerView.Adapter<BindingViewHolder>() {
    val items: MutableList<TxtTocRule> = ArrayList()

    /** Told of a row's menu choice (the action's key) for its rule. */
    var onMenuAction: ((TxtTocRule, String) -> Unit)? = null

    fun setItems(rules: List<TxtTocRule>) {
        items.clear()
        items.addAll(rules)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val row = LayoutInflater.from(parent.context).inflate(R.layout.item_book_source, parent, false)
        return BindingViewHolder(ViewHolder { row })
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val rule = items[position]
        ReplaceRuleAdapter.bindRuleRow(holder, rule.name, rule.enable, ActionLambda(28, this, holder), ActionLambda(29, this, rule))
    }

    companion object {
        /** Hands the menu choice [action] on [rule] to the list's handler. */
        @JvmStatic
        fun handleMenu(holder: TxtTocHolder, rule: TxtTocRule, action: String) {
            holder.onMenuAction?.invoke(rule, action)
        }
    }
}
