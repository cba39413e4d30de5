/*
 * Keeps an ordered list of dictionary rules beside a separate set of ticked ones, and binds each
 * rule to a recycled row. setItems replaces the list and drops ticks on rules that are gone, so
 * getSelection, which filters items by membership in selected, returns current rules in list
 * order. Switch changes and every menu key except edit are handed to AwaitDeferredCoroutine as
 * kind 17 or 18; edit goes straight to the activity.
 */
package io.legado.app.ui.dict.rule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import app.actionmenu.ActionMenuPopup
import app.adapter.BindingViewHolder
import app.dispatch2.AwaitDeferredCoroutine
import app.menu.MenuEntry
import binding.ViewHolder
import com.moread.reader.R
import io.legado.app.data.entities.DictRule

/**
 * The dictionary-rule list: a row per rule (ticked when selected, its switch, its menu: edit, delete); the switch and
 * the delete (asked first) are app.dispatch2.AwaitDeferredCoroutine 17 and 18;
 * [getSelection] gives the ticked rules in list order. [activity] hears the rows' changes.
 */
class DictRuleAdapter(private val activity: DictRuleActivity? = null) : RecyclerView.Adapter<BindingViewHolder>() {
    val items: MutableList<DictRule> = ArrayList()
    /** The screen that hears the rows' changes, as app.dispatch2.AwaitDeferredCoroutine 17 and 18 name it. */
    val callBack: DictRuleActivity get() = activity!!
    /**
     * Lookups go through DictRule's equals, so an equal rule in a new list stays ticked.
     */
    val selected: MutableSet<DictRule> = LinkedHashSet()

    fun setItems(rules: List<DictRule>) {
        items.clear()
        items.addAll(rules)
        // Runs before the notify so rebound rows read the trimmed set; ticks {A, C} with new rules
        // [A, B] leave {A}.
        selected.retainAll(rules.toSet())
        notifyDataSetChanged()
    }

    fun getSelection(): List<DictRule> = items.filter { it in selected }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // Rows are recycled, so onBindViewHolder must reset each view's state and listeners.
        val row = LayoutInflater.from(parent.context).inflate(R.layout.item_book_source, parent, false)
        return BindingViewHolder(ViewHolder { row })
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val rule = items[position]
        val row = holder.itemView
        val nameBox = row.requireViewById<CheckBox>(R.id.cb_book_source)
        nameBox.text = rule.name
        nameBox.isChecked = rule in selected
        // Toggles: remove returns false when the rule was not ticked, and then it is added.
        nameBox.setOnClickListener { if (!selected.remove(rule)) selected.add(rule) }
        val switch = row.requireViewById<Switch>(R.id.swt_enabled)
        // Cleared first so setting isChecked doesn't fire the listener left by the rule this row
        // showed before.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = rule.enabled
        switch.setOnCheckedChangeListener { _, checked -> AwaitDeferredCoroutine(17, this, holder).invoke(checked) }
        row.requireViewById<View>(R.id.iv_menu_more).setOnClickListener { anchor ->
            val context = anchor.context
            val popup = ActionMenuPopup(context)
            popup.enableRecyclerView()
            popup.setSelectedKeys(setOf("del"))
            popup.setEntries(listOf(MenuEntry("edit", context.getString(R.string.edit)), MenuEntry("del", context.getString(R.string.delete))))
            // The popup closes before acting; any key other than edit, del included, goes to kind
            // 18 with the rule.
            popup.callback = { key ->
                popup.dismiss()
                if (key == "edit") activity?.edit(rule) else AwaitDeferredCoroutine(18, this, rule).invoke(key)
            }
            popup.showAsDropDown(anchor, 0, 0)
        }
    }
}
