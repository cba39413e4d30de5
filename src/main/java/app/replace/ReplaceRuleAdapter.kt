// The replace-rule list: its rows (name, switch, menu), the screen's callbacks, and a row's menu.
package app.replace

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import app.actionmenu.ActionMenuPopup
import app.adapter.BindingViewHolder
import app.core.ActionLambda
import app.menu.MenuEntry
import binding.ViewHolder
import com.moread.reader.R
import io.legado.app.data.entities.ReplaceRule

class ReplaceRuleAdapter(val callBack: CallBack) : RecyclerView.Adapter<BindingViewHolder>() {
    val items: MutableList<ReplaceRule> = ArrayList()

    /** What the list asks of its screen. */
    interface CallBack {
        // Takes any number of rules at once, so one call can pass several changed rules to the
        // screen.
        fun update(vararg rules: ReplaceRule)

        fun onMenuAction(rule: ReplaceRule, action: String)
    }

    fun setItems(rules: List<ReplaceRule>) {
        items.clear()
        items.addAll(rules)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // The row reuses the book-source row layout: its checkbox shows the rule's name, its
        // switch shows the enabled state and its more icon opens the menu.
        val row = LayoutInflater.from(parent.context).inflate(R.layout.item_book_source, parent, false)
        return BindingViewHolder(ViewHolder { row })
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val rule = items[position]
        // The switch callback is built with the holder and the menu callback with the rule. keys
        // keeps its default, so each rule row offers top, bottom and delete.
        bindRuleRow(holder, rule.name, rule.isEnabled, ActionLambda(17, this, holder), ActionLambda(18, this, rule))
    }

    companion object {
        /** Hands the menu choice [action] on [rule] to the screen. */
        @JvmStatic
        fun handleMenu(adapter: ReplaceRuleAdapter, rule: ReplaceRule, action: String) {
            // The menu key is passed to the screen unchanged. The adapter itself never changes
            // items here.
            adapter.callBack.onMenuAction(rule, action)
        }

        /** A rule row: its name, its switch (to [onSwitch]) and its menu ([keys] of top, bottom, delete; the key to [onMenu]). */
        @JvmStatic
        fun bindRuleRow(holder: BindingViewHolder, name: String, enabled: Boolean, onSwitch: (Any?) -> Any?, onMenu: (Any?) -> Any?, keys: List<String> = listOf("top", "bottom", "del")) {
            val row = holder.itemView
            row.requireViewById<CheckBox>(R.id.cb_book_source).text = name
            val switch = row.requireViewById<Switch>(R.id.swt_enabled)
            // The old listener is removed before isChecked is set. Otherwise, rebinding a reused
            // row would fire the previous row's callback with this rule's state.
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = enabled
            // The new listener is attached only after the state is set, so it fires for user
            // toggles rather than for binding.
            switch.setOnCheckedChangeListener { _, checked -> onSwitch(checked) }
            row.requireViewById<View>(R.id.iv_menu_more).setOnClickListener { anchor ->
                val context = anchor.context
                val popup = ActionMenuPopup(context)
                popup.enableRecyclerView()
                // The "del" entry is marked as selected whatever keys holds.
                popup.setSelectedKeys(setOf("del"))
                val titles = mapOf("top" to R.string.to_top, "bottom" to R.string.to_bottom, "del" to R.string.delete)
                // getValue throws for any key other than top, bottom or del, so callers passing
                // their own keys must stay within those three.
                popup.setEntries(keys.map { MenuEntry(it, context.getString(titles.getValue(it))) })
                // The popup is closed before onMenu runs, so it is gone whatever the menu action
                // does.
                popup.callback = { key ->
                    popup.dismiss()
                    onMenu(key)
                }
                // A new popup is built on each tap and shown just below the more icon, with no
                // offset.
                popup.showAsDropDown(anchor, 0, 0)
            }
        }
    }
}
